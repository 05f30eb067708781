/*
 * Sends a click on the about screen's back button down the same path as the hardware back key.
 */
package com.dalbelia.anpr_china;

import android.view.KeyEvent;
import android.view.View;

/**
 * About screen's back button: returns home through the back key's own handling.
 */
public class InformationBackClickListener implements View.OnClickListener {

	private InformationActivity activity;

	public InformationBackClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A made-up key-down event goes to InformationActivity's own onKeyDown, which decides
		// where the screen returns to and whether it finishes.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
