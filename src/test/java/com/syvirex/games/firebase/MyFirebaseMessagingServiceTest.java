/*
 * Checks with Robolectric how MyFirebaseMessagingService passes tokens and pushed messages to a
 * registered FcmMessageListener as JSON text, and when it also posts a notification. The listener
 * records every callback into one list, which the assertions read in arrival order.
 */
package com.syvirex.games.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
	private final ArrayList<String> got = new ArrayList<>();
	private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

	{
		// Runs after both fields are set, so each new test instance registers its own listener.
		MyFirebaseMessagingService.sendMessageReceived(new FcmMessageListener() {
			public void onRemoteMessage(String message) {
				got.add(message);
			}

			public void onNewToken(String token) {
				got.add(token);
			}
		});
	}

	@Test
	public void newTokenReachesListenerAsJson() {
		service.onNewToken("t1");
		// The token arrives as a quoted JSON string, so the list prints it with its quotes.
		assertEquals("[\"t1\"]", got.toString());
	}

	@Test
	public void messagesReachListenerAndNotifyOnlyInBackground() {
		RemoteMessage pushed = new RemoteMessage(null, new RemoteMessage.Notification("T", "B"));
		Robolectric.setupContentProvider(UtilsFileProvider.class);
		ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
		// With the activity in the foreground, nothing reaches the listener.
		service.onMessageReceived(pushed);
		assertEquals(0, got.size());
		activity.stop();
		NotificationManager manager = service.getSystemService(NotificationManager.class);
		// Once the activity is stopped, a data-only message is forwarded under data without
		// posting a notification.
		service.onMessageReceived(new RemoteMessage(Collections.singletonMap("k", "v"), null));
		assertEquals("{\"data\":{\"k\":\"v\"}}", got.get(0));
		assertEquals(0, shadowOf(manager).size());
		service.onMessageReceived(pushed);
		// A notification message is forwarded under notification, with body before title, and is
		// also posted as a notification carrying its title.
		assertEquals("{\"notification\":{\"body\":\"B\",\"title\":\"T\"}}", got.get(1));
		assertEquals("T", shadowOf(manager.getActiveNotifications()[0].getNotification()).getContentTitle());
	}
}
