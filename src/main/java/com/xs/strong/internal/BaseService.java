/*
 * Gives subclasses one start helper and refuses binding, so they only run as started services.
 */
package com.xs.strong.internal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The base of the library's services, none of which can be bound.
 */
public class BaseService extends Service {

    /**
     * The intent names the class explicitly, so Android runs it only if it is a declared service.
     */
    public static void install(Context context, Class<? extends Service> service) {
        context.startService(new Intent(context, service));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
