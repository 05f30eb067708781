/*
 * Starts the camera screen from the home screen's camera button.
 */
package com.dalbelia.anpr_china;

import android.view.View;

/**
 * Home screen's camera button: opens MemoryCameraActivity.
 */
public class MainCameraClickListener implements View.OnClickListener {

	private MainActivity activity;

	public MainCameraClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// openActivity belongs to MainActivity; MainActivityTest shows that home is finishing
		// afterwards.
		activity.openActivity(MemoryCameraActivity.class);
	}
}
