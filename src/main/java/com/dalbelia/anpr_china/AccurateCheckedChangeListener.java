/*
 * Keeps the stored accurate setting and the fast box in step each time the accurate box changes.
 */
package com.dalbelia.anpr_china;

import android.widget.CompoundButton;

import com.kernal.plateid.SharedPreferencesHelper;

/**
 * Accurate mode box: stores "Accurate_Model". The two modes exclude each other, so the fast box
 * takes the opposite state and its own listener stores it.
 */
public class AccurateCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * The settings screen that owns both boxes; its speedCheck field is the fast box.
	 */
	private SettingActivity activity;

	public AccurateCheckedChangeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferencesHelper.putBoolean(activity, "Accurate_Model", isChecked);
		// Unchecking here checks the fast box, whose listener stores true and sets this box back
		// to false; that state is unchanged, so setChecked fires no more callbacks and the pair
		// settles.
		activity.speedCheck.setChecked(!isChecked);
	}
}
