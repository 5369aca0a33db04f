/*
 * Inherits everything and only adds an install shortcut that starts this class.
 */
package com.xs.strong.services;

import android.content.Context;

import com.xs.strong.internal.BaseService;

public class MediaPlayerService extends BaseService {

    public static void install(Context context) {
        install(context, MediaPlayerService.class);
    }
}
