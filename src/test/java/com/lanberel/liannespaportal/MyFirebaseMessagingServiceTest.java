package com.lanberel.liannespaportal;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    // Delivers a data message as the push host does, to the service that the manifest registers.
    private Notification deliver(Intent message) {
        message.setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                context.getPackageManager().resolveService(message, 0).serviceInfo.name);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        assertEquals(1, manager.getActiveNotifications().length);
        return Shadows.shadowOf(manager).getNotification(101);
    }

    @Test
    public void pushMessageShowsOrderNotificationThatOpensThePortal() {
        Notification shown = deliver(new Intent().putExtra("body", "Reservasi baru: Ibu Sari, 14:00"));
        assertEquals("Lianne Spa", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Reservasi baru: Ibu Sari, 14:00", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("lianne_order_channel", shown.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("lianne_order_channel").getImportance());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        shown = deliver(new Intent().putExtra("title", "tanpa body"));
        assertEquals("Ada Reservasi baru .", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
