/*
 * Shows a home screen with camera, info and settings buttons. onCreate hides the title, goes
 * fullscreen and inflates the layout found by name. initViews then looks up each view by resource
 * name, picks drawables by package name, and attaches to each button a click listener built with
 * this activity. openActivity starts another activity and finishes this one.
 */
package com.dalbelia.anpr_china;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MainActivity extends Activity {

	// UI components
	private ImageView cameraButton,infoButton,settingButton,appIconImage;
	private RelativeLayout mainLayout;

	/**
	 * Initial UI components method
	 */
	private void initViews() {
		// getIdentifier returns 0 for an unknown name, so each view id must exist in
		// "activity_main" or these fields are null.
		mainLayout=(RelativeLayout)this.findViewById(getResources().getIdentifier("relative_main", "id", this.getPackageName()));
		appIconImage = (ImageView)this.findViewById(getResources().getIdentifier("app_icon_main", "id", this.getPackageName()));
		cameraButton=(ImageView)this.findViewById(getResources().getIdentifier("button_camera_main", "id", this.getPackageName()));
		infoButton=(ImageView)this.findViewById(getResources().getIdentifier("button_info_main", "id", this.getPackageName()));
		settingButton=(ImageView)this.findViewById(getResources().getIdentifier("button_setting_main", "id", this.getPackageName()));
		// One package name hides the app icon, draws its art as the layout background and uses its
		// own button drawables, with the info art set as a background rather than an image. Every
		// other package name uses selector drawables.
		if (this.getPackageName().equals("com.sinosecu.plateid.free")) {
			appIconImage.setVisibility(android.view.View.GONE);
			mainLayout.setBackgroundResource(getResources().getIdentifier("app_icon_main_sinosecu", "drawable", this.getPackageName()));
			cameraButton.setImageResource(getResources().getIdentifier("button_camera_main_sinosecu_001", "drawable", this.getPackageName()));
			infoButton.setBackgroundResource(getResources().getIdentifier("button_info_main_sinosecu", "drawable", this.getPackageName()));
			settingButton.setImageResource(getResources().getIdentifier("button_setting_main_sinosecu", "drawable", this.getPackageName()));
		}else{
			appIconImage.setImageResource(getResources().getIdentifier("app_icon_main", "drawable", this.getPackageName()));
			cameraButton.setImageResource(getResources().getIdentifier("button_camera_main_selector", "drawable", this.getPackageName()));
			infoButton.setImageResource(getResources().getIdentifier("button_info_main_selector", "drawable", this.getPackageName()));
			settingButton.setImageResource(getResources().getIdentifier("button_setting_main_selector", "drawable", this.getPackageName()));
		}
		cameraButton.setOnClickListener(new MainCameraClickListener(this));
		infoButton.setOnClickListener(new MainInfoClickListener(this));
		settingButton.setOnClickListener(new MainSettingClickListener(this));
	}

	/**
	 * Open activity without parameter
	 */
	final void openActivity(Class pClass){
		// Finishing right after startActivity means this screen is not left beneath the new one.
		Intent mIntent = new Intent();
		mIntent.setClass(this, pClass);
		startActivity(mIntent);
		this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		setContentView(getResources().getIdentifier("activity_main", "layout", this.getPackageName()));

		//UI initial
		initViews();

	}
	
	@Override

	protected void onStart() {
		super.onStart();
	}
}
