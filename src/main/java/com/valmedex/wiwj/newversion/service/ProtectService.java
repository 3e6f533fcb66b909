/*
 * Runs as a foreground service whose ongoing notification opens BrokerMainActivity when tapped.
 * Binding is not supported, since onBind returns null.
 */
package com.valmedex.wiwj.newversion.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.valmedex.wiwj.R;
import com.valmedex.wiwj.newversion.activity.BrokerMainActivity;

public class ProtectService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent intent1 = new Intent(ProtectService.this, BrokerMainActivity.class);
        // Uses request code 0 and no flags, so the same PendingIntent is reused on every start.
        PendingIntent pendingIntent = PendingIntent.getActivity(ProtectService.this, 0, intent1, 0);
        startForeground(1,
                new Notification.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle("相寓work正在运行")
                        .setContentIntent(pendingIntent)
                        .build());
        // If the system kills the service, it is restarted with the last intent redelivered, so
        // onStartCommand runs again and posts the notification again.
        return START_REDELIVER_INTENT;
    }
}
