/*
 * Runs as a service that cannot be bound and holds a partial wake lock from creation until
 * destruction, so the CPU keeps running. On creation it installs BackendService, PushService,
 * MediaPlayerService and the activity lifecycle monitor. On the first start command it moves
 * itself to the foreground with a notification on the "MonitorService" channel. The mForeground
 * flag keeps later start commands from posting that notification again.
 */
package com.xs.strong.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.xs.strong.activities.NotificationActivity;
import com.xs.strong.api.R;
import com.xs.strong.internal.ActivityMonitor;
import com.xs.strong.internal.BaseService;
import com.xs.strong.internal.Logcat;

public class MonitorService extends BaseService {
    /**
     * Null means no lock is held, which lets acquireWakeLock skip a second acquire and
     * releaseWakeLock skip a second release.
     */
    private PowerManager.WakeLock    mWakeLock   = null;
    /**
     * Set only after setupForeground returns without throwing, so a failed attempt is tried again
     * on the next start command.
     */
    private boolean mForeground    = false;


    @Override
    public void onCreate() {
        super.onCreate();
        acquireWakeLock();

        //安装相关服务
        BackendService.install(this, BackendService.class);
        PushService.install(this, PushService.class);

        //安装媒体控制服务
        MediaPlayerService.install(this);

        //安装Activity生命周期监听
        ActivityMonitor.install(getApplication());
    }

    @Override
    public void onDestroy() {
        releaseWakeLock();
        super.onDestroy();
    }

    private void acquireWakeLock() {
        if (mWakeLock != null) {
            return;
        }
        //持有唤醒锁，保持CPU运行
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU on while the screen may turn off, and the class name
        // serves as its tag.
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        if (mWakeLock != null) {
            // Acquired with no timeout, so it stays held until releaseWakeLock runs in onDestroy.
            mWakeLock.acquire();
        }
    }
    private void releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
            // Cleared so that a later acquireWakeLock creates and acquires a fresh lock.
            mWakeLock = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind, so the service runs only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if(!mForeground){
                setupForeground();
                mForeground = true;
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, and the return value still comes from
            // BaseService.
            Logcat.d("MonitorService.onStartCommand:"+e.getMessage());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void setupForeground(){
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int requestCode = 1001;
        Intent intent = new Intent(this, NotificationActivity.class);
        // FLAG_UPDATE_CURRENT with the fixed request code 1001 reuses any existing matching
        // PendingIntent and updates it instead of making a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "MonitorService");
        builder.setContentTitle("服务标题");
        builder.setContentText("后台服务");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(pendingIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));

        builder.setAutoCancel(true);

        Notification notification = builder.build();
        // From Android 8.0 a notification must be posted to an existing channel. This ID matches
        // the builder's "MonitorService", and the channel is created before startForeground posts
        // the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("MonitorService", "MonitorService", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        startForeground(1, notification);
    }
}
