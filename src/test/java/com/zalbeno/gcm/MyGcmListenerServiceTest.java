/*
 * Checks under Robolectric that a "message" extra makes the listener service post a titled
 * notification, and that the static clear call removes it. The shadow notification manager records
 * posts, so the test can read them back.
 */
package com.zalbeno.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.zalbeno.MainUI.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {

    @Test
    public void messageShowsNotificationThatClearRemoves() {
        MyGcmListenerService service = Robolectric.setupService(MyGcmListenerService.class);
        Bundle data = new Bundle();
        data.putString("message", "Hello");
        service.onMessageReceived("sender", data);

        ShadowNotificationManager manager = shadowOf(service.getSystemService(NotificationManager.class));
        // Lookup by id 0, so the service is expected to post with that id.
        Notification notification = manager.getNotification(0);
        assertEquals("Zalbeno", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent's shadow keeps the wrapped Intent, whose component must name
        // HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        MyGcmListenerService.clearNotifications(service);
        // Zero left shows the clear call cancelled the notification.
        assertEquals(0, manager.size());
    }
}
