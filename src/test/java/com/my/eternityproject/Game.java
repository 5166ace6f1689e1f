package com.my.eternityproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as its users do: the launcher start, taps on views, and the intents they send. */
final class Game {
	
	static SharedPreferences save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("save_progress", Context.MODE_PRIVATE);
	}
	
	/** Starts the activity that the manifest names as the launcher. */
	static TwoActivityActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(TwoActivityActivity.class.getName(), start.getComponent().getClassName());
		return open(TwoActivityActivity.class, start);
	}
	
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
	
	/** Clicks the view and returns the intent of the screen it started, or null. */
	static Intent press(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}
	
	/** Taps the main screen's target. */
	static void tap(TwoActivityActivity game, int times) {
		for (int i = 0; i < times; i++) {
			game.findViewById(R.id.linear2).performClick();
		}
	}
	
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	/** A saved game as the main screen writes it. */
	static void saved(String dollars, String power, String stonks, String lvl) {
		save().edit().putString("dollars", dollars).putString("power", power).putString("stonks", stonks)
				.putString("lvl", lvl).putString("money", "10").putString("clicks", "10").commit();
	}
}
