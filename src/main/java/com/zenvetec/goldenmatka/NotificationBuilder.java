/*
 * Shows one notification with the given title and body that opens the main screen when tapped,
 * registering its channel just before posting it.
 */
package com.zenvetec.goldenmatka;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

 public class NotificationBuilder {

     public static void  displaynotification(Context con, String title, String body, RemoteMessage remoteMessage,String click,String type,String id) {
        
        Intent intent =new Intent(con, ZENVETECMain_Screen.class);
        // These flags clear the app's existing task on tap, so the main screen starts as the only
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with an identical intent makes every call resolve to the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(con,0,intent,PendingIntent.FLAG_IMMUTABLE);

        // The channel id passed here must equal the one registered below, or the notification
        // won't show on Android 8.0 and later.
        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(con,"EDUHUB")
                .setSmallIcon(R.drawable.logo)
                 .setContentText(body)
                 .setContentTitle(title)
                 .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                 .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                 .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                 .setVibrate(new long[]{0,500})
                 .setContentIntent(pendingIntent)
                 .setAutoCancel(true);

        NotificationManagerCompat manager=NotificationManagerCompat.from(con);
        // Creating an existing channel again leaves its importance unchanged, so calling this on
        // every notification is harmless.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder("EDUHUB",NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("EDUHUB").build());
        // The fixed id 1 makes each new notification replace the previous one.
        manager.notify(1,notificationBuilder.build());
    }


}
