/*
 * Passes tag and message unchanged to Android's debug-level log.
 */
package com.syvirex.games.firebase;

import android.util.Log;

public class CustomLogUtil {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
