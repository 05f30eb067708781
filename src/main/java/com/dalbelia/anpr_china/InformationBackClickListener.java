package com.dalbelia.anpr_china;

import android.content.Intent;
import android.view.View;

/**
 * About screen's back button: returns home as the back key does.
 */
public class InformationBackClickListener implements View.OnClickListener {

	private InformationActivity activity;

	public InformationBackClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.overridePendingTransition(activity.getResources().getIdentifier("zoom_enter", "anim", activity.getPackageName()), activity.getResources().getIdentifier("push_down_out", "anim", activity.getPackageName()));
		activity.finish();
	}
}
