/*
 * Starts InformationActivity under Robolectric and checks its three rows, the dial Intent from the
 * first row, the row text in the default and Chinese locales, and the back button. Views are found
 * by resource name, so the tests break if the layout ids change.
 */
package com.dalbelia.anpr_china;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {

	private static ListView list(InformationActivity activity) {
		// Resource ids are looked up by name at run time, so a renamed id gives 0 and findViewById
		// returns null.
		return (ListView) activity.findViewById(activity.getResources().getIdentifier("listView", "id", activity.getPackageName()));
	}

	private static String row(InformationActivity activity, int position) {
		return (String) ((Map) list(activity).getAdapter().getItem(position)).get("list_Name");
	}

	@Test
	public void opensWithThreeRowsAndDialsTheHotline() {
		InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
		// Exactly three rows: dial, mail and web, in the order the click listener expects.
		assertEquals(3, list(activity).getAdapter().getCount());
		// The click goes through InformationItemClickListener, so the dialled number is the first
		// row's text after its ':'.
		shadowOf(list(activity)).performItemClick(0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:400 000 0002", intent.getData().toString());
	}

	@Test
	public void usLocaleShowsTheFixedLines() {
		InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
		// The default Robolectric locale is en-US.
		assertEquals("Email:support@vendor-two.example", row(activity, 1));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void chineseLocaleShowsTheStrings() {
		InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
		// The zh-rCN qualifier selects the Chinese resources, so the mail row must equal the
		// string resource itself.
		assertEquals(activity.getString(activity.getResources().getIdentifier("email_about_dalbelia", "string", activity.getPackageName())), row(activity, 1));
	}

	@Test
	public void backButtonReturnsHome() {
		InformationActivity activity = Robolectric.setupActivity(InformationActivity.class);
		// The click goes through InformationBackClickListener and the activity's onKeyDown.
		activity.findViewById(activity.getResources().getIdentifier("back_info", "id", activity.getPackageName())).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
