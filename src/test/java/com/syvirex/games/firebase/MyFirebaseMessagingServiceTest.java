package com.syvirex.games.firebase;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
	private final ArrayList<String> got = new ArrayList<>();
	private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

	{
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
		assertEquals("[\"t1\"]", got.toString());
	}
}
