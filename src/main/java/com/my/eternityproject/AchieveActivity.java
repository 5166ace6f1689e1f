/*
 * Shows the achievements screen of an idle game and pays each achievement's cash reward once.
 * Progress is read from the "save_progress" preferences: dollars, power, stonks, lvl, plus one
 * flag per achievement. onCreate must run initialize before initializeLogic, because the latter
 * reads the preferences and views the former binds. initializeLogic then checks nine thresholds in
 * a fixed order, adding rewards to dollars and committing each flag as it is earned. The fab and
 * the back button share one exit path: save the four progress values, then open
 * TwoActivityActivity and finish.
 */
package com.my.eternityproject;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AchieveActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy; no task is scheduled on it in this class.
	 */
	private Timer _timer = new Timer();
	
	private FloatingActionButton _fab;
	private LinearLayout linear1;
	private LinearLayout linear7;
	private TextView text_achieve;
	private ScrollView vscroll1;
	private LinearLayout linear_achieve;
	private LinearLayout linear_check1;
	private LinearLayout linear_check2;
	private LinearLayout linear_check3;
	private LinearLayout linear_check4;
	private LinearLayout linear_check5;
	private LinearLayout linear_check6;
	private LinearLayout linear_check7;
	private LinearLayout linear_check8;
	private LinearLayout linear_check9;
	private TextView text_1;
	private CheckBox check_1;
	private TextView text_2;
	private CheckBox check_2;
	private TextView text_3;
	private CheckBox check_3;
	private TextView text_4;
	private CheckBox check_4;
	private TextView text_5;
	private CheckBox check_5;
	private TextView text_6;
	private CheckBox check_6;
	private TextView text_7;
	private CheckBox check_7;
	private TextView text_8;
	private CheckBox check_8;
	private TextView text_9;
	private CheckBox check_9;
	/**
	 * Interstitial ad, created in initializeLogic and shown only from onBackPressed.
	 */
	private InterstitialAd inter2;
	
	/**
	 * Handle to the "save_progress" preferences, where every value is stored as a string.
	 */
	private SharedPreferences save;
	
	private TimerTask timer;
	
	/**
	 * Working copies of the saved progress. dollars gets achievement rewards added while
	 * initializeLogic runs, and the exit paths write it back.
	 */
	private double dollars = 0;
	private double power = 0;
	private double stonks = 0;
	private double level = 0;
	/**
	 * Achievement flags: 0 means not earned yet, 1 means the reward is paid. They are loaded from
	 * the matching "achieve_*" keys, where an empty string counts as 0.
	 */
	private double achieve_lvl_1 = 0;
	private double achieve_lvl_2 = 0;
	private double achieve_lvl_3 = 0;
	private double achieve_dollars_1 = 0;
	private double achieve_dollars_2 = 0;
	private double achieve_dollars_3 = 0;
	private double achieve_stonks_1 = 0;
	private double achieve_stonks_2 = 0;
	private double achieve_stonks_3 = 0;
	/**
	 * One Intent reused by the fab handler and by onBackPressed, each of which retargets it at
	 * TwoActivityActivity before starting it.
	 */
	private Intent intent = new Intent();
	
	private AdListener _inter2_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.achieve);
		// Views and preferences must be bound before initializeLogic, which reads save and styles
		// the views.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		
		linear1 = findViewById(R.id.linear1);
		
		linear7 = findViewById(R.id.linear7);
		
		text_achieve = findViewById(R.id.text_achieve);
		
		vscroll1 = findViewById(R.id.vscroll1);
		
		linear_achieve = findViewById(R.id.linear_achieve);
		
		linear_check1 = findViewById(R.id.linear_check1);
		
		linear_check2 = findViewById(R.id.linear_check2);
		
		linear_check3 = findViewById(R.id.linear_check3);
		
		linear_check4 = findViewById(R.id.linear_check4);
		
		linear_check5 = findViewById(R.id.linear_check5);
		
		linear_check6 = findViewById(R.id.linear_check6);
		
		linear_check7 = findViewById(R.id.linear_check7);
		
		linear_check8 = findViewById(R.id.linear_check8);
		
		linear_check9 = findViewById(R.id.linear_check9);
		
		text_1 = findViewById(R.id.text_1);
		
		check_1 = findViewById(R.id.check_1);
		
		text_2 = findViewById(R.id.text_2);
		
		check_2 = findViewById(R.id.check_2);
		
		text_3 = findViewById(R.id.text_3);
		
		check_3 = findViewById(R.id.check_3);
		
		text_4 = findViewById(R.id.text_4);
		
		check_4 = findViewById(R.id.check_4);
		
		text_5 = findViewById(R.id.text_5);
		
		check_5 = findViewById(R.id.check_5);
		
		text_6 = findViewById(R.id.text_6);
		
		check_6 = findViewById(R.id.check_6);
		
		text_7 = findViewById(R.id.text_7);
		
		check_7 = findViewById(R.id.check_7);
		
		text_8 = findViewById(R.id.text_8);
		
		check_8 = findViewById(R.id.check_8);
		
		text_9 = findViewById(R.id.text_9);
		
		check_9 = findViewById(R.id.check_9);
		
		// Private preferences that the main screen shares, so values written here are what it
		// reads back.
		save = getSharedPreferences("save_progress", Activity.MODE_PRIVATE);
		
		// Keep this handler in step with onBackPressed: both paths save the same four values and
		// leave the same way.
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// dollars, power and lvl are cut to whole numbers by the long cast, so 1234.9 is
				// stored as "1234". Stonks keeps its fraction, because its starting value is 0.1.
				// The achievement flags are not written here, since they are committed at the
				// moment they are earned.
				save.edit().putString("dollars", String.valueOf((long)(dollars))).commit();
				save.edit().putString("power", String.valueOf((long)(power))).commit();
				save.edit().putString("stonks", String.valueOf(stonks)).commit();
				save.edit().putString("lvl", String.valueOf((long)(level))).commit();
				intent.setClass(getApplicationContext(), TwoActivityActivity.class);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				// finish removes this screen, so returning from TwoActivityActivity does not land
				// here again.
				finish();
			}
		});
		
		// Every callback is empty, so loading or closing the ad changes nothing on this screen.
		_inter2_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdFailedToLoad(int _param1) {
			}
			@Override
			public void onAdOpened() {
			}
			@Override
			public void onAdClosed() {
			}
		};
	}
	
	private void initializeLogic() {
		// The listener from initialize is attached before loadAd, so it is already in place when
		// loading starts.
		inter2 = new InterstitialAd(getApplicationContext());
		inter2.setAdListener(_inter2_ad_listener);
		inter2.setAdUnitId("YOUR_AD_UNIT_ID");
		inter2.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// An empty "dollars" entry marks a first run, as on the main screen, and selects starting
		// values. Any saved balance, "0" included, takes the parse branch, so power, stonks and lvl
		// must already hold numbers when this screen opens.
		if (save.getString("dollars", "").equals("")) {
			dollars = 0;
			power = 1;
			stonks = 0.1d;
			level = 1;
		}
		else {
			dollars = Double.parseDouble(save.getString("dollars", ""));
			power = Double.parseDouble(save.getString("power", ""));
			stonks = Double.parseDouble(save.getString("stonks", ""));
			level = Double.parseDouble(save.getString("lvl", ""));
		}
		// Each achievement flag follows the same pattern: an empty or missing key counts as not
		// earned, and any other value is parsed.
		if (save.getString("achieve_level_1", "").equals("")) {
			achieve_lvl_1 = 0;
		}
		else {
			achieve_lvl_1 = Double.parseDouble(save.getString("achieve_level_1", ""));
		}
		if (save.getString("achieve_level_2", "").equals("")) {
			achieve_lvl_2 = 0;
		}
		else {
			achieve_lvl_2 = Double.parseDouble(save.getString("achieve_level_2", ""));
		}
		if (save.getString("achieve_level_3", "").equals("")) {
			achieve_lvl_3 = 0;
		}
		else {
			achieve_lvl_3 = Double.parseDouble(save.getString("achieve_level_3", ""));
		}
		if (save.getString("achieve_dollars_1", "").equals("")) {
			achieve_dollars_1 = 0;
		}
		else {
			achieve_dollars_1 = Double.parseDouble(save.getString("achieve_dollars_1", ""));
		}
		if (save.getString("achieve_dollars_2", "").equals("")) {
			achieve_dollars_2 = 0;
		}
		else {
			achieve_dollars_2 = Double.parseDouble(save.getString("achieve_dollars_2", ""));
		}
		if (save.getString("achieve_dollars_3", "").equals("")) {
			achieve_dollars_3 = 0;
		}
		else {
			achieve_dollars_3 = Double.parseDouble(save.getString("achieve_dollars_3", ""));
		}
		if (save.getString("achieve_stonks_1", "").equals("")) {
			achieve_stonks_1 = 0;
		}
		else {
			achieve_stonks_1 = Double.parseDouble(save.getString("achieve_stonks_1", ""));
		}
		if (save.getString("achieve_stonks_2", "").equals("")) {
			achieve_stonks_2 = 0;
		}
		else {
			achieve_stonks_2 = Double.parseDouble(save.getString("achieve_stonks_2", ""));
		}
		if (save.getString("achieve_stonks_3", "").equals("")) {
			achieve_stonks_3 = 0;
		}
		else {
			achieve_stonks_3 = Double.parseDouble(save.getString("achieve_stonks_3", ""));
		}
		// The same asset font is loaded again for each text view.
		text_achieve.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		// All nine rows start in the pending color with elevation 10. Each earned achievement
		// later repaints its row in the completed color.
		_setCornerRadiuss(linear_check1, 35, 10, "#F44336");
		_setCornerRadiuss(linear_check2, 35, 10, "#F44336");
		_setCornerRadiuss(linear_check3, 35, 10, "#F44336");
		_setCornerRadiuss(linear_check4, 35, 10, "#F44336");
		_setCornerRadiuss(linear_check5, 35, 10, "#F44336");
		_setCornerRadiuss(linear_check6, 35, 10, "#F44336");
		_setCornerRadiuss(linear_check7, 35, 10, "#F44336");
		_setCornerRadiuss(linear_check8, 35, 10, "#F44336");
		_setCornerRadiuss(linear_check9, 35, 10, "#F44336");
		// Header strip: square corners and a higher elevation of 20. The fab is tinted with the
		// same color.
		_setCornerRadiuss(linear1, 0, 20, "#FF9800");
		_FabColor("#FF9800");
		// Three level achievements, at 10, 20 and 35, sit in rows 1, 4 and 7. The test "> or =="
		// means at least. If the threshold is met and the flag is 0, the row is marked, the reward
		// is added and the flag is set to 1.
		if ((level > 10 || level == 10) && achieve_lvl_1 == 0) {
			_setCornerRadiuss(linear_check1, 35, 10, "#4CAF50");
			check_1.setChecked(true);
			text_1.setBackgroundColor(0xFF4CAF50);
			check_1.setBackgroundColor(0xFF4CAF50);
			dollars = dollars + 1000;
			achieve_lvl_1 = 1;
			SketchwareUtil.showMessage(getApplicationContext(), "Achievement completed, +1000$");
			// The flag and the new balance are committed together at once, so the reward is
			// kept even if this screen is recreated or killed before the fab or back handler.
			save.edit().putString("achieve_level_1", String.valueOf((long)(achieve_lvl_1))).putString("dollars", String.valueOf((long)(dollars))).commit();
		}
		else {
			// A reward already paid is only shown again here; dollars is not changed.
			if (achieve_lvl_1 == 1) {
				_setCornerRadiuss(linear_check1, 35, 10, "#4CAF50");
				check_1.setChecked(true);
				text_1.setBackgroundColor(0xFF4CAF50);
				check_1.setBackgroundColor(0xFF4CAF50);
			}
		}
		// The level checks do not depend on each other. A first visit at level 20 with both flags
		// at 0 pays both: dollars + 1000 + 50000.
		if ((level > 20 || level == 20) && achieve_lvl_2 == 0) {
			_setCornerRadiuss(linear_check4, 35, 10, "#4CAF50");
			check_4.setChecked(true);
			text_4.setBackgroundColor(0xFF4CAF50);
			check_4.setBackgroundColor(0xFF4CAF50);
			dollars = dollars + 50000;
			achieve_lvl_2 = 1;
			SketchwareUtil.showMessage(getApplicationContext(), "Achievement completed, +50000$");
			save.edit().putString("achieve_level_2", String.valueOf((long)(achieve_lvl_2))).putString("dollars", String.valueOf((long)(dollars))).commit();
		}
		else {
			if (achieve_lvl_2 == 1) {
				_setCornerRadiuss(linear_check4, 35, 10, "#4CAF50");
				check_4.setChecked(true);
				text_4.setBackgroundColor(0xFF4CAF50);
				check_4.setBackgroundColor(0xFF4CAF50);
			}
		}
		// Reaching level 35 or more pays 1000000 once, shown in row 7.
		if ((level > 35 || level == 35) && achieve_lvl_3 == 0) {
			_setCornerRadiuss(linear_check7, 35, 10, "#4CAF50");
			check_7.setChecked(true);
			text_7.setBackgroundColor(0xFF4CAF50);
			check_7.setBackgroundColor(0xFF4CAF50);
			dollars = dollars + 1000000;
			achieve_lvl_3 = 1;
			SketchwareUtil.showMessage(getApplicationContext(), "Achievement completed, +1000000$");
			save.edit().putString("achieve_level_3", String.valueOf((long)(achieve_lvl_3))).putString("dollars", String.valueOf((long)(dollars))).commit();
		}
		else {
			if (achieve_lvl_3 == 1) {
				_setCornerRadiuss(linear_check7, 35, 10, "#4CAF50");
				check_7.setChecked(true);
				text_7.setBackgroundColor(0xFF4CAF50);
				check_7.setBackgroundColor(0xFF4CAF50);
			}
		}
		// The dollar checks run after the level checks, so level rewards count toward them.
		// Example: 60000 dollars at level 20, first visit: +1000 +50000 makes 111000. That passes
		// the 100 check (+250, 111250) and the 100000 check (+50000, 161250).
		if ((dollars > 100 || dollars == 100) && achieve_dollars_1 == 0) {
			_setCornerRadiuss(linear_check2, 35, 10, "#4CAF50");
			check_2.setChecked(true);
			text_2.setBackgroundColor(0xFF4CAF50);
			check_2.setBackgroundColor(0xFF4CAF50);
			dollars = dollars + 250;
			achieve_dollars_1 = 1;
			SketchwareUtil.showMessage(getApplicationContext(), "Achievement completed, +250$");
			save.edit().putString("achieve_dollars_1", String.valueOf((long)(achieve_dollars_1))).putString("dollars", String.valueOf((long)(dollars))).commit();
		}
		else {
			if (achieve_dollars_1 == 1) {
				_setCornerRadiuss(linear_check2, 35, 10, "#4CAF50");
				check_2.setChecked(true);
				text_2.setBackgroundColor(0xFF4CAF50);
				check_2.setBackgroundColor(0xFF4CAF50);
			}
		}
		// Dollar achievements at 100, 100000 and 1000000 sit in rows 2, 5 and 8. Each one compares
		// the running balance, including rewards added earlier in this method.
		if ((dollars > 100000 || dollars == 100000) && achieve_dollars_2 == 0) {
			_setCornerRadiuss(linear_check5, 35, 10, "#4CAF50");
			check_5.setChecked(true);
			text_5.setBackgroundColor(0xFF4CAF50);
			check_5.setBackgroundColor(0xFF4CAF50);
			dollars = dollars + 50000;
			achieve_dollars_2 = 1;
			SketchwareUtil.showMessage(getApplicationContext(), "Achievement completed, +50000$");
			save.edit().putString("achieve_dollars_2", String.valueOf((long)(achieve_dollars_2))).putString("dollars", String.valueOf((long)(dollars))).commit();
		}
		else {
			if (achieve_dollars_2 == 1) {
				_setCornerRadiuss(linear_check5, 35, 10, "#4CAF50");
				check_5.setChecked(true);
				text_5.setBackgroundColor(0xFF4CAF50);
				check_5.setBackgroundColor(0xFF4CAF50);
			}
		}
		// This check can be met by the level 35 reward of 1000000 alone, paid earlier in the same
		// visit.
		if ((dollars > 1000000 || dollars == 1000000) && achieve_dollars_3 == 0) {
			_setCornerRadiuss(linear_check8, 35, 10, "#4CAF50");
			check_8.setChecked(true);
			text_8.setBackgroundColor(0xFF4CAF50);
			check_8.setBackgroundColor(0xFF4CAF50);
			dollars = dollars + 500000;
			achieve_dollars_3 = 1;
			SketchwareUtil.showMessage(getApplicationContext(), "Achievement completed, +500000$");
			save.edit().putString("achieve_dollars_3", String.valueOf((long)(achieve_dollars_3))).putString("dollars", String.valueOf((long)(dollars))).commit();
		}
		else {
			if (achieve_dollars_3 == 1) {
				_setCornerRadiuss(linear_check8, 35, 10, "#4CAF50");
				check_8.setChecked(true);
				text_8.setBackgroundColor(0xFF4CAF50);
				check_8.setBackgroundColor(0xFF4CAF50);
			}
		}
		// The stonks achievements at 1, 50 and 500 sit in rows 3, 6 and 9. They compare the saved
		// stonks value, which no reward here changes.
		if ((stonks > 1 || stonks == 1) && achieve_stonks_1 == 0) {
			_setCornerRadiuss(linear_check3, 35, 10, "#4CAF50");
			check_3.setChecked(true);
			text_3.setBackgroundColor(0xFF4CAF50);
			check_3.setBackgroundColor(0xFF4CAF50);
			dollars = dollars + 1000;
			achieve_stonks_1 = 1;
			SketchwareUtil.showMessage(getApplicationContext(), "Achievement completed, +1000$");
			save.edit().putString("achieve_stonks_1", String.valueOf((long)(achieve_stonks_1))).putString("dollars", String.valueOf((long)(dollars))).commit();
		}
		else {
			if (achieve_stonks_1 == 1) {
				_setCornerRadiuss(linear_check3, 35, 10, "#4CAF50");
				check_3.setChecked(true);
				text_3.setBackgroundColor(0xFF4CAF50);
				check_3.setBackgroundColor(0xFF4CAF50);
			}
		}
		// Reaching 50 stonks pays 25000 once.
		if ((stonks > 50 || stonks == 50) && achieve_stonks_2 == 0) {
			_setCornerRadiuss(linear_check6, 35, 10, "#4CAF50");
			check_6.setChecked(true);
			text_6.setBackgroundColor(0xFF4CAF50);
			check_6.setBackgroundColor(0xFF4CAF50);
			dollars = dollars + 25000;
			achieve_stonks_2 = 1;
			SketchwareUtil.showMessage(getApplicationContext(), "Achievement completed, +25000$");
			save.edit().putString("achieve_stonks_2", String.valueOf((long)(achieve_stonks_2))).putString("dollars", String.valueOf((long)(dollars))).commit();
		}
		else {
			if (achieve_stonks_2 == 1) {
				_setCornerRadiuss(linear_check6, 35, 10, "#4CAF50");
				check_6.setChecked(true);
				text_6.setBackgroundColor(0xFF4CAF50);
				check_6.setBackgroundColor(0xFF4CAF50);
			}
		}
		// Reaching 500 stonks pays 1000000 once. Because this is the last check, the reward does
		// not count toward any dollar threshold until a later visit.
		if ((stonks > 500 || stonks == 500) && achieve_stonks_3 == 0) {
			_setCornerRadiuss(linear_check9, 35, 10, "#4CAF50");
			check_9.setChecked(true);
			text_9.setBackgroundColor(0xFF4CAF50);
			check_9.setBackgroundColor(0xFF4CAF50);
			dollars = dollars + 1000000;
			achieve_stonks_3 = 1;
			SketchwareUtil.showMessage(getApplicationContext(), "Achievement completed, +1000000$");
			save.edit().putString("achieve_stonks_3", String.valueOf((long)(achieve_stonks_3))).putString("dollars", String.valueOf((long)(dollars))).commit();
		}
		else {
			if (achieve_stonks_3 == 1) {
				_setCornerRadiuss(linear_check9, 35, 10, "#4CAF50");
				check_9.setChecked(true);
				text_9.setBackgroundColor(0xFF4CAF50);
				check_9.setBackgroundColor(0xFF4CAF50);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// The ad is shown before the activity switch starts. The save and navigation steps below
		// run either way.
		if (inter2 != null) {
			inter2.show();
		}
		// Same save and exit sequence as the fab handler. Each commit is a separate synchronous
		// write.
		save.edit().putString("dollars", String.valueOf((long)(dollars))).commit();
		save.edit().putString("power", String.valueOf((long)(power))).commit();
		save.edit().putString("stonks", String.valueOf(stonks)).commit();
		save.edit().putString("lvl", String.valueOf((long)(level))).commit();
		intent.setClass(getApplicationContext(), TwoActivityActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}
	
	@Override
	protected void onPostCreate(Bundle _savedInstanceState) {
		super.onPostCreate(_savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Timer thread with the activity.
		_timer.cancel();
	}
	
	
	public void _FabColor(final String _color) {
		// The string must be a color that Color.parseColor accepts, such as "#FF9800"; otherwise
		// it throws IllegalArgumentException.
		_fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(_color)));
	}
	
	
	/**
	 * Plain rounded background with no elevation change. The radius is cast to int, so 12.7
	 * becomes 12.
	 */
	public void _setCornerRadius(final View _view, final double _radius, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_radius);
		_view.setBackground(gd);
	}
	
	
	public void _circleRipple(final String _colorS, final View _view) {
		// A single empty state set matches every view state, so the ripple always uses this color.
		// With neither content nor a mask, the ripple is drawn unbounded.
		ColorStateList sl = new ColorStateList(new int [] [] {new int [] {}},new int[] {Color.parseColor(_colorS)});
		RippleDrawable rb = new RippleDrawable(sl,null,null);
		_view.setBackground(rb);
	}
	
	
	/**
	 * Rounded background plus elevation. The radius is kept as a float, unlike _setCornerRadius,
	 * and _shadow becomes the view's elevation.
	 */
	public void _setCornerRadiuss(final View _view, final double _radius, final double _shadow, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((float)_radius);
		_view.setElevation((float)_shadow);
		_view.setBackground(gd);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, both relative to the
		// window.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// Inclusive on both ends: for 3..5, nextInt(3) gives 0..2, and adding 3 gives 3..5. _max
		// must be at least _min, or the bound is not positive and nextInt throws.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The array can hold positions whose value is false, so only entries with true are copied,
		// as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the display density, for example 10 at density 2.0 gives
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
