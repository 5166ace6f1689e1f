/*
 * Shop screen of a clicker game that loads the balance (dollars), power and profit per click
 * (stonks) from the "save_progress" preferences, lets the player trade dollars for power or
 * profit, and writes the three values back on leaving. Every purchase listener works on the same
 * three fields: it checks the balance against its price, deducts it, adds the gain and refreshes
 * the matching labels. initialize must run before initializeLogic, because the latter reads from
 * the preferences object and labels that initialize looks up. The floating button and the back key
 * both save and then open TwoActivityActivity, finishing this screen.
 */
package com.my.eternityproject;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class UpgradeActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private LinearLayout linear2;
	private LinearLayout linear1;
	private TextView text_magazine;
	private LinearLayout linear3;
	private TextView text_dollars;
	private TextView text_stonks;
	private TextView text_power;
	private ScrollView vscroll3;
	private LinearLayout linear4;
	private Button btn_doubleclick_1;
	private Button btn_doubleclick_10;
	private Button btn_doubleclick_100;
	private Button btn_doubleclick_max;
	private Button btn_stonks_0_1;
	private Button btn_stonks_1;
	private Button btn_stonks_10;
	private Button btn_stonks_max;
	
	private FloatingActionButton _fab;
	
	/**
	 * Balance, power and profit hold the live game state; every listener reads and changes these
	 * fields, and they are stored again only when the screen is left.
	 */
	private double dollars = 0;
	private double power = 0;
	private double stonks = 0;
	/**
	 * Number of power or profit upgrades the max buttons buy; both are computed once in
	 * initializeLogic from the balance at load and stay 0 when that balance was too small.
	 */
	private double max_double = 0;
	private double max_stonks = 0;
	/**
	 * One Intent is reused by both exit paths, which only set its target class before starting it.
	 */
	private Intent intent = new Intent();
	private SharedPreferences save;
	private TimerTask timer;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.upgrade);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		
		linear2 = findViewById(R.id.linear2);
		linear1 = findViewById(R.id.linear1);
		text_magazine = findViewById(R.id.text_magazine);
		linear3 = findViewById(R.id.linear3);
		text_dollars = findViewById(R.id.text_dollars);
		text_stonks = findViewById(R.id.text_stonks);
		text_power = findViewById(R.id.text_power);
		vscroll3 = findViewById(R.id.vscroll3);
		linear4 = findViewById(R.id.linear4);
		btn_doubleclick_1 = findViewById(R.id.btn_doubleclick_1);
		btn_doubleclick_10 = findViewById(R.id.btn_doubleclick_10);
		btn_doubleclick_100 = findViewById(R.id.btn_doubleclick_100);
		btn_doubleclick_max = findViewById(R.id.btn_doubleclick_max);
		btn_stonks_0_1 = findViewById(R.id.btn_stonks_0_1);
		btn_stonks_1 = findViewById(R.id.btn_stonks_1);
		btn_stonks_10 = findViewById(R.id.btn_stonks_10);
		btn_stonks_max = findViewById(R.id.btn_stonks_max);
		// Opened here so that initializeLogic, which runs next, can read the saved progress from
		// it.
		save = getSharedPreferences("save_progress", Activity.MODE_PRIVATE);
		
		btn_doubleclick_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Balances only change by whole prices here, so "more than 24" means "at least
				// 25", the price of one power; the 10 and 100 tiers follow the same pattern at 250
				// and 2500.
				if (dollars > 24) {
					power++;
					dollars = dollars - 25;
					text_dollars.setText(String.valueOf((long)(dollars)).concat("$"));
					text_power.setText("Power: ".concat(String.valueOf((long)(power))));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Not enough money");
				}
			}
		});
		
		btn_doubleclick_10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (dollars > 249) {
					power = power + 10;
					dollars = dollars - 250;
					text_dollars.setText(String.valueOf((long)(dollars)).concat("$"));
					text_power.setText("Power: ".concat(String.valueOf((long)(power))));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Not enough money");
				}
			}
		});
		
		btn_doubleclick_100.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (dollars > 2499) {
					power = power + 100;
					dollars = dollars - 2500;
					text_dollars.setText(String.valueOf((long)(dollars)).concat("$"));
					text_power.setText("Power: ".concat(String.valueOf((long)(power))));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Not enough money");
				}
			}
		});
		
		btn_doubleclick_max.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The label's count comes from the balance at load, so its full price is checked
				// again here: another purchase since then can leave too little.
				if (dollars > 24 && dollars >= (long)(max_double) * 25) {
					power = power + (long)(max_double);
					dollars = dollars - (long)(max_double) * 25;
					text_dollars.setText(String.valueOf((long)(dollars)).concat("$"));
					text_power.setText("Power: ".concat(String.valueOf((long)(power))));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Not enough money");
				}
			}
		});
		
		btn_stonks_0_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Profit costs 500 dollars per whole unit in every tier: 0.1 for 50, 1 for 500 and
				// 10 for 5000.
				if (dollars > 49) {
					stonks = stonks + 0.1;
					dollars = dollars - 50;
					text_dollars.setText(String.valueOf((long)(dollars)).concat("$"));
					// The "0.0" pattern hides rounding error from the repeated 0.1 additions:
					// three purchases give 0.30000000000000004, shown as 0.3.
					text_stonks.setText("Profit: ".concat(new DecimalFormat("0.0").format(stonks).concat(" $/click")));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Not enough money");
				}
			}
		});
		
		btn_stonks_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (dollars > 499) {
					stonks++;
					dollars = dollars - 500;
					text_dollars.setText(String.valueOf((long)(dollars)).concat("$"));
					text_stonks.setText("Profit: ".concat(new DecimalFormat("0.0").format(stonks).concat(" $/click")));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Not enough money");
				}
			}
		});
		
		btn_stonks_10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (dollars > 4999) {
					stonks = stonks + 10;
					dollars = dollars - 5000;
					text_dollars.setText(String.valueOf((long)(dollars)).concat("$"));
					text_stonks.setText("Profit: ".concat(new DecimalFormat("0.0").format(stonks).concat(" $/click")));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Not enough money");
				}
			}
		});
		
		btn_stonks_max.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// As for max power, the whole price on the label must still be affordable.
				if (dollars > 499 && dollars >= (long)(max_stonks) * 500) {
					// The count is truncated before both the gain and the price, so a max_stonks
					// of 2.6 buys 2 units for 1000 dollars.
					stonks = stonks + (long)(max_stonks);
					dollars = dollars - (long)(max_stonks) * 500;
					text_dollars.setText(String.valueOf((long)(dollars)).concat("$"));
					text_stonks.setText("Profit: ".concat(new DecimalFormat("0.0").format(stonks).concat(" $/click")));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Not enough money");
				}
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each value is committed separately and synchronously, and all are written before
				// the next screen is started; dollars and power are stored as whole numbers,
				// profit as its full decimal text.
				save.edit().putString("dollars", String.valueOf((long)(dollars))).commit();
				save.edit().putString("power", String.valueOf((long)(power))).commit();
				save.edit().putString("stonks", String.valueOf((stonks))).commit();
				intent.setClass(getApplicationContext(), TwoActivityActivity.class);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				// Finishing removes this screen, so returning from TwoActivityActivity does not
				// come back here.
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// Each of the three keys must already hold a number string, since the parsed value becomes
		// the starting state with no other check.
		dollars = Double.parseDouble(save.getString("dollars", ""));
		power = Double.parseDouble(save.getString("power", ""));
		stonks = Double.parseDouble(save.getString("stonks", ""));
		text_dollars.setText(String.valueOf((long)(dollars)).concat("$"));
		text_power.setText("Power: ".concat(String.valueOf((long)(power))));
		text_stonks.setText("Profit: ".concat(new DecimalFormat("0.0").format(stonks).concat(" $/click")));
		// The max labels are set only here, from the balance at load time. Example: 130 dollars
		// gives max_double 5.2, and the label reads "5 for 125$"; the max buttons buy only that.
		if (dollars > 24) {
			max_double = dollars / 25;
			btn_doubleclick_max.setText("Increase power by".concat(String.valueOf((long)(max_double)).concat(
			" for\n".concat(String.valueOf((long)(max_double) * 25).concat(
			"$")))));
		}
		if (dollars > 499) {
			max_stonks = dollars / 500;
			btn_stonks_max.setText("Increase profit by".concat(String.valueOf((long)(max_stonks)).concat(
			" for\n".concat(String.valueOf((long)(max_stonks) * 500).concat(
			"$")))));
		}
		text_magazine.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_dollars.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_stonks.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		text_power.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		btn_doubleclick_1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		btn_doubleclick_10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		btn_doubleclick_100.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		btn_stonks_0_1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		btn_stonks_1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		btn_stonks_10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		btn_doubleclick_max.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		btn_stonks_max.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		// Purple marks the power buttons and orange the profit buttons; the radius and elevation
		// are raw pixel values, as _setCornerRadiuss passes them straight through.
		_setCornerRadiuss(btn_doubleclick_1, 35, 10, "#7B1FA2");
		_setCornerRadiuss(btn_doubleclick_10, 35, 10, "#7B1FA2");
		_setCornerRadiuss(btn_doubleclick_100, 35, 10, "#7B1FA2");
		_setCornerRadiuss(btn_doubleclick_max, 35, 10, "#7B1FA2");
		_setCornerRadiuss(btn_stonks_0_1, 35, 10, "#FF6F00");
		_setCornerRadiuss(btn_stonks_1, 35, 10, "#FF6F00");
		_setCornerRadiuss(btn_stonks_10, 35, 10, "#FF6F00");
		_setCornerRadiuss(btn_stonks_max, 35, 10, "#FF6F00");
		_FabColor("#009688");
		// Buttons are disabled only here, from the balance at load; purchases made on this screen
		// neither disable nor re-enable them, so the listeners keep their own balance checks.
		if (dollars < 25) {
			btn_doubleclick_1.setEnabled(false);
			btn_doubleclick_1.setAlpha(0.3f);
			btn_doubleclick_max.setEnabled(false);
			btn_doubleclick_max.setAlpha(0.3f);
		}
		if (dollars < 250) {
			btn_doubleclick_10.setEnabled(false);
			btn_doubleclick_10.setAlpha(0.3f);
		}
		if (dollars < 2500) {
			btn_doubleclick_100.setEnabled(false);
			btn_doubleclick_100.setAlpha(0.3f);
		}
		if (dollars < 50) {
			btn_stonks_0_1.setEnabled(false);
			btn_stonks_0_1.setAlpha(0.3f);
		}
		// The max profit button shares the 500 threshold with the single-unit button because
		// max_stonks is only set when at least one unit is affordable.
		if (dollars < 500) {
			btn_stonks_1.setEnabled(false);
			btn_stonks_1.setAlpha(0.3f);
			btn_stonks_max.setEnabled(false);
			btn_stonks_max.setAlpha(0.3f);
		}
		if (dollars < 5000) {
			btn_stonks_10.setEnabled(false);
			btn_stonks_10.setAlpha(0.3f);
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		save.edit().putString("dollars", String.valueOf((long)(dollars))).commit();
		save.edit().putString("power", String.valueOf((long)(power))).commit();
		save.edit().putString("stonks", String.valueOf((stonks))).commit();
		intent.setClass(getApplicationContext(), TwoActivityActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	/**
	 * The colour must be a string Color.parseColor accepts, such as "#009688", or that call throws
	 * IllegalArgumentException.
	 */
	public void _FabColor(final String _color) {
		_fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(_color)));
	}
	
	
	/**
	 * The radius is cast to int before use, so a value of 12.7 gives corners of 12 pixels.
	 */
	public void _setCornerRadius(final View _view, final double _radius, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_radius);
		_view.setBackground(gd);
	}
	
	
	/**
	 * With neither content nor mask, the RippleDrawable draws an unbounded ripple in the given
	 * colour, and it replaces the view's whole background.
	 */
	public void _circleRipple(final String _color, final View _view) {
		ColorStateList rippleColor = new ColorStateList(
				new int[][] {new int[] {}},
				new int[] {Color.parseColor(_color)}
		);
		android.graphics.drawable.RippleDrawable ripdrb = new android.graphics.drawable.RippleDrawable(
				rippleColor,
				null,
				null
		);
		_view.setBackground(ripdrb);
	}
	
	
	/**
	 * Replaces the background with a flat rounded fill and sets the elevation from the shadow
	 * argument; both numbers are used as pixels, not dp.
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
		// Shown through the application context as a short toast; the listeners above use
		// SketchwareUtil.showMessage instead.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow gives coordinates relative to the window, not the screen, in pixels;
		// index 0 is x.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		// Index 1 of the same array is the y coordinate.
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive: with min 1 and max 6, nextInt(6) yields 0 to 5, shifted to 1
		// to 6; max below min makes the bound zero or negative and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can also hold positions whose value is false, so only entries marked
		// true are copied, in key order.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the current display density; at density 2.0, an input of 16
		// returns 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Reports the current display metrics in pixels, which follow the present orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
