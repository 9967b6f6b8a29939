// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not on Maven Central):
// a received push message, holding its data payload. Only the members the app calls.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        // Gives back the map as passed, even null; Firebase's getData never returns null.
        return data;
    }
}
