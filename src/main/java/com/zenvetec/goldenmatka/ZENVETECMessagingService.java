/*
 * Receives each push message and passes its title, body, click, type and id data values, together
 * with the message itself, to NotificationBuilder.displaynotification.
 */
package com.zenvetec.goldenmatka;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class ZENVETECMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Keys absent from the data map arrive as null; PushNotificationTest sends only title and
        // body.
        Map<String, String> data = remoteMessage.getData();
        NotificationBuilder.displaynotification(this, data.get("title"), data.get("body"), remoteMessage,
                data.get("click"), data.get("type"), data.get("id"));
    }
}
