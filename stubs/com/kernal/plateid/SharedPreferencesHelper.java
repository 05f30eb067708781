/*
 * Stand-in for the plate engine vendor's settings helper, which can't be had: a small working
 * replacement that keeps the app's switches in one SharedPreferences file.
 */
package com.kernal.plateid;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("plateid_settings", Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return preferences(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		preferences(context).edit().putBoolean(key, value).commit();
	}
}
