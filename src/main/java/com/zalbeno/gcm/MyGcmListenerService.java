/*
 * Turns each incoming Google Cloud Messaging payload into a system notification: onMessageReceived
 * reads the "message" entry and passes it to sendNotification with the app name as title, and a
 * tap on the notification opens HomeActivity. clearNotifications removes whatever sendNotification
 * last posted, since both use notification id 0.
 */
package com.zalbeno.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalbeno.MainUI.HomeActivity;
import com.zalbeno.R;
import com.google.android.gms.gcm.GcmListenerService;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    private Context context = null;

    public MyGcmListenerService getInstance() {
        return this;
    }

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Any exception raised while reading the bundle or posting the notification is printed
        // rather than rethrown.
        try {
            context = this;
            String message = data.getString("message");
            sendNotification(context, context.getString(R.string.app_name), message);
            Log.i("message::", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendNotification(Context context, String title, String message) {

        Intent intentaccept = new Intent(context, HomeActivity.class);
        intentaccept.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentaccept.setAction("notificationflag");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one matching PendingIntent, updating its
        // extras on each call instead of creating another.
        PendingIntent pIntentAccept = PendingIntent.getActivity(context, 0, intentaccept, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification mNotification = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pIntentAccept)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the fixed id 0, a newer message replaces the one already shown instead of stacking
        // beside it.
        notificationManager.notify(0, mNotification);
    }

    public static void clearNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
    }
}
