/*
 * Like BackendService, inherits BaseService unchanged and declares no members.
 */
package com.xs.strong.services;

import com.xs.strong.internal.BaseService;

public class PushService extends BaseService {
}
