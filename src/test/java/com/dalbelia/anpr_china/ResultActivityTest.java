/*
 * start fills previewData and sends ResultActivity the same extras that the camera screen sends,
 * then the tests check the shown number, colour and plate image, and where the confirm and back
 * buttons lead. The plate image comes from previewData cut down to the box in fields 7 to 10, or
 * the whole frame when they are null.
 */
package com.dalbelia.anpr_china;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	/** Starts the screen with the Intent that the camera screen sends for a 100 x 60 frame. */
	private static ResultActivity start(String[] fields) {
		return start(fields, 60);
	}

	private static ResultActivity start(String[] fields, int height) {
		// The NV21 size for 100 x height: 9000 bytes at the default height of 60.
		MemoryCameraActivity.previewData = new byte[100 * height * 3 / 2];
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
		intent.putExtra("fieldvalue", fields);
		intent.putExtra("preWidth", 100);
		intent.putExtra("preHeight", height);
		intent.putExtra("rotation", 0);
		intent.putExtra("isPic", false);
		// setup runs create, start and resume, so the views are filled before the tests read them.
		return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
	}

	private static <T> T view(ResultActivity activity, String name) {
		return (T) activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	private static Bitmap plate(ResultActivity activity) {
		return ((BitmapDrawable) ((ImageView) view(activity, "image_platid_result")).getDrawable()).getBitmap();
	}

	private static String nextScreen(ResultActivity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void showsThePlateAndLeadsOn() {
		// Box left 20, top 10, right 40, bottom 20, as the camera test gets for its blue patch.
		String[] fields = {"A12345", "blue", null, null, null, null, null, "20", "10", "40", "20"};
		ResultActivity activity = start(fields);
		assertEquals("A12345", ((TextView) view(activity, "text_number_result")).getText().toString());
		assertEquals("blue", ((TextView) view(activity, "text_color_result")).getText().toString());
		// The plate image is 40 - 20 = 20 wide and 20 - 10 = 10 high.
		assertEquals(20, plate(activity).getWidth());
		assertEquals(10, plate(activity).getHeight());
		((ImageView) view(activity, "button_confirm_result")).performClick();
		assertEquals(MemoryCameraActivity.class.getName(), nextScreen(activity));
		assertTrue(activity.isFinishing());

		// A new screen, because the confirm click finished the first one.
		activity = start(fields);
		((ImageView) view(activity, "button_back_result")).performClick();
		assertEquals(MainActivity.class.getName(), nextScreen(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutABoxThePlateImageIsTheWholeFrame() {
		// With the box fields null, the whole 100 x 60 frame is shown.
		ResultActivity activity = start(new String[]{"", "yellow", null, null, null, null, null, null, null, null, null});
		assertEquals(100, plate(activity).getWidth());
		assertEquals(60, plate(activity).getHeight());
	}

	@Test
	public void aBoxOverTheWholeFrameIsShown() {
		// A 100 x 100 frame decodes to a bitmap of its own size, so the crop is that bitmap itself.
		ResultActivity activity = start(new String[]{"", "blue", null, null, null, null, null, "0", "0", "100", "100"}, 100);
		// The full 100-pixel height shows the box was not cut down.
		assertEquals(100, plate(activity).getHeight());
	}
}
