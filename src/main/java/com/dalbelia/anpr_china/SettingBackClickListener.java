/*
 * Sends a click on the settings screen's back button down the same path as the hardware back key.
 */
package com.dalbelia.anpr_china;

import android.view.KeyEvent;
import android.view.View;

/**
 * Settings screen's back button: returns home through the back key's own handling.
 */
public class SettingBackClickListener implements View.OnClickListener {

	private SettingActivity activity;

	public SettingBackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A made-up key-down event with repeat count 0 goes to SettingActivity's onKeyDown, which
		// starts home and finishes the screen.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
