package com.dalbelia.anpr_china;

import android.view.View;

/**
 * Settings screen's back button: returns home as the back key does.
 */
public class SettingBackClickListener implements View.OnClickListener {

	private SettingActivity activity;

	public SettingBackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openActivity(MainActivity.class);
		activity.overridePendingTransition(activity.getResources().getIdentifier("zoom_enter", "anim", activity.getPackageName()), activity.getResources().getIdentifier("push_left_out", "anim", activity.getPackageName()));
	}
}
