/*
 * Callbacks that receive pushed message text and new registration tokens.
 */
package com.syvirex.games.firebase;

public interface FcmMessageListener {
	void onRemoteMessage(String message);

	void onNewToken(String token);
}
