package com.dalbelia.anpr_china;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationActivity extends Activity {

	/**
	 * Raw list of single-entry maps that buildList makes from contents and that is handed to the
	 * list adapter.
	 */
	private List items;// ListView数据源
	private ListView listView;// 声明ListView
	private ImageView backButton, titleImage, infoWordImage, appIcon;

	private TextView appVersion,copyright;
	private RelativeLayout infoBackground,titleLayout;
	// 屏幕宽高
	public int screenWidth,screenHeight;
	/**
	 * Contact lines for the list; onCreate sets them from string resources, and initViews may
	 * replace them for a US locale.
	 */
	private String[] contents;
	// 初始化界面
	private void initViews() {
		// getIdentifier returns 0 when no resource has that name, and findViewById then yields
		// null, so each lookup here depends on the layout "activity_information" defining the id.
		titleImage = (ImageView)this.findViewById(getResources().getIdentifier("title_info", "id", this.getApplication().getPackageName()));
		infoWordImage = (ImageView)this.findViewById(getResources().getIdentifier("infoword_info", "id", this.getApplication().getPackageName()));
		backButton = (ImageButton) this.findViewById(getResources().getIdentifier("back_info", "id", this.getApplication().getPackageName()));
		appIcon = (ImageView)this.findViewById(getResources().getIdentifier("app_icon", "id", this.getApplication().getPackageName()));
		// The first package name leaves the icon background as the layout set it, and so does any
		// package name that matches no branch.
		if (getApplication().getPackageName().equals("com.eparking.plateid.recog")) {
			
		} else if (getApplication().getPackageName().equals("com.dalbelia.plateid.recog")||getApplication().getPackageName().equals("com.dalbelia.anpr_china")) {
			appIcon.setBackgroundResource(getResources().getIdentifier("app_icon", "drawable", getPackageName()));
		} else if (getApplication().getPackageName().equals("com.dalbelia.plateid.free")) {
			appIcon.setBackgroundResource(getResources().getIdentifier("icon", "drawable", getPackageName()));
		}
		
		appVersion =(TextView)this.findViewById(getResources().getIdentifier("app_version", "id", this.getApplication().getPackageName()));
		
		copyright = (TextView)this.findViewById(getResources().getIdentifier("copyright", "id", this.getApplication().getPackageName()));
		if (getApplication().getPackageName().equals("com.sinosecu.plateid.free")) {
			copyright.setText(getResources().getIdentifier("chinasafe_line2_about", "string", getPackageName()));
		}else if (!getApplication().getPackageName().equals("com.eparking.plateid.recog")) {
			copyright.setText(getResources().getIdentifier("copyright_line2_about", "string", getPackageName()));
		}
		infoBackground = (RelativeLayout)this.findViewById(getResources().getIdentifier("infow_background", "id", this.getApplication().getPackageName()));

		listView = (ListView) this.findViewById(getResources().getIdentifier("listView", "id", this.getApplication().getPackageName()));// 获取ListView对象
		titleLayout = (RelativeLayout)this.findViewById(getResources().getIdentifier("title_RelativeLayout", "id", this.getApplication().getPackageName()));
		


		// These metrics can exclude system bars, unlike the real size stored in screenWidth and
		// screenHeight, so the layout and the adapter may work from different heights.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		InformationActivity.this.getWindowManager().getDefaultDisplay()
		.getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		Log.e("INFO_displayMetrics", "width" + width);
		Log.e("INFO_displayMetrics", "height" + height);

		// Title bar height is 7% of the display height, truncated: a 1920-pixel display gives 134
		// pixels.
		LayoutParams layout = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int)(height * 0.070));
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		layout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		titleImage.setLayoutParams(layout);	
		
		// The word image keeps a fixed aspect ratio: a width of 1080 gives w = 233 and a height of
		// (int)(233 * 0.2411575) = 56.
		int w = (int) (0.21597 * width);
		LayoutParams wordLayout = new RelativeLayout.LayoutParams(w,
				(int)(w*0.2411575));
		wordLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		wordLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		infoWordImage.setLayoutParams(wordLayout);
		
		// The back button is a square about 7.4% of the width, inset about 4.2% from the left: a
		// width of 1080 gives 79 by 79 with a 45-pixel margin.
		int backButtonW = (int)(width * 0.07361111111111111);
		LayoutParams buttonLayout = new RelativeLayout.LayoutParams(backButtonW,
				1 * backButtonW);
		buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		buttonLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		
		buttonLayout.leftMargin = (int) (width * 0.04236111111111111);
		backButton.setLayoutParams(buttonLayout);
		

		LayoutParams iconLayout = new RelativeLayout.LayoutParams((int)(width * 0.2),(int)(width * 0.2));
		iconLayout.topMargin = (int)(0.05*height);
		
		iconLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iconLayout.addRule(RelativeLayout.BELOW, getResources().getIdentifier("title_RelativeLayout", "id", this.getApplication().getPackageName()));
		appIcon.setLayoutParams(iconLayout);
		
		LayoutParams versionLayout = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		versionLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		versionLayout.addRule(RelativeLayout.BELOW, getResources().getIdentifier("app_icon", "id", this.getApplication().getPackageName()));
		appVersion.setLayoutParams(versionLayout);
		
		LayoutParams listLayout = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		listLayout.topMargin = (int)(0.1*height);
		listLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		listLayout.addRule(RelativeLayout.BELOW, getResources().getIdentifier("app_version", "id", this.getApplication().getPackageName()));
		listView.setLayoutParams(listLayout);
		
		LayoutParams copyrightLayout = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		copyrightLayout.topMargin = (int)(0.15*height);
		copyrightLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		copyrightLayout.addRule(RelativeLayout.BELOW, getResources().getIdentifier("listView", "id", this.getApplication().getPackageName()));
		copyright.setLayoutParams(copyrightLayout);
		
		
		// For a US locale the resource strings from onCreate are replaced by fixed English lines;
		// the third package name keeps its empty array.
		if (this.getResources().getConfiguration().locale.getCountry().equals("US")) {
			if (getApplication().getPackageName().equals("com.sinosecu.plateid.free")) {
				contents = new String[]{"HotLine:400 000 0001","Email:support@vendor-one.example","Webpage:www.vendor-one.example"};
			}else if(!getApplication().getPackageName().equals("com.eparking.plateid.recog")){
				contents = new String[]{"HotLine:400 000 0002","Email:support@vendor-two.example","Webpage:www.vendor-two.example"};
			}
		}
		// onCreate assigns contents in each of its branches, so it is non-null here; an empty
		// array yields an empty list.
		items = buildList(contents); // 装载数据
		// 创建适配器
		ListViewAdapter mListViewAdapter = new ListViewAdapter(this, items,
				screenWidth, screenHeight);
		listView.setAdapter(mListViewAdapter); // 为ListView组件装载适配器
		// Both listeners are built with this activity.
		listView.setOnItemClickListener(new InformationItemClickListener(this));
		backButton.setOnClickListener(new InformationBackClickListener(this));
		
		LayoutParams rightLayout = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rightLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rightLayout.topMargin = (int) (width * 0.04236111111111111);
		rightLayout.rightMargin = (int) (width * 0.04236111111111111);// 右边边距
	}

	/**
	 * 构造一个列表字符串的集合，每个元素表示显示在程序界面目录的一行数据。
	 * 
	 * @param mCatalogNames
	 *            为显示内容的字符串数组
	 * @return 返回构造好的字符串集合
	 */
	private List buildList(String[] mCatalogNames) {
		// Builds one HashMap per string, in array order, each under the key "list_Name", so the
		// adapter must read that key; a null array throws NullPointerException.
		List list = new ArrayList();// 用户封装ListView数据源的数组
		// 循环创建字典
		for (int i = 0; i < mCatalogNames.length; i++) {
			Map map = new HashMap();
			map.put("list_Name", mCatalogNames[i]);// 获取字符串

			list.add(map);// 添加到集合中
		}

		return list;
	}

	/**
	 * 获取手机屏幕的真实分辨率
	 * @param context
	 */
	@SuppressLint("NewApi")
	public void readScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// API 17 and later use getRealSize, which counts system decoration areas; API 13 to 16 use
		// getSize, which leaves them out; older releases fall back to getWidth and getHeight.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				display.getRealSize(size);
				screenWidth = size.x;
				screenHeight = size.y;

			} else {
				display.getSize(size);
				screenWidth = size.x;
				screenHeight = size.y;
			}
		} else {
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 关闭标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before setContentView, which is why these calls come
		// first.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(getResources().getIdentifier("activity_information", "layout", this.getApplication().getPackageName()));
		// The middle branch gives an empty list.
		if (getApplication().getPackageName().equals("com.sinosecu.plateid.free")) {
			contents = new String[]{
					getResources().getString(getResources().getIdentifier("Hot_Line_sinosecu", "string", this.getApplication().getPackageName())),
					getResources().getString(getResources().getIdentifier("email_about_sinosecu", "string", this.getApplication().getPackageName())),
					getResources().getString(getResources().getIdentifier("chinasafe_webpage_about", "string", this.getApplication().getPackageName()))
			};
		}else if(getApplication().getPackageName().equals("com.eparking.plateid.recog")){
			contents = new String[0];
		}else{
			// Every package name other than the first two gets this third set of string resources.
			contents = new String[]{
					getResources().getString(getResources().getIdentifier("Hot_Line_dalbelia", "string", this.getApplication().getPackageName())),
					getResources().getString(getResources().getIdentifier("email_about_dalbelia", "string", this.getApplication().getPackageName())),
					getResources().getString(getResources().getIdentifier("webpage_about", "string", this.getApplication().getPackageName()))
			};
		}

		// 获取手机屏幕的真实分辨率
		readScreenSize(this);
		// readScreenSize must run before initViews, because the adapter is built there with
		// screenWidth and screenHeight, which are 0 until then.
		initViews();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event is handled; repeats from a held key, and all other keys, go to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// Starts a new MainActivity and finishes this one. The transition override follows
			// startActivity so it applies to that switch, and returning true consumes the key.
			Intent homeIntent = new Intent(this, MainActivity.class);
			startActivity(homeIntent);
			overridePendingTransition(
					getResources().getIdentifier("zoom_enter", "anim", this.getApplication().getPackageName()), 
					getResources().getIdentifier("push_down_out", "anim", this.getApplication().getPackageName()));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
