/*
 * Clicks each of the three home buttons in turn and checks which screen opens and that home
 * finishes.
 */
package com.dalbelia.anpr_china;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachButtonOpensItsScreenAndFinishesHome() {
		// buttons and screens pair up by index; both arrays must keep the same order.
		String[] buttons = {"button_camera_main", "button_info_main", "button_setting_main"};
		Class[] screens = {MemoryCameraActivity.class, InformationActivity.class, SettingActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			// A new home screen each time, because each click finishes the previous one.
			Activity home = Robolectric.setupActivity(MainActivity.class);
			home.findViewById(home.getResources().getIdentifier(buttons[i], "id", home.getPackageName())).performClick();
			// getNextStartedActivity returns the Intent of the startActivity call the click
			// caused.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			assertTrue(home.isFinishing());
		}
	}
}
