/*
 * A tap-counter game screen: each tap on linear2 takes power away from a countdown held in money,
 * and reaching zero or below raises the level, doubles the target held in click, shows an
 * interstitial ad and pops up a success dialog. Each tap also adds stonks to dollars. All values
 * are kept as strings in the "save_progress" SharedPreferences, and initializeLogic reads them
 * back over its defaults when the screen opens. The tap handler and the three navigation buttons
 * write the values before leaving, because each navigation calls finish(). Ads are loaded in
 * initializeLogic, onPostCreate and onResume.
 */
package com.my.eternityproject;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.FirebaseApp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TwoActivityActivity extends AppCompatActivity {
	
	private AdView adview1;
	private AdListener _interstitial_ad_listener;
	
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private ProgressBar progressbar1;
	private ImageView achieve_btn;
	private ImageView upgrade_btn;
	private TextView txt_btn_click;
	private TextView text_click;
	private TextView text_stonks;
	private TextView text_dollars;
	private TextView text_power;
	private TextView text_level;
	private ImageView btn_ratings;
	private InterstitialAd interstitial;
	
	private Timer _timer = new Timer();
	
	/**
	 * money counts down the taps left in the current level, and click is that level's full target,
	 * used as the progress bar maximum; dollars grows by stonks on each tap.
	 */
	private double money = 0;
	private double click = 0;
	private double level = 0;
	private double dollars = 0;
	private double power = 0;
	private double stonks = 0;
	
	private SharedPreferences save;
	private ArrayList<String> achieve = new ArrayList<>();
	
	private AlertDialog.Builder exit_dialog;
	private Intent intent = new Intent();
	private TimerTask timer;
	private ObjectAnimator animx = new ObjectAnimator();
	private ObjectAnimator animy = new ObjectAnimator();
	private ObjectAnimator diagonaltranslate = new ObjectAnimator();
	private ObjectAnimator alpha = new ObjectAnimator();
	private ObjectAnimator dialog = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.two_activity);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		progressbar1 = findViewById(R.id.progressbar1);
		achieve_btn = findViewById(R.id.achieve_btn);
		upgrade_btn = findViewById(R.id.upgrade_btn);
		btn_ratings = findViewById(R.id.btn_ratings);
		txt_btn_click = findViewById(R.id.txt_btn_click);
		linear5 = findViewById(R.id.linear5);
		text_dollars = findViewById(R.id.text_dollars);
		text_click = findViewById(R.id.text_click);
		text_stonks = findViewById(R.id.text_stonks);
		text_power = findViewById(R.id.text_power);
		text_level = findViewById(R.id.text_level);
		adview1 = findViewById(R.id.adview1);
		exit_dialog = new AlertDialog.Builder(this);
		save = getSharedPreferences("save_progress", Activity.MODE_PRIVATE);
		
		// One tap: animate the label, subtract power, credit stonks, handle a level-up, then
		// persist every value.
		linear2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				progressbar1.setMax((int)(click));
				progressbar1.setProgress((int)(money));
				// The two shared animators scale the label from 1 to 1.5 over 100 ms, and REVERSE
				// with one repeat brings it back, so each pulse lasts 200 ms.
				animx.setTarget(txt_btn_click);
				animx.setPropertyName("scaleX");
				animx.setFloatValues(1, 1.5f);
				animx.setDuration(100);
				animx.setRepeatMode(ObjectAnimator.REVERSE);
				animx.setRepeatCount(1);
				animy.setTarget(txt_btn_click);
				animy.setPropertyName("scaleY");
				animy.setFloatValues(1, 1.5f);
				animy.setDuration(100);
				animy.setRepeatMode(ObjectAnimator.REVERSE);
				animy.setRepeatCount(1);
				animx.start();
				animy.start();
				money -= power;
				text_click.setText(String.valueOf((long)(money)));
				// The label shows dollars + stonks before the addition on the next line, so it
				// already matches the new total; the long cast drops the fraction, so with stonks
				// 0.1 the label stays at 0$ until the total passes a whole number.
				text_dollars.setText((String.valueOf((long)(dollars + stonks))).concat("$"));
				dollars += stonks;
				// Level-up example: with click 10, money 10 and power 3, taps give 7, 4, 1, then
				// -2. That enters this branch, and money resets to 20 with the overshoot
				// discarded.
				if (money == 0 || money < 0) {
					interstitial.show();
					// The label and level text are set from click * 2 and level + 1 before those
					// fields change a few lines below, so the display and the fields agree.
					text_click.setText(String.valueOf((long)(click * 2)));
					text_level.setText("Level: ".concat(new DecimalFormat("0").format((long)(level + 1))));
					money = click * 2;
					level += 1;
					click *= 2;
					progressbar1.setMax((int)(money));
					// Success dialog from R.layout.dialog; the window background is made
					// transparent so the rounded GradientDrawable corners of linear_content are
					// what shows.
					final AlertDialog sucess = new AlertDialog.Builder(TwoActivityActivity.this).create();
					View inflate = getLayoutInflater().inflate(R.layout.dialog, null);
					sucess.setView(inflate);
					// Window features have to be requested before the dialog's content is created,
					// which happens on show() further down.
					sucess.requestWindowFeature(Window.FEATURE_NO_TITLE);
					sucess.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					
					LinearLayout linear_bg = inflate.findViewById(R.id.linear_bg);//background
					LinearLayout linear_content = inflate.findViewById(R.id.linear_content);
					Button button = inflate.findViewById(R.id.button1);
					ImageView imageView = inflate.findViewById(R.id.imageview1);
					//GradientDrawable for linear_content
					GradientDrawable content_gd = new GradientDrawable();
					content_gd.setColor(Color.parseColor("#4CAF50"));//Set content color
					content_gd.setCornerRadius(35);
					linear_content.setBackground(content_gd);
					//GradientDrawable for button
					GradientDrawable button_gd = new GradientDrawable();
					button_gd.setColor(Color.parseColor("#FFFFFF"));//Set button color
					button_gd.setCornerRadius(45);
					button.setBackground(button_gd);
					//image view with elevation
					imageView.setElevation(10);
					
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							sucess.dismiss();
						}
					});
					sucess.show();
					// Called after show() so the bounce animation runs on a visible image.
					_rotate(imageView);
				}
				// Six separate synchronous commits on the UI thread. Every value except stonks
				// goes through a long cast, so a dollars total of 0.5 is stored as 0, while stonks
				// keeps its fraction, such as 0.1.
				save.edit().putString("money", String.valueOf((long)(money))).commit();
				save.edit().putString("lvl", String.valueOf((long)(level))).commit();
				save.edit().putString("clicks", String.valueOf((long)(click))).commit();
				save.edit().putString("dollars", String.valueOf((long)(dollars))).commit();
				save.edit().putString("power", String.valueOf((long)(power))).commit();
				save.edit().putString("stonks", String.valueOf((stonks))).commit();
			}
		});
		
		achieve_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The shared intent field is retargeted on each navigation. money and clicks are
				// not written here because they only change in the tap handler, which has already
				// saved them.
				intent.setClass(getApplicationContext(), AchieveActivity.class);
				save.edit().putString("dollars", String.valueOf((long)(dollars))).commit();
				save.edit().putString("power", String.valueOf((long)(power))).commit();
				save.edit().putString("stonks", String.valueOf((stonks))).commit();
				save.edit().putString("lvl", String.valueOf((level))).commit();
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				// finish() removes this screen, so its state carries over only through the values
				// committed just above.
				finish();
			}
		});
		
		upgrade_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// As with the achievements button, level, money and clicks were already saved by
				// the last tap.
				intent.setClass(getApplicationContext(), UpgradeActivity.class);
				save.edit().putString("dollars", String.valueOf((long)(dollars))).commit();
				save.edit().putString("power", String.valueOf((long)(power))).commit();
				save.edit().putString("stonks", String.valueOf((stonks))).commit();
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				finish();
			}
		});
		
		btn_ratings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// These writes skip the long cast, so fractional values such as dollars 12.5 are
				// stored as they are; Double.parseDouble on reload reads either form.
				intent.setClass(getApplicationContext(), RegistrationActivity.class);
				save.edit().putString("lvl", String.valueOf((level))).commit();
				save.edit().putString("clicks", String.valueOf((click))).commit();
				save.edit().putString("dollars", String.valueOf((dollars))).commit();
				save.edit().putString("power", String.valueOf((power))).commit();
				save.edit().putString("stonks", String.valueOf((stonks))).commit();
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				finish();
			}
		});
		
		// The callbacks are empty, so loading, failing or closing an ad changes nothing in the
		// game state.
		_interstitial_ad_listener = new AdListener() {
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
	
	/**
	 * Sets up ads, applies default game values, then overwrites them with any saved strings and
	 * styles the views.
	 */
	private void initializeLogic() {
		interstitial = new InterstitialAd(getApplicationContext());
		interstitial.setAdListener(_interstitial_ad_listener);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		progressbar1.setProgress((int)(money));
		progressbar1.setMax((int)(click));
		// A fresh game starts with a target of 10 taps at level 1.
		click = 10;
		money = 10;
		level = 1;
		// An empty dollars entry is taken to mean no saved game. The else branch parses power and
		// stonks as well, so it needs those keys whenever dollars exists. Every save path in this
		// class writes the three together; Double.parseDouble("") would throw
		// NumberFormatException.
		if (save.getString("dollars", "").equals("")) {
			dollars = 0;
			
			power = 1;
			
			stonks = 0.1d;
		}
		else {
			dollars = Double.parseDouble(save.getString("dollars", ""));
			
			power = Double.parseDouble(save.getString("power", ""));
			
			stonks = Double.parseDouble(save.getString("stonks", ""));
		}
		
		text_click.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_level.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		txt_btn_click.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_dollars.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_power.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_stonks.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		// Each anonymous GradientDrawable subclass sets a 90 px corner radius and a fill colour
		// and returns itself, so it can be built inline as a pill-shaped background.
		achieve_btn.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(90, 0xFFFF9800));
		upgrade_btn.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(90, 0xFF009688));
		btn_ratings.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(90, 0xFFE91E63));
		achieve_btn.setElevation(10);
		upgrade_btn.setElevation(10);
		btn_ratings.setElevation(10);
		// Each key is read on its own; if it is missing, the field keeps the default above and the
		// label keeps its layout text.
		if (!save.getString("money", "").equals("")) {
			money = Double.parseDouble(save.getString("money", ""));
			text_click.setText(save.getString("money", ""));
		}
		if (!save.getString("lvl", "").equals("")) {
			level = Double.parseDouble(save.getString("lvl", ""));
			// DecimalFormat("0") rounds the parsed value, so a level saved as "3.0" shows as
			// "Level: 3".
			text_level.setText("Level: ".concat(new DecimalFormat("0").format(Double.parseDouble(save.getString("lvl", "")))));
		}
		if (!save.getString("clicks", "").equals("")) {
			click = Double.parseDouble(save.getString("clicks", ""));
		}
		if (!save.getString("dollars", "").equals("")) {
			dollars = Double.parseDouble(save.getString("dollars", ""));
			text_dollars.setText(new DecimalFormat("0").format(Double.parseDouble(save.getString("dollars", ""))).concat("$"));
		}
		if (!save.getString("power", "").equals("")) {
			power = Double.parseDouble(save.getString("power", ""));
			text_power.setText("Power: ".concat(new DecimalFormat("0").format(Double.parseDouble(save.getString("power", "")))));
		}
		if (!save.getString("stonks", "").equals("")) {
			stonks = Double.parseDouble(save.getString("stonks", ""));
			// Profit keeps one decimal, matching the fractional stonks values such as 0.1.
			text_stonks.setText("Profit: ".concat(new DecimalFormat("0.0").format(Double.parseDouble(save.getString("stonks", ""))).concat("$")));
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// The builder is reused on every back press, so the title and buttons are simply set again
		// each time.
		exit_dialog.setTitle("Are you sure you want to log out?");
		exit_dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// finishAffinity closes this activity and the ones below it in the task that share
				// its affinity.
				finishAffinity();
			}
		});
		// "No" only dismisses the dialog; the game keeps running.
		exit_dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
			}
		});
		exit_dialog.create().show();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Resyncs the progress bar each time the screen becomes visible, using the current click
		// and money.
		progressbar1.setMax((int)(click));
		progressbar1.setProgress((int)(money));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		progressbar1.setMax((int)(click));
		progressbar1.setProgress((int)(money));
		// Builds and loads a new interstitial on each resume, replacing the previous instance; the
		// tap handler shows whichever instance is current.
		interstitial = new InterstitialAd(getApplicationContext());
		interstitial.setAdListener(_interstitial_ad_listener);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
	}
	
	@Override
	protected void onPostCreate(Bundle _savedInstanceState) {
		super.onPostCreate(_savedInstanceState);
		// Runs after onCreate has finished, so this banner and interstitial request is made on top
		// of the ones from initializeLogic.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		interstitial = new InterstitialAd(getApplicationContext());
		interstitial.setAdListener(_interstitial_ad_listener);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A Timer owns a background thread from the moment it is constructed, and cancel stops it
		// with the activity.
		_timer.cancel();
	}
	
	/**
	 * Swings the view from -60 degrees back to 0 over one second with a bounce. Because it reuses
	 * the shared dialog animator, a second call retargets and restarts it.
	 */
	public void _rotate(final View _view) {
		dialog.setTarget(_view);
		dialog.setPropertyName("rotation");
		dialog.setFloatValues(-60, 0);
		dialog.setDuration(1000);
		dialog.setInterpolator(new BounceInterpolator());
		dialog.start();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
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
		Random random = new Random();
		// The bound is inclusive: for 1 and 6, nextInt(6) gives 0 to 5 and the result is 1 to 6.
		// If max is below min, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can also hold false entries for positions that were unchecked, so
			// only true values are kept, and their positions are returned as doubles.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the current display density, so 10 dp is 20 px at density 2.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
