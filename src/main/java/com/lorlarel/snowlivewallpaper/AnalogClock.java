/*
 * Paints a snow scene: a background bitmap picked by the "bg" preference, a field of flakes whose
 * count comes from the "snow" preference, and bursts of eight points that spread outward and
 * shrink. The first onDraw takes the canvas size, scales the background and places the flakes.
 * Every later frame redraws the background, reloading it if the preference changed, then moves and
 * wraps the flakes and steps each burst through eight stages, dropping a finished one. Flakes live
 * in the parallel lists X and Y, and bursts live in MainPoint, with their stage numbers at the
 * same index in stage. GenerateStar adds a burst and SetTranslation pushes flakes away from a
 * point, and GenerateSnow needs the size set by the first onDraw.
 */
package com.lorlarel.snowlivewallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class AnalogClock extends View {
	
	
	/**
	 * Holds the "bg" value the current Background was built from, and onDraw compares each newly
	 * read value with it.
	 */
	private String CurrentBack;
	private String TempBack;
	
	/**
	 * Holds the "snow" value used by the last GenerateSnow call.
	 */
	private String CurrentSnow;
	private String TempSnow;
	/**
	 * Starts at the drawable's native size, then is replaced by a copy scaled to the canvas on the
	 * first frame and on each background change.
	 */
	private Bitmap Background;
	/**
	 * Set from the canvas on the first onDraw and zero before it.
	 */
	private int Width, Height;

	/**
	 * Takes every touch and does nothing with it; returning true keeps the rest of each gesture
	 * coming to this view.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return true;
	}

	/**
	 * Index i in X and Y is one flake, given as the top-left corner of its bitmap.
	 */
	ArrayList<Float> X=new ArrayList<Float>();
	ArrayList<Float> Y=new ArrayList<Float>();

	/**
	 * Holds the stage (1 to 8 while animating, 9 when finished) of the burst at the same index in
	 * MainPoint, and both lists must grow and shrink together.
	 */
	ArrayList<Integer> stage=new ArrayList<Integer>();
	
	/**
	 * Each entry is one burst of exactly eight points, in the order GenerateStar builds them.
	 */
	ArrayList<ArrayList<point>> MainPoint= new ArrayList<ArrayList<point>>();

	/**
	 * Half the side, in pixels, of the square SetTranslation checks around a point.
	 */
	private int boundary = 100;
	private float B_x1;
	private float B_y1;
	private float B_x2;
	private float B_y2;
	private boolean flag = true;
	/**
	 * Picks the edge a wrapped flake re-enters from, and because it persists across frames,
	 * successive wraps alternate between top and left.
	 */
	private boolean tempflag = true;
	private Bitmap star;
	private int bgColor;
	SharedPreferences myPreference;
	private Paint paint;
	/**
	 * Field initializers run after the super constructor, so getResources() already works here;
	 * every flake and burst bitmap is a scaled copy of this one.
	 */
	private Bitmap cloud = BitmapFactory.decodeResource(getResources(),
			R.drawable.cloud);
	private Random rand;
	private float move = 4.0f;
	private boolean flagRemove=false;
	
	
	
	/**
	 * inc and k are read only once, when the tables below are initialized (inc 0, k 1), so every
	 * entry is -1, 0 or 1, and changing either later leaves the tables as they are.
	 */
	float inc=0.0f;
	int k=1;
	/**
	 * SetStage reads each S table at a single index: point n uses S(n+1) at index n, giving steps
	 * (1,1), (1,0), (1,-1), (0,-1), (-1,-1), (-1,0), (-1,1), (0,1), which match GenerateStar's
	 * offsets, so every point moves one pixel per frame away from the burst centre.
	 */
	float[] S1_incXX={inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k,
					inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k};
	
	float[] S1_incYY={inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k,
					inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k};
	
	float[] S2_incXX={inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k,
					inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k};
	
	float[] S2_incYY={inc    , inc  , inc  , inc  , inc  , inc	 , inc	 ,inc,
					  inc	 , inc	, inc   , inc   , inc  , inc   , inc   , inc};
	
	float[] S3_incXX={inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k,
					inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k, inc+k};
	
	//................S3 S4 S5 S6 ......
	
	float[] S3_incYY={inc-k, inc-k, inc-k, inc-k, inc-k, inc+k, inc-k, inc-k};
	
	float[] S4_incXX={inc    , inc  , inc  , inc  , inc  , inc	 , inc	 ,inc,
					  inc	 , inc	, inc   , inc   , inc  , inc   , inc   , inc};
	
	float[] S4_incYY={inc-k, inc-k, inc-k, inc-k, inc-k, inc+k, inc-k, inc-k};
	
	float[] S5_incXX={inc-k, inc-k, inc-k, inc-k, inc-k, inc+k, inc-k, inc-k};
	
	float[] S5_incYY={inc-k, inc-k, inc-k, inc-k, inc-k, inc+k, inc-k, inc-k};
	
	float[] S6_incXX={inc-k, inc-k, inc-k, inc-k, inc-k, inc-k, inc-k, inc-k};
	
	float[] S6_incYY={inc    , inc  , inc  , inc  , inc  , inc	 , inc	 ,inc,
					  inc	 , inc	, inc   , inc   , inc  , inc   , inc   , inc};
	
	//................S7 -- S8 ..........
	
	float[] S7_incXX={inc - k, inc - k,inc - k,inc -k,inc-k,inc-k,inc-k,inc-k};
	
	float[] S7_incYY={inc + k, inc + k, inc + k, inc + k, inc + k, inc + k, inc + k, inc + k,
					inc + k, inc + k, inc + k, inc + k, inc + k, inc + k, inc + k, inc + k};
	
	float[] S8_incXX={inc    , inc  , inc  , inc  , inc  , inc	 , inc	 ,inc,
					  inc	 , inc	, inc   , inc   , inc  , inc   , inc   , inc};
	
	float[] S8_incYY={inc + k, inc + k, inc + k, inc + k, inc + k, inc + k, inc + k, inc + k,
					inc + k, inc + k, inc + k, inc + k, inc + k, inc + k, inc + k, inc + k};
	
	
	
	int i =1;
	private Bitmap bit1;
	private Bitmap bit2;
	private Bitmap bit3;
	private Bitmap bit4;
	private Bitmap bit5;
	private Bitmap bit6;
	private Bitmap bit7;
	private Bitmap bit8;
	private Bitmap bit9;
	private Bitmap bit10;
	/**
	 * Tick counter shared by all bursts in AdvanceStage, running from 1 to 10.
	 */
	int StageDrawCount =1;
	private Bitmap StarBit1;
	private Bitmap StarBit11;
	private Bitmap StarBit13;
	private Bitmap StarBit15;
	private Bitmap StarBit3;
	private Bitmap StarBit5;
	private Bitmap StarBit7;
	private Bitmap StarBit9;
	/**
	 * Flake count chosen by GenerateSnow.
	 */
	int size;
	
	/**
	 * Maps "1" and the missing-value default "12345" to back1, "2" to "9" to back2 to back9, and
	 * any other string to back10.
	 */
	private void SetDataFromPreference() {
		
		String Pref_Back = myPreference.getString("bg", "12345");
		if (Pref_Back.equals("12345") || Pref_Back.equals("1")) {
			SetBack(R.drawable.back1);
		} else if (Pref_Back.equals("2")) {
			SetBack(R.drawable.back2);
		} else if (Pref_Back.equals("3")) {
			SetBack(R.drawable.back3);
		} else if (Pref_Back.equals("4")) {
			SetBack(R.drawable.back4);
		} else if (Pref_Back.equals("5")) {
			SetBack(R.drawable.back5);
		} else if (Pref_Back.equals("6")) {
			SetBack(R.drawable.back6);
		} else if (Pref_Back.equals("7")) {
			SetBack(R.drawable.back7);
		} else if (Pref_Back.equals("8")) {
			SetBack(R.drawable.back8);
		} else if (Pref_Back.equals("9")) {
			SetBack(R.drawable.back9);
		} else {
			SetBack(R.drawable.back10);
		}
		CurrentBack = Pref_Back;
	}

	private void SetBack(int back) {
		Background = BitmapFactory.decodeResource(getResources(), back);
	}

	/**
	 * Loads the preference and the unscaled background while the view has no size yet, leaving the
	 * flakes for the first onDraw.
	 */
	public AnalogClock(Context context) {
		super(context);
		myPreference = PreferenceManager.getDefaultSharedPreferences(context);

		SetDataFromPreference();

		rand = new Random();
		bgColor = Color.parseColor("#C0C0C0");
		this.paint = new Paint();

		// Builds every flake and burst size once, so drawing only blits them.
		scaleImages();

	}
	
	/**
	 * Needs Width and Height from the first onDraw, since Random.nextInt throws for a bound of
	 * zero. With "snow" set to "3", size becomes 400, and each flake gets a random whole-pixel
	 * position plus 0.5.
	 */
	public void GenerateSnow() {
	
		String Pref_Snow = myPreference.getString("snow", "12345");
		CurrentSnow = Pref_Snow;
		
		if(Pref_Snow.equals("1")){
			size=100;
		}else if(Pref_Snow.equals("2") || Pref_Snow.equals("12345")){
			size=250;
		}else{
			size=400;
		}
		
		// Clearing first makes a changed setting replace the old flakes instead of adding to them.
		X.clear();Y.clear();
		
		for (int i = 0; i < size; i++) {
			X.add(rand.nextInt(Width) + .5f);
			Y.add(rand.nextInt(Height) + .5f);
		}
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
	
		// The canvas size is known only once a canvas arrives, so sizing and the first flake field
		// happen here, once.
		if (flag) {
			
			Width = canvas.getWidth();
			Height = canvas.getHeight();
			Background = Bitmap.createScaledBitmap(Background, Width, Height,
					false);
			// Gives star a bitmap before drawStar first runs, because a finished burst is drawn
			// with whatever bitmap star last held.
			this.star = Bitmap.createScaledBitmap(cloud, 2, 2,false);
			GenerateSnow();
			flag = false;
		}

		if (paint != null) {
			/*****
			 * Set background color
			*****/
			canvas.drawColor(bgColor);

			/************************* For Back *******************************/
			TempBack = myPreference.getString("bg", "12345");
			// On a match the cached scaled bitmap is drawn; otherwise the drawable is decoded by
			// the same mapping as SetDataFromPreference and rescaled to the canvas.
			if (TempBack == CurrentBack) {
				canvas.drawBitmap(Background, 0, 0, null);
			} else {
				if (TempBack.equals("12345") || TempBack.equals("1")) {
					SetBack(R.drawable.back1);
				} else if (TempBack.equals("2")) {
					SetBack(R.drawable.back2);
				} else if (TempBack.equals("3")) {
					SetBack(R.drawable.back3);
				} else if (TempBack.equals("4")) {
					SetBack(R.drawable.back4);
				} else if (TempBack.equals("5")) {
					SetBack(R.drawable.back5);
				} else if (TempBack.equals("6")) {
					SetBack(R.drawable.back6);
				} else if (TempBack.equals("7")) {
					SetBack(R.drawable.back7);
				} else if (TempBack.equals("8")) {
					SetBack(R.drawable.back8);
				} else if (TempBack.equals("9")) {
					SetBack(R.drawable.back9);
				} else {
					SetBack(R.drawable.back10);
				}

				CurrentBack = TempBack;
				Background = Bitmap.createScaledBitmap(Background, Width,
						Height, false);
				canvas.drawBitmap(Background, 0, 0, null);
			}
			
			/*----------------------- for snow ---------------------------*/
			TempSnow = myPreference.getString("snow","12345");
			if(TempSnow != CurrentSnow){
				GenerateSnow();
			}
			
			// Snow is drawn first, so bursts appear on top of it.
			DrawSnow(canvas);
			drawStar(canvas);
		}
	}
	/**
	 * StageDrawCount is one counter shared by all groups, so a group advances to stage m only on
	 * every tenth call overall. With one group alive, each stage lasts ten frames, and the group
	 * finishes after about 80.
	 */
	private void AdvanceStage(int pos,int m) {
				
		if(StageDrawCount == 10){		
			stage.set(pos,m);
			StageDrawCount = 1;
		}else{
			StageDrawCount++;
		}
	
	}
	
	/**
	 * For each burst, moves its points one step, picks the bitmap for its stage and ticks
	 * AdvanceStage, then draws all eight points, while a burst at stage 9 only raises the removal
	 * flag.
	 */
	private void drawStar(Canvas canvas) { 
		
			for (int i = 0; i < MainPoint.size(); i++) {
				
				if (stage.get(i) == 1) {
					SetStage(i,S1_incXX,S1_incYY);
					star =StarBit1;
					AdvanceStage(i,2);
				} else if(stage.get(i) == 2){
					SetStage(i,S2_incXX,S2_incYY);
					star = StarBit3;
					AdvanceStage(i,3);
				}else if(stage.get(i) == 3){
					SetStage(i,S3_incXX,S3_incYY);
					star = StarBit5;
					AdvanceStage(i,4);
				}else if(stage.get(i) == 4){
					SetStage(i,S4_incXX,S4_incYY);
					star = StarBit7;
					AdvanceStage(i,5);
				}else if(stage.get(i) == 5){
					SetStage(i,S5_incXX,S5_incYY);
					star = StarBit9;
					AdvanceStage(i,6);
				}else if(stage.get(i) == 6){
					SetStage(i,S6_incXX,S6_incYY);
					star = StarBit11;
					AdvanceStage(i,7);
				}else if(stage.get(i) == 7){
					SetStage(i,S7_incXX,S7_incYY);
					star = StarBit13;
					AdvanceStage(i,8);
				}else if(stage.get(i) == 8){
					SetStage(i,S8_incXX,S8_incYY);
					star = StarBit15;
					AdvanceStage(i,9);
				}else{
					flagRemove=true;
				}
				for (int j = 0; j < 8; j++) {
					canvas.drawBitmap(star,MainPoint.get(i).get(j).getXX(),
								MainPoint.get(i).get(j).getYY(),null);
				}
			}
			// Removes only index 0, one burst per frame, and since GenerateStar appends, that is
			// the oldest burst.
			if(flagRemove){
				MainPoint.remove(0);
				stage.remove(0);
				flagRemove=false;
			}
	}
	
	
	/**
	 * Replaces group mainPosition with eight new points. Each point moves by the table entry for
	 * its own direction index, so the point order built in GenerateStar(float, float) must stay
	 * fixed.
	 */
	private void SetStage(int mainPosition,float incXX[],float incYY[]){
		ArrayList<point> p = new ArrayList<point>(); 
		
		for(int i=0;i<8;i++){
			point mpoint= new point();
			
			if(i == 0){
				mpoint.setXX(MainPoint.get(mainPosition).get(i).getXX() + S1_incXX[i]);
				mpoint.setYY(MainPoint.get(mainPosition).get(i).getYY() + S1_incYY[i]);
			}else if(i == 1){
				mpoint.setXX(MainPoint.get(mainPosition).get(i).getXX() + S2_incXX[i]);
				mpoint.setYY(MainPoint.get(mainPosition).get(i).getYY() + S2_incYY[i]);
			}else if(i == 2){
				mpoint.setXX(MainPoint.get(mainPosition).get(i).getXX() + S3_incXX[i]);
				mpoint.setYY(MainPoint.get(mainPosition).get(i).getYY() + S3_incYY[i]);
			}else if(i == 3){
				mpoint.setXX(MainPoint.get(mainPosition).get(i).getXX() + S4_incXX[i]);
				mpoint.setYY(MainPoint.get(mainPosition).get(i).getYY() + S4_incYY[i]);
			}else if(i == 4){
				mpoint.setXX(MainPoint.get(mainPosition).get(i).getXX() + S5_incXX[i]);
				mpoint.setYY(MainPoint.get(mainPosition).get(i).getYY() + S5_incYY[i]);
			}else if(i == 5){
				mpoint.setXX(MainPoint.get(mainPosition).get(i).getXX() + S6_incXX[i]);
				mpoint.setYY(MainPoint.get(mainPosition).get(i).getYY() + S6_incYY[i]);
			}else if(i == 6){
				mpoint.setXX(MainPoint.get(mainPosition).get(i).getXX() + S7_incXX[i]);
				mpoint.setYY(MainPoint.get(mainPosition).get(i).getYY() + S7_incYY[i]);
			}else if(i == 7){
				mpoint.setXX(MainPoint.get(mainPosition).get(i).getXX() + S8_incXX[i]);
				mpoint.setYY(MainPoint.get(mainPosition).get(i).getYY() + S8_incYY[i]);
			}
			p.add(mpoint);
		}
		MainPoint.set(mainPosition, p);
	}
	
	/**
	 * Adds the offsets to flake position in place, and position must already exist in both X and
	 * Y.
	 */
	private void SetXYposition(int position,float incX,float incY) {
		X.set(position, X.get(position)+incX);
		Y.set(position,Y.get(position)+incY);
	}

	// Eight points around the given position, one in each direction
	public void GenerateStar(float X2, float Y2) {
		point star1 = new point(X2 + 10, Y2 + 10);
		point star2 = new point(X2 + 10, Y2);
		point star3 = new point(X2 + 10, Y2 - 10);
		point star4 = new point(X2, Y2 - 10);
		point star5 = new point(X2 - 10, Y2 - 10);
		point star6 = new point(X2 - 10, Y2);
		point star7 = new point(X2 - 10, Y2 + 10);
		point star8 = new point(X2, Y2 + 10);
		ArrayList<point> star = new ArrayList<point>();
		star.add(star1);star.add(star2);
		star.add(star3);star.add(star4);
		star.add(star5);star.add(star6);
		star.add(star7);star.add(star8);
		
		// The stage entry goes in at the same index as the points added next, and every burst
		// starts at stage 1.
		stage.add(1);
		
		MainPoint.add(star);
	}
	
	/**
	 * For a touch at (300, 400) the square runs from (200, 300) to (400, 500); a flake at (350,
	 * 380) is right of and above the point, so MoveObject moves it by (+4, -4) to (354, 376).
	 */
	public void SetTranslation(float x2, float y2) {
		B_x1 = x2 - boundary;
		B_y1 = y2 - boundary;
		B_x2 = x2 + boundary;
		B_y2 = y2 + boundary;
		MoveObject(B_x1, B_y1, B_x2, B_y2, x2, y2);
	}

	/**
	 * Only flakes strictly inside the square move, diagonally away from the point into their own
	 * quadrant, and a flake exactly on the point's row or column matches no case and stays put.
	 */
	private void MoveObject(float B_x1, float B_y1, float B_x2, float B_y2,float x2, float y2) {
		
		for(int i=0;i<X.size();i++){
			if (X.get(i) > B_x1
					&& X.get(i) < B_x2
					&& Y.get(i) > B_y1
					&& Y.get(i) < B_y2) {
				if((X.get(i) > x2) && (Y.get(i) > y2) ){
					SetXYposition(i, move, move);
				}else if((X.get(i) > x2) && (Y.get(i) < y2) ){
					SetXYposition(i, move, -move);
				}else if((X.get(i) < x2) && (Y.get(i) < y2) ){
					SetXYposition(i, -move, -move);
				}else if((X.get(i) < x2) && (Y.get(i) > y2) ){
					SetXYposition(i, -move, move);
				}
			}
		}
	}

	/**
	 * Flake sizes run from 6 pixels for bit1 to 15 pixels for bit10.
	 */
	private void scaleImages() {
		
		 bit1 = Bitmap.createScaledBitmap(cloud, 6, 6,false);
		 bit2 = Bitmap.createScaledBitmap(cloud, 7, 7,false);
		 bit3 = Bitmap.createScaledBitmap(cloud, 8, 8,false);
		 bit4 = Bitmap.createScaledBitmap(cloud, 9, 9,false);
		 bit5 = Bitmap.createScaledBitmap(cloud, 10, 10,false);
		 bit6 = Bitmap.createScaledBitmap(cloud, 11, 11,false);
		 bit7 = Bitmap.createScaledBitmap(cloud, 12, 12,false);
		 bit8 = Bitmap.createScaledBitmap(cloud, 13, 13,false);
		 bit9 = Bitmap.createScaledBitmap(cloud, 14, 14,false);
		 bit10= Bitmap.createScaledBitmap(cloud,15, 15,false);
		
		 // Burst bitmaps lose 2 pixels per stage, from 16 at stage 1 down to 2 at stage 8.
		 StarBit1 = Bitmap.createScaledBitmap(cloud, 16, 16,false);
		Bitmap.createScaledBitmap(cloud, 15, 15,false);
		 StarBit3 = Bitmap.createScaledBitmap(cloud, 14, 14,false);
		Bitmap.createScaledBitmap(cloud, 13, 13,false);
		 StarBit5 = Bitmap.createScaledBitmap(cloud, 12, 12,false);
		Bitmap.createScaledBitmap(cloud, 11, 11,false);
		 StarBit7 = Bitmap.createScaledBitmap(cloud, 10, 10,false);
		Bitmap.createScaledBitmap(cloud, 9, 9,false);
		 StarBit9 = Bitmap.createScaledBitmap(cloud, 8, 8,false);
		Bitmap.createScaledBitmap(cloud, 7, 7,false);
		 StarBit11 = Bitmap.createScaledBitmap(cloud, 6, 6,false);
		Bitmap.createScaledBitmap(cloud, 5, 5, false);
		 StarBit13 = Bitmap.createScaledBitmap(cloud, 4, 4,false);
		Bitmap.createScaledBitmap(cloud, 3, 3,false);
		 StarBit15 = Bitmap.createScaledBitmap(cloud, 2, 2,false);
		Bitmap.createScaledBitmap(cloud, 1, 1,false);

		
	}

	/**
	 * Size comes from list index, not from the flake: runs of 41, 38, 35, 32, 29, 26, 23, 20, 17
	 * and 14 flakes use bit1 to bit10, 275 per cycle. With 250 flakes the runs stop at bit9, which
	 * gets the last 6, and since the order never changes, each flake keeps its size between
	 * frames.
	 */
	private void DrawSnow(Canvas canvas) {
		int timestatus =1;
		// This local k is separate from the field k used by the direction tables.
		int k =0;
		int limit = 40;
		
		for(int i = 0;i<X.size();i++){
				if(timestatus == 1){
					canvas.drawBitmap(bit1,X.get(i),Y.get(i),null);
					if(k==limit){
						timestatus=2;
						k=0;
					}else{
						k++;
					}
				}else if(timestatus == 2){
					canvas.drawBitmap(bit2,X.get(i),Y.get(i),null);
					if(k==37){
						timestatus=3;
						k=0;
					}else{
						k++;
					}
				}else if(timestatus == 3){
					canvas.drawBitmap(bit3,X.get(i),Y.get(i),null);
					if(k==34){
						timestatus=4;
						k=0;
					}else{
						k++;
					}
				}else if(timestatus == 4){
					canvas.drawBitmap(bit4,X.get(i),Y.get(i),null);
					if(k==31){
						timestatus=5;
						k=0;
					}else{
						k++;
					}
				}else if(timestatus == 5){
					canvas.drawBitmap(bit5,X.get(i),Y.get(i),null);
					if(k==28){
						timestatus=6;
						k=0;
					}else{
						k++;
					}
				}else if(timestatus == 6){
					canvas.drawBitmap(bit6,X.get(i),Y.get(i),null);
					if(k==25){
						timestatus=7;
						k=0;
					}else{
						k++;
					}
				}else if(timestatus == 7){
					canvas.drawBitmap(bit7,X.get(i),Y.get(i),null);
					if(k==22){
						timestatus=8;
						k=0;
					}else{
						k++;
					}
				}else if(timestatus == 8){
					canvas.drawBitmap(bit8,X.get(i),Y.get(i),null);
					if(k==19){
						timestatus=9;
						k=0;
					}else{
						k++;
					}
				}else if(timestatus == 9){
					canvas.drawBitmap(bit9,X.get(i),Y.get(i),null);
					if(k==16){
						timestatus=10;
						k=0;
					}else{
						k++;
					}
				}else if(timestatus == 10){
					canvas.drawBitmap(bit10,X.get(i),Y.get(i),null);
					if(k==13){
						timestatus=1;
						k=0;
					}else{
						k++;
					}
				}
				
				// Flakes only move right and down, 2 pixels per axis each frame, so they leave by
				// the right or bottom edge and come back at the top with a random x or at the left
				// with a random y.
				if(Y.get(i) > Height + 5 || X.get(i)>Width +5){
					if(tempflag){
						Y.set(i,-5.0f);
						X.set(i,rand.nextInt(Width)+.0f);
						tempflag=false;
					}else{
						Y.set(i,rand.nextInt(Height) +.0f);
						X.set(i,-5.0f);
						tempflag=true;
					}
				}else{
					SetXYposition(i, 2, 2);
				}
			}
	}
	

	/**
	 * A mutable coordinate pair for burst points, and being an inner class, each instance holds a
	 * reference to its AnalogClock.
	 */
	public class point {
		float posX, posY;

		/**
		 * Both coordinates stay 0 until SetStage sets them.
		 */
		public point() {
		}

		public point(float x, float y) {

			posX = x;
			posY = y;
		}

		public float getXX() {
			return posX;
		}

		public float getYY() {
			return posY;
		}

		public void setXX(float x) {
			posX = x;
		}

		public void setYY(float y) {
			posY = y;
		}
	}
}
