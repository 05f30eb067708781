/*
 * Shows a recognition result. onCreate reads a string array and the preview geometry from the
 * intent, then rebuilds a bitmap from the static NV21 frame in MemoryCameraActivity.previewData,
 * crops it to the plate box and shifts its brightness. initViews then fills two text fields and
 * the image. The steps must run in that order, since cropping needs the intent values and
 * initViews shows the finished bitmap. onDestroy recycles the bitmap.
 */
package com.dalbelia.anpr_china;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

/**
 * Results Form
 */
public class ResultActivity extends Activity {

	/**
	 * Result values from the intent: indexes 0 and 1 fill the number and color fields, and indexes
	 * 7 to 10 hold the left, top, right and bottom of the plate box as decimal strings.
	 */
	private String[] resultFields;
	private EditText numberEdit;
	private EditText colorEdit;
	private ImageView plateImage,confirmButton,backButton;
	private TextView returnTimesTagText;
	private TextView returnTimesText;
	private TextView confirmText;
	private RelativeLayout titleBar,pointLayout;
	private int preHeight;
	private int preWidth;
	private int rotation;
	private boolean isPicture = false;
	private Bitmap bitmap;
	Class homeClass = MainActivity.class;
	private void loadPreviewBitmap(){
		if (MemoryCameraActivity.previewData != null) {
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inPreferredConfig = Bitmap.Config.ARGB_8888;
			option.inPurgeable = true;
			option.inInputShareable = true;
			// adjustBrightness draws on the crop, which is this bitmap itself when the box is the whole frame.
			option.inMutable = true;
			
			// For a live frame, width and height are swapped when rotation is 90 or 270 and no
			// rotation matrix is applied. A rotation outside 0, 90, 180 and 270 leaves both at 0.
			if(!isPicture){
				int nw = 0;
				int nh = 0;
				if(rotation == 90||rotation == 270)
				{
					nh = preWidth;
					nw = preHeight;
				}
				else if(rotation == 180||rotation == 0){
					nh = preHeight;
					nw = preWidth;
				}
				YuvImage image = new YuvImage(MemoryCameraActivity.previewData, ImageFormat.NV21,
						nw, nh, null);
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// The frame goes through a full-quality JPEG and is decoded back, because YuvImage
				// has no direct conversion to Bitmap.
				image.compressToJpeg(new Rect(0, 0, nw, nh), 100, stream);

				bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0,
						stream.size(), option);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, nw, nh,null,true);
			}else{
				// For a picture, the frame is decoded at its stated size and then rotated by
				// rotation degrees: with 90, a 1280 by 720 frame becomes 720 by 1280.
				YuvImage image = new YuvImage(MemoryCameraActivity.previewData, ImageFormat.NV21,
						preWidth, preHeight, null);

				ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
				Matrix mat = new Matrix();
		   		mat.setRotate(rotation);
				image.compressToJpeg(new Rect(0, 0, preWidth, preHeight), 100,
						mByteArrayOutputStream);
				bitmap = BitmapFactory.decodeByteArray(mByteArrayOutputStream.toByteArray(), 0,
						mByteArrayOutputStream.size(), option);
				
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, preWidth, preHeight,mat,true);
			}

			// Only index 7 is tested. When it is set, indexes 8 to 10 must parse as integers and
			// the box must lie inside the bitmap, or Integer.valueOf or createBitmap throws. For
			// example, 120, 300, 420, 390 crops a 300 by 90 region starting at (120, 300).
			if(resultFields[7]!= null){

				int startX = Integer.valueOf(resultFields[7]);
				int startY = Integer.valueOf(resultFields[8]);
				int w = Integer.valueOf(resultFields[9])-Integer.valueOf(resultFields[7]);
				int h = Integer.valueOf(resultFields[10])-Integer.valueOf(resultFields[8]);
				bitmap = Bitmap.createBitmap(bitmap, startX, startY, w, h);
				adjustBrightness(bitmap);
				
			}
		}
	}
	
	/**
	 * Shifts the bitmap's brightness in place by one offset added to red, green and blue. Each
	 * pixel's signed ARGB int is compared with two fixed thresholds: below the lower one it adds
	 * a0, between the two it subtracts a0, and above the upper one it subtracts 2 * a0. Since a0
	 * is 96 divided by the pixel count, the total runs from 96, when every pixel is below the
	 * lower threshold, down to -192, when every pixel is above the upper one.
	 */
	private void adjustBrightness(Bitmap bmpEdited) {
		//get brightness

		BigDecimal sumBrightness= new BigDecimal(96);
		BigDecimal areaV = new BigDecimal(bmpEdited.getWidth()*bmpEdited.getHeight());
		
		BigDecimal areaA= new BigDecimal(0);
		List<Integer> list = new LinkedList<Integer>();
		// a0 is rounded to six decimals, so sums only approximate 96. A 300 by 90 crop gives 96 /
		// 27000 = 0.003556, and 27000 such steps total 96.012, which the int cast truncates to 96.
		BigDecimal a0 = sumBrightness.divide(areaV,6,BigDecimal.ROUND_HALF_UP);;
		for(int o = 0 ; o<bmpEdited.getHeight() ; o++){
			for(int p = 0; p <bmpEdited.getWidth();p++){
				int t = bmpEdited.getPixel(p, o);
				if(t>-10000000){
					areaA = areaA.subtract(a0);
				}else{
					areaA = areaA.add(a0);
				}
				if(t>-7000000){
					areaA = areaA.subtract(a0);
				}
			}
		}
		
		System.out.println(list);
		
		int	 brightness = (int)areaA.doubleValue();
		
		System.out.println("brightness="+brightness);
		
		// The fifth column of a ColorMatrix is an offset added after scaling, so each color
		// channel moves by brightness and is clamped to 0 to 255, while alpha stays unchanged.
		float M[] = new float[]{ 
				1,	0,	0,	0,	brightness, 
				0,	1,	0,	0, 	brightness, 
				0,	0,	1, 	0,	brightness, 
				0,	0,	0,	1,	0 
				};

		ColorMatrix cm = new ColorMatrix();
		cm.set(M);

		Paint mPaint = new Paint();		
		ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);		
		mPaint.setColorFilter(cmcf);
		// The canvas draws the bitmap onto itself through the filter, so bmpEdited must be
		// mutable.
		Canvas canvas = new Canvas(bmpEdited);		
		canvas.drawBitmap(bmpEdited, 0, 0, mPaint);
	}


	/**
	 * Open activity with parameter
	 * @param pClass
	 */
	private void openActivity(Class pClass){
		Intent mIntent = new Intent();
		mIntent.setClass(this, pClass);		
		startActivity(mIntent);
		this.finish();
	}
	// Read data passed in the intent
	private void readIntent(){
		Intent readData = getIntent();
		resultFields = readData.getStringArrayExtra("fieldvalue");
		// Missing extras default to 0 and false. resultFields is null if "fieldvalue" is absent,
		// and both loadPreviewBitmap and initViews index it without a null check.
		preHeight =  readData.getIntExtra("preHeight", 0);
		preWidth =  readData.getIntExtra("preWidth", 0);
		rotation = readData.getIntExtra("rotation", 0);
		isPicture = readData.getBooleanExtra("isPic", false);
	}

	/**
	 * Initial UI
	 */
	private void initViews(){
		titleBar = (RelativeLayout)this.findViewById(getResources().getIdentifier("title_bar_about", "id", this.getApplication().getPackageName()));
		if (this.getPackageName().equals("com.sinosecu.plateid.free")){
			titleBar.setBackgroundResource(getResources().getIdentifier("title_bg", "drawable", this.getPackageName()));
		}
		numberEdit=(EditText)this.findViewById(getResources().getIdentifier("text_number_result", "id",this.getApplication().getPackageName()));
		colorEdit=(EditText)this.findViewById(getResources().getIdentifier("text_color_result", "id",this.getApplication().getPackageName()));
		plateImage=(ImageView)this.findViewById(getResources().getIdentifier("image_platid_result", "id",this.getApplication().getPackageName()));
		confirmButton=(ImageView)this.findViewById(getResources().getIdentifier("button_confirm_result", "id",this.getApplication().getPackageName()));
		if(this.getPackageName().equals("com.sinosecu.plateid.free")){
			confirmButton.setImageResource(getResources().getIdentifier("button_comfirm_result_sinosecu", "drawable", this.getPackageName()));
		}

		backButton=(ImageView)this.findViewById(getResources().getIdentifier("button_back_result", "id",this.getApplication().getPackageName()));
		returnTimesTagText=(TextView)this.findViewById(getResources().getIdentifier("text_return_times_tag_result", "id",this.getApplication().getPackageName()));
		returnTimesText=(TextView)this.findViewById(getResources().getIdentifier("text_return_times_result", "id",this.getApplication().getPackageName()));
		confirmText=(TextView)this.findViewById(getResources().getIdentifier("text_confirm_result", "id",this.getApplication().getPackageName()));
		if (this.getPackageName().equals("com.sinosecu.plateid.free")) {
			confirmText.setVisibility(android.view.View.GONE);
		}
		pointLayout=(RelativeLayout)this.findViewById(getResources().getIdentifier("layout_point_result", "id",this.getApplication().getPackageName()));
		// INVISIBLE keeps these views' space in the layout, unlike the GONE used for confirmText
		// above.
		returnTimesTagText.setVisibility(android.view.View.INVISIBLE);
		returnTimesText.setVisibility(android.view.View.INVISIBLE);


			numberEdit.setText(resultFields[0]);
			colorEdit.setText(resultFields[1]);
			// bitmap is still null when previewData was null, which leaves the image empty.
			plateImage.setImageBitmap(bitmap);

			confirmButton.setOnClickListener(new ResultConfirmClickListener(this));
			backButton.setOnClickListener(new ResultBackClickListener(this));

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must still precede setContentView.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题栏
		setContentView(getResources().getIdentifier("activity_result", "layout", this.getApplication().getPackageName()));
		//Read data passed in the intent
		readIntent();
		loadPreviewBitmap();
		//UI initial
		initViews();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pixel memory of the crop shown in plateImage; bitmap stays null when no frame
		// was loaded.
		if(bitmap!=null){
			bitmap.recycle();
		}
		System.gc();
	}

	/**
	 * Back button is pressed
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens a fresh MainActivity and finishes this screen, then still passes the event to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
			openActivity(MainActivity.class);
			overridePendingTransition(getResources().getIdentifier("zoom_enter", "anim", this.getApplication().getPackageName()), getResources().getIdentifier("push_down_out", "anim", this.getApplication().getPackageName()));
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
}
