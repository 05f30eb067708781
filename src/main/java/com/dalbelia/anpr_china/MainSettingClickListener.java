/*
 * Starts the settings screen from the home screen's setting button.
 */
package com.dalbelia.anpr_china;

import android.view.View;

/**
 * Home screen's setting button: opens SettingActivity.
 */
public class MainSettingClickListener implements View.OnClickListener {

	private MainActivity activity;

	public MainSettingClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Goes through MainActivity's openActivity, as the other home buttons do.
		activity.openActivity(SettingActivity.class);
	}
}
