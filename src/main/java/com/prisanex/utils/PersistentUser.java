package com.prisanex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers in the app's SharedPreferences that the user has answered the cookie hint.
 */
public class PersistentUser {

	private static final String PREFS = "PersistentUser";
	private static final String KEY_LOGIN = "login";

	public static boolean isLogged(Context context) {
		return prefs(context).getBoolean(KEY_LOGIN, false);
	}

	public static void setLogin(Context context) {
		prefs(context).edit().putBoolean(KEY_LOGIN, true).apply();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
