/*
 * Checks the push path end to end. It finds the app's service registered for the Firebase
 * MESSAGING_EVENT action, hands it a message, and inspects what NotificationManager received: the
 * channel, title, text and tap target.
 */
package com.zenvetec.goldenmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Test
    public void messagePostsANotificationOnEduhubThatOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the service through the package manager, rather than naming the class, checks
        // the manifest registration as well.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Exactly one service must answer the action.
        assertEquals(1, services.size());
        Class<? extends FirebaseMessagingService> serviceClass =
                Class.forName(services.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class);
        // Only title and body are set, so click, type and id reach displaynotification as null.
        Map<String, String> data = new HashMap<>();
        data.put("title", "KALYAN");
        data.put("body", "Result declared: 123-68-459");
        Robolectric.setupService(serviceClass).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The expected channel must have been created by the time the message is handled.
        assertNotNull(manager.getNotificationChannel("EDUHUB"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // One message must post exactly one notification, on that channel, with the data's title
        // and body as its title and text.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("EDUHUB", notification.getChannelId());
        assertEquals("KALYAN", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Result declared: 123-68-459", notification.extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent's saved Intent shows that tapping the notification opens
        // ZENVETECMain_Screen.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ZENVETECMain_Screen.class.getName(), tap.getComponent().getClassName());
    }
}
