// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is not on Maven Central):
// the service that Firebase hands each received push message to. Only the members the app uses.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
