/*
 * Adds nothing to BaseService: a started, unbindable service with an empty body.
 */
package com.xs.strong.services;

import com.xs.strong.internal.BaseService;

public class BackendService extends BaseService {
}
