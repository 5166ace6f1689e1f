package com.my.eternityproject;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Ratings screen. The player registers a name with the level the main screen saved, and every
 * registered name is listed with its level, highest first.
 */
public class RegistrationActivity extends AppCompatActivity {
	
	private FloatingActionButton _fab;
	private EditText edit_name;
	private Button btn_register;
	private TextView text_ratings;
	
	private Intent intent = new Intent();
	private SharedPreferences save;
	// Key: the registered name. Value: its level as a whole number.
	private SharedPreferences ratings;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.registration);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		edit_name = findViewById(R.id.edit_name);
		btn_register = findViewById(R.id.btn_register);
		text_ratings = findViewById(R.id.text_ratings);
		save = getSharedPreferences("save_progress", Activity.MODE_PRIVATE);
		ratings = getSharedPreferences("ratings", Activity.MODE_PRIVATE);
		
		btn_register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String name = edit_name.getText().toString().trim();
				if (name.equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Enter your name");
				}
				else {
					// The ratings button saves the level as a double such as "2.0".
					ratings.edit().putString(name, String.valueOf((long)(Double.parseDouble(save.getString("lvl", ""))))).commit();
					_showRatings();
				}
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				onBackPressed();
			}
		});
	}
	
	private void initializeLogic() {
		text_ratings.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/my_fonts.ttf"), Typeface.NORMAL);
		_showRatings();
	}
	
	@Override
	public void onBackPressed() {
		// Nothing is saved here: this screen changes no progress.
		intent.setClass(getApplicationContext(), TwoActivityActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		finish();
	}
	
	/**
	 * Lists the names one a line, highest level first; equal levels keep the names' order.
	 */
	public void _showRatings() {
		ArrayList<Map.Entry<String, Object>> list = new ArrayList<>(new TreeMap<String, Object>(ratings.getAll()).entrySet());
		list.sort(new Comparator<Map.Entry<String, Object>>() {
			@Override
			public int compare(Map.Entry<String, Object> _a, Map.Entry<String, Object> _b) {
				return Long.compare(Long.parseLong(_b.getValue().toString()), Long.parseLong(_a.getValue().toString()));
			}
		});
		String text = "";
		for (Map.Entry<String, Object> entry : list) {
			text = text.concat(entry.getKey()).concat(" - Level: ").concat(entry.getValue().toString()).concat("\n");
		}
		text_ratings.setText(text.trim());
	}
}
