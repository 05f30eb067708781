/*
 * Saves the beep switch as soon as the sound box changes.
 */
package com.dalbelia.anpr_china;

import android.widget.CompoundButton;

import com.kernal.plateid.SharedPreferencesHelper;

/**
 * Sound box: stores "SOUND_SWITCH", read by the camera screen for its beep.
 */
public class SoundCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	private SettingActivity activity;

	public SoundCheckedChangeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The setting is saved at once, but the camera screen reads it only in onCreate, so it
		// applies from the next camera screen.
		SharedPreferencesHelper.putBoolean(activity, "SOUND_SWITCH", isChecked);
	}
}
