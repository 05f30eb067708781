/*
 * Clicks boxes on one settings screen and checks through a new screen that the values were stored;
 * it also checks the first-start defaults, the way unchecking fast leads to accurate, and the back
 * button. The boxes' listeners store on each change, so a second screen reflects the first one's
 * clicks.
 */
package com.dalbelia.anpr_china;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private static CheckBox box(SettingActivity activity, String name) {
		return (CheckBox) activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	@Test
	public void changedSettingsAreShownByTheNextScreen() {
		SettingActivity first = Robolectric.setupActivity(SettingActivity.class);
		// Sound starts checked, so one click turns it off and stores false.
		box(first, "checkBox_sound_turn_setting").performClick();
		// Checking fast also unchecks accurate through the two listeners.
		box(first, "checkBox_speediness_setting").performClick();
		// A new screen shows only what the listeners stored.
		SettingActivity next = Robolectric.setupActivity(SettingActivity.class);
		assertFalse(box(next, "checkBox_sound_turn_setting").isChecked());
		assertTrue(box(next, "checkBox_speediness_setting").isChecked());
		// The accurate box was stored false by its own listener when fast was checked.
		assertFalse(box(next, "checkBox_accurate_setting").isChecked());
	}

	@Test
	public void firstStartShowsTheDefaults() {
		// With nothing stored, sound and accurate are on and fast is off.
		SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
		assertTrue(box(activity, "checkBox_sound_turn_setting").isChecked());
		assertTrue(box(activity, "checkBox_accurate_setting").isChecked());
		assertFalse(box(activity, "checkBox_speediness_setting").isChecked());
	}

	@Test
	public void uncheckingFastChecksAccurate() {
		SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
		// Unchecking accurate checks fast, so the fast box can then be unchecked.
		box(activity, "checkBox_accurate_setting").performClick();
		// Fast is now checked, so this click unchecks it, which checks accurate and stores true.
		box(activity, "checkBox_speediness_setting").performClick();
		// accurateCheck is a SettingActivity field that the listeners also use.
		assertTrue(Robolectric.setupActivity(SettingActivity.class).accurateCheck.isChecked());
	}

	@Test
	public void backButtonReturnsHome() {
		SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
		// The click goes through SettingBackClickListener and the activity's onKeyDown.
		activity.findViewById(activity.getResources().getIdentifier("button_back_setting", "id", activity.getPackageName())).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
