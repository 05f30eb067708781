/*
 * Leaves the result screen for the class in ResultActivity's homeClass, with the same animation as
 * the back key.
 */
package com.dalbelia.anpr_china;

import android.content.Intent;
import android.view.View;

/**
 * Result screen's back button: opens the home screen as the back key does.
 */
public class ResultBackClickListener implements View.OnClickListener {

	private ResultActivity activity;

	public ResultBackClickListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// homeClass is a ResultActivity field; ResultActivityTest shows that it leads to
		// MainActivity.
		activity.startActivity(new Intent(activity, activity.homeClass));
		// Called right after startActivity so the transition applies to this switch; missing
		// animation names give 0, which means none.
		activity.overridePendingTransition(activity.getResources().getIdentifier("zoom_enter", "anim", activity.getPackageName()), activity.getResources().getIdentifier("push_down_out", "anim", activity.getPackageName()));
		// Finishing keeps the result screen out of the back stack.
		activity.finish();
	}
}
