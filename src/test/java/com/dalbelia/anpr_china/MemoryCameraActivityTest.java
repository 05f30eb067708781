/*
 * feed grants the camera permission, starts the camera screen, raises surfaceCreated by hand so
 * the camera opens, sets a 100 x 60 preview size and passes one NV21 frame to onPreviewFrame. The
 * tests then check the Intent sent to ResultActivity, the plate box in both modes, the case with
 * no plate, and the beep switch. Settings are written before feed, because the screen reads them
 * in onCreate.
 */
package com.dalbelia.anpr_china;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.kernal.plateid.SharedPreferencesHelper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class MemoryCameraActivityTest {

	/**
	 * 100 x 60 pixels gives 50 x 30 chroma samples.
	 */
	private static final int WIDTH = 100, HEIGHT = 60;

	/** A grey NV21 frame; where blue, the chroma samples from (10, 5) to (19, 9) are blue. */
	private static byte[] frame(boolean blue) {
		// 100 * 60 luma bytes plus half as many chroma bytes gives 9000.
		byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
		Arrays.fill(frame, (byte) 128);
		for (int y = 5; blue && y <= 9; y++) {
			for (int x = 10; x <= 19; x++) {
				// Byte 90 at the V position and 200 at U makes u > 160 and v < 110 in PlateEngine,
				// which is blue; the other bytes stay at 128 and match neither colour.
				frame[WIDTH * HEIGHT + y * WIDTH + 2 * x] = (byte) 90;
				frame[WIDTH * HEIGHT + y * WIDTH + 2 * x + 1] = (byte) 200;
			}
		}
		return frame;
	}

	/** Opens the screen as the home screen does, lets its surface come up and feeds one frame. */
	private static MemoryCameraActivity feed(byte[] frame) {
		// Granted before setup, so onCreate asks for nothing and openCamera gets past its
		// permission check.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		MemoryCameraActivity activity = Robolectric.setupActivity(MemoryCameraActivity.class);
		// The SurfaceView is the only child that onCreate places in the content frame.
		SurfaceView view = (SurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			// The surface must be announced by hand here; the onResume that setup ran found no
			// surface and opened nothing.
			callback.surfaceCreated(holder);
		}
		Camera.Parameters parameters = activity.camera.getParameters();
		// onPreviewFrame reads this size back through getParameters.
		parameters.setPreviewSize(WIDTH, HEIGHT);
		activity.camera.setParameters(parameters);
		// Calls the activity's onPreviewFrame with this frame, in the accurate mode unless a test
		// has stored otherwise.
		shadowOf(activity.camera).invokePreviewCallback(frame);
		return activity;
	}

	@Test
	public void plateFrameGoesToTheResultScreen() {
		byte[] frame = frame(true);
		MemoryCameraActivity activity = feed(frame);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
		String[] fields = intent.getStringArrayExtra("fieldvalue");
		assertEquals("blue", fields[1]);
		// Samples x 10 to 19 and y 5 to 9 give left 2*10 = 20, top 2*5 = 10, right 2*19+2 = 40 and
		// bottom 2*9+2 = 20.
		assertArrayEquals(new String[]{"20", "10", "40", "20"}, Arrays.copyOfRange(fields, 7, 11));
		assertEquals(WIDTH, intent.getIntExtra("preWidth", 0));
		assertEquals(HEIGHT, intent.getIntExtra("preHeight", 0));
		assertFalse(intent.getBooleanExtra("isPic", true));
		// The frame array itself is handed on, as onPreviewFrame keeps the reference.
		assertSame(frame, MemoryCameraActivity.previewData);
		// Sound is on by default, so exactly one beep plays.
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
	}

	@Test
	public void fastModeLooksAtEverySecondSample() {
		SharedPreferencesHelper.putBoolean(RuntimeEnvironment.getApplication(), "Accurate_Model", false);
		// Both are stored, because the camera screen falls back to the accurate mode if Speediness
		// is not true.
		SharedPreferencesHelper.putBoolean(RuntimeEnvironment.getApplication(), "Speediness_Model", true);
		String[] fields = shadowOf(feed(frame(true))).getNextStartedActivity().getStringArrayExtra("fieldvalue");
		// With step 2, only even x (10 to 18) and even y (6, 8) are read: left 20, top 12, right
		// 2*18+2 = 38, bottom 2*8+2 = 18.
		assertArrayEquals(new String[]{"20", "12", "38", "18"}, Arrays.copyOfRange(fields, 7, 11));
	}

	@Test
	public void frameWithoutPlateStartsNothing() {
		// All bytes at 128 match neither colour, recognize returns null and nothing starts.
		assertNull(shadowOf(feed(frame(false))).getNextStartedActivity());
	}

	@Test
	public void soundOffPlaysNoTone() {
		// Stored before feed, because the value is read only in onCreate.
		SharedPreferencesHelper.putBoolean(RuntimeEnvironment.getApplication(), "SOUND_SWITCH", false);
		feed(frame(true));
		assertEquals(0, ShadowToneGenerator.getPlayedTones().size());
	}
}
