/*
 * Keeps the stored fast setting and the accurate box in step each time the fast box changes.
 */
package com.dalbelia.anpr_china;

import android.widget.CompoundButton;

import com.kernal.plateid.SharedPreferencesHelper;

/**
 * Fast mode box: stores "Speediness_Model". The accurate box takes the opposite state and its
 * own listener stores it.
 */
public class SpeedinessCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	private SettingActivity activity;

	public SpeedinessCheckedChangeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferencesHelper.putBoolean(activity, "Speediness_Model", isChecked);
		// Checking fast unchecks accurate, whose listener stores false and sets fast to true
		// again; nothing changes, so the callbacks stop with Accurate false and Speediness true,
		// which the camera screen reads as fast mode.
		activity.accurateCheck.setChecked(!isChecked);
	}
}
