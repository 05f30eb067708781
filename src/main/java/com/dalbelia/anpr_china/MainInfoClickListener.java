/*
 * Starts the about screen from the home screen's info button.
 */
package com.dalbelia.anpr_china;

import android.view.View;

/**
 * Home screen's info button: opens InformationActivity.
 */
public class MainInfoClickListener implements View.OnClickListener {

	private MainActivity activity;

	public MainInfoClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Goes through MainActivity's openActivity, as the other home buttons do.
		activity.openActivity(InformationActivity.class);
	}
}
