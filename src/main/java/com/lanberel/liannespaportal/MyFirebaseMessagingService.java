/*
 * Turns each incoming push message into a high-priority notification that opens MainActivity when
 * tapped. onMessageReceived picks the text and passes it with a fixed title to
 * tampilkanNotifikasi, which registers the notification channel with a ringtone sound and
 * vibration before posting.
 */
package com.lanberel.liannespaportal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String judul = "Lianne Spa";
        String pesan = "Ada Reservasi baru .";

        // Only the data payload's "body" key is read, so a message without that key shows the
        // default text.
        if (remoteMessage.getData().size() > 0 && remoteMessage.getData().containsKey("body")) {
            pesan = remoteMessage.getData().get("body");
        }

        tampilkanNotifikasi(judul, pesan);
    }

    private void tampilkanNotifikasi(String judul, String pesan) {
        String channelId = "lianne_order_channel";
        
        // Ringtone sound, falling back to the default notification sound
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Uri soundAlarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        if (soundAlarm == null) {
            soundAlarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        // Android keeps a channel's sound, vibration and importance from its first creation, so
        // later changes to these settings under the same channelId do not reach devices that
        // already have the channel.
        NotificationChannel channel = new NotificationChannel(
                channelId, 
                "Orderan Terapis",
                NotificationManager.IMPORTANCE_HIGH // High importance forces sound and heads-up
        );
        channel.setDescription("Notifikasi pesanan masuk untuk terapis Lianne Spa");
        channel.enableVibration(true);
        // Pattern timings are in milliseconds: start at once, vibrate 500, pause 200, vibrate 500.
        channel.setVibrationPattern(new long[]{0, 500, 200, 500});
        
        // Set sound at the channel level
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build();
        channel.setSound(soundAlarm, audioAttributes);
        
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }

        // Membuka MainActivity saat notifikasi diklik
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required when targeting Android 12 or later, and FLAG_ONE_SHOT lets
        // this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // On Android 8 and later the channel settings govern, so setSound, setVibrate and
        // setPriority here do not override them.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher) 
                .setContentTitle(judul)
                .setContentText(pesan)
                .setAutoCancel(true)
                .setSound(soundAlarm)
                .setVibrate(new long[]{0, 500, 200, 500})
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent);

        // Menampilkan notifikasi
        if (notificationManager != null) {
            // Every call posts under id 101, so a new message replaces the one still shown instead
            // of stacking.
            notificationManager.notify(101, notificationBuilder.build());
        }
    }
}
