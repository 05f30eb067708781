/*
 * onCreate builds a full-screen SurfaceView, reads the mode and sound settings once, and asks for
 * the camera permission if it is missing. openCamera is reached from both onResume and
 * surfaceCreated and opens the camera only when a surface exists, the permission is granted and no
 * camera is open yet, so whichever of the two comes last does the opening. Frames then arrive at
 * onPreviewFrame until one holds a plate. onPause releases the camera, so leaving the screen
 * always frees it, and the settings take effect only for a newly created screen.
 */
package com.dalbelia.anpr_china;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import com.kernal.plateid.PlateEngine;
import com.kernal.plateid.SharedPreferencesHelper;

import java.io.IOException;

/**
 * Camera screen: shows the back camera's preview and hands each frame to the plate engine. The
 * first frame with a plate goes to ResultActivity. It runs in landscape (see the manifest), so
 * frames need no turning.
 */
public class MemoryCameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	/**
	 * The NV21 frame that held the plate, read by ResultActivity.
	 */
	public static byte[] previewData;
	/**
	 * Null whenever the camera is released; package-private because MemoryCameraActivityTest reads
	 * it to set the preview size and feed frames.
	 */
	Camera camera;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed, so null means no surface to draw the
	 * preview on.
	 */
	private SurfaceHolder surfaceHolder;
	/**
	 * Read only in onCreate, so changes made in settings reach the next camera screen, not this
	 * one.
	 */
	private boolean accurate,sound;

	/**
	 * Opens the back camera once the surface exists and the CAMERA permission is granted.
	 */
	private void openCamera() {
		// The camera check stops a second Camera.open when onResume and surfaceCreated both get
		// here.
		if (camera != null || surfaceHolder == null || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		// With no argument this opens the first back-facing camera.
		camera = Camera.open();
		try {
			// If attaching the display fails, the error is only printed and the preview still
			// starts.
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Set before startPreview so that the first frames already go to onPreviewFrame.
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView below, because Android rejects window features
		// requested after the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		SurfaceView surfaceView = new SurfaceView(this);
		// Registered before the view is shown, so surfaceCreated cannot be missed.
		surfaceView.getHolder().addCallback(this);
		setContentView(surfaceView);
		// The settings screen keeps one mode on; without stored values the accurate mode runs.
		accurate = SharedPreferencesHelper.getBoolean(this, "Accurate_Model", true) || !SharedPreferencesHelper.getBoolean(this, "Speediness_Model", false);
		// The beep is on until the settings screen stores false.
		sound = SharedPreferencesHelper.getBoolean(this, "SOUND_SWITCH", true);
		if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			// Without a grant, openCamera keeps returning early and the surface stays empty.
			requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
		}
	}

	/**
	 * Reopens the camera that onPause released; after the permission dialog this is also where it
	 * first opens.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		openCamera();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Later onResume calls then wait for a new surface instead of opening the camera without
		// one.
		surfaceHolder = null;
	}

	/**
	 * The first frame with a plate stops the frames, is kept in previewData and goes with the
	 * engine's fields and the preview size to ResultActivity.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The size is read each frame from the camera's current parameters; the engine and
		// ResultActivity both need it to index the NV21 bytes.
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Null means no plate in this frame; the callback stays set and the next frame is tried.
		String[] fields = PlateEngine.recognize(data, size.width, size.height, accurate);
		if (fields == null) {
			return;
		}
		// Cleared at once so that frames arriving before finish takes effect cannot start a second
		// ResultActivity.
		camera.setPreviewCallback(null);
		// The same array, not a copy, as assertSame in the test checks; it has to be set before
		// ResultActivity starts and reads it.
		previewData = data;
		if (sound) {
			// STREAM_NOTIFICATION at MAX_VOLUME; a new generator is made for each plate.
			new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_BEEP);
		}
		Intent intent = new Intent(this, ResultActivity.class);
		intent.putExtra("fieldvalue", fields);
		intent.putExtra("preWidth", size.width);
		intent.putExtra("preHeight", size.height);
		// Always 0, as the frames need no turning.
		intent.putExtra("rotation", 0);
		intent.putExtra("isPic", false);
		startActivity(intent);
		// Finishing leads to onPause, which releases the camera.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is removed before release so that no frame arrives for a released
			// camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			// Nulling lets openCamera open again when the screen resumes.
			camera = null;
		}
	}

	/**
	 * Back button is pressed
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A held key repeats with a count above 0; only the first press acts, so home is not
		// started repeatedly.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			startActivity(new Intent(this, MainActivity.class));
			// getIdentifier gives 0 for an animation that does not exist, and 0 means no animation
			// for that half of the transition.
			overridePendingTransition(getResources().getIdentifier("zoom_enter", "anim", this.getPackageName()), getResources().getIdentifier("push_down_out", "anim", this.getPackageName()));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
