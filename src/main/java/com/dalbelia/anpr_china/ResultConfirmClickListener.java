/*
 * Finishes the result screen and starts a new camera screen.
 */
package com.dalbelia.anpr_china;

import android.content.Intent;
import android.view.View;

/**
 * Result screen's confirm button: the result is taken, and the camera screen opens for the next
 * plate.
 */
public class ResultConfirmClickListener implements View.OnClickListener {

	private ResultActivity activity;

	public ResultConfirmClickListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new MemoryCameraActivity reads the settings again in its onCreate and opens the camera
		// once its surface comes up.
		activity.startActivity(new Intent(activity, MemoryCameraActivity.class));
		// Without finish, each plate would leave a result screen in the back stack.
		activity.finish();
	}
}
