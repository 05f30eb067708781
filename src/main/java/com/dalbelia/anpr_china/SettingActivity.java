/*
 * Shows a settings screen with check boxes for sound, accurate mode and speed mode. initViews sets
 * each box from a stored boolean read through SharedPreferencesHelper. Only afterwards does
 * bindListeners attach listeners built with this activity. Back opens MainActivity and finishes
 * this screen with a slide-left animation.
 */
package com.dalbelia.anpr_china;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kernal.plateid.SharedPreferencesHelper;

/**
 * Setting Parameter Form
 */
public class SettingActivity extends Activity {

	private ImageView backButton;
	/**
	 * Package-private, unlike soundCheck, so other classes in this package can reach them.
	 */
	CheckBox accurateCheck,speedCheck;
	private CheckBox soundCheck;
	private RelativeLayout titleBar;

	
	private void bindListeners() {
		// Attached after initViews so that the setChecked calls restoring stored values do not
		// fire these listeners.
		soundCheck.setOnCheckedChangeListener(new SoundCheckedChangeListener(this));
		accurateCheck.setOnCheckedChangeListener(new AccurateCheckedChangeListener(this));
		speedCheck.setOnCheckedChangeListener(new SpeedinessCheckedChangeListener(this));
	}
	/**
	 * Open activity without parameter
	 */
	final void openActivity(Class pClass){
		Intent mIntent = new Intent();
		mIntent.setClass(this, pClass);
		startActivity(mIntent);
		this.finish();
	}

	/**
	 * Initial UI
	 */
	private void initViews(){
		titleBar = (RelativeLayout)this.findViewById(getResources().getIdentifier("title_bar_setting", "id", this.getApplication().getPackageName()));
		if (this.getPackageName().equals("com.sinosecu.plateid.free")){
			titleBar.setBackgroundResource(getResources().getIdentifier("title_bg", "drawable", this.getPackageName()));
		}
		soundCheck=(CheckBox)this.findViewById(getResources().getIdentifier("checkBox_sound_turn_setting", "id", this.getApplication().getPackageName()));
		accurateCheck=(CheckBox)this.findViewById(getResources().getIdentifier("checkBox_accurate_setting", "id", this.getApplication().getPackageName()));
		speedCheck=(CheckBox)this.findViewById(getResources().getIdentifier("checkBox_speediness_setting", "id", this.getApplication().getPackageName()));
		backButton = (ImageView)this.findViewById(getResources().getIdentifier("button_back_setting", "id",this.getApplication().getPackageName()));
		// Defaults when no value is stored: sound on, accurate mode on, speed mode off.
		if(SharedPreferencesHelper.getBoolean(this, "SOUND_SWITCH", true)){
			soundCheck.setChecked(true);
		}else{
			soundCheck.setChecked(false);
		}
		if(SharedPreferencesHelper.getBoolean(this, "Accurate_Model", true)){
			accurateCheck.setChecked(true);
		}else{
			accurateCheck.setChecked(false);
		}
		if(SharedPreferencesHelper.getBoolean(this, "Speediness_Model", false)){
			speedCheck.setChecked(true);
		}else{
			speedCheck.setChecked(false);
		}
		backButton.setOnClickListener(new SettingBackClickListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题栏
		setContentView(getResources().getIdentifier("activity_setting", "layout",this.getApplication().getPackageName()));		
		//UI initial
		initViews();
		// bindListeners must follow initViews: the boxes are looked up there, and binding first
		// would dereference null fields.
		bindListeners();
	}
	 
	/**
	 * Back button is pressed
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event switches screens; the event is still passed to super
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
			openActivity(MainActivity.class);
			 overridePendingTransition(getResources().getIdentifier("zoom_enter", "anim", this.getApplication().getPackageName()), getResources().getIdentifier("push_left_out", "anim", this.getApplication().getPackageName())); 
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
