/*
 * Exercises the main screen from the launcher start: its first-start values, taps on the target,
 * the level-up dialog, a restart from saved progress, the three buttons that leave it, and the
 * back dialog. Results are read from the on-screen texts, the save_progress preferences and the
 * progress bar. A second launch within one test reads what the first launch saved.
 */
package com.my.eternityproject;

import static com.my.eternityproject.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TwoActivityActivityTest {
	
	/**
	 * The bar's max is the current level's target, and its progress is the number of taps still
	 * needed, the same value text_click shows.
	 */
	private static void assertBar(TwoActivityActivity game, int max, int progress) {
		ProgressBar bar = game.findViewById(R.id.progressbar1);
		assertEquals(max, bar.getMax());
		assertEquals(progress, bar.getProgress());
	}
	
	@Test
	public void firstStartShowsTheLayoutDefaults() {
		TwoActivityActivity game = launch();
		assertEquals("10", text(game, R.id.text_click));
		assertEquals("Level: 1", text(game, R.id.text_level));
		assertEquals("0$", text(game, R.id.text_dollars));
		assertEquals("Power: 1", text(game, R.id.text_power));
		assertEquals("Profit: 0.1$", text(game, R.id.text_stonks));
		assertBar(game, 10, 10);
	}
	
	@Test
	public void tapsLowerTheTargetAndSaveProgress() {
		TwoActivityActivity game = launch();
		tap(game, 3);
		assertEquals("7", text(game, R.id.text_click));
		// Every tap saves all six keys; only money changes here, and 10 minus 3 taps gives 7.
		assertEquals("7", save().getString("money", ""));
		assertEquals("1", save().getString("lvl", ""));
		assertEquals("10", save().getString("clicks", ""));
		assertEquals("0", save().getString("dollars", ""));
		assertEquals("1", save().getString("power", ""));
		assertEquals("0.1", save().getString("stonks", ""));
	}
	
	@Test
	public void theTapThatReachesZeroLevelsUpAndOpensTheDialog() {
		TwoActivityActivity game = launch();
		// The tenth tap takes the target from 10 to 0, which raises the level to 2 and sets a new
		// target of 20.
		tap(game, 10);
		assertEquals("20", text(game, R.id.text_click));
		assertEquals("Level: 2", text(game, R.id.text_level));
		assertEquals("2", save().getString("lvl", ""));
		assertEquals("20", save().getString("clicks", ""));
		Dialog success = ShadowDialog.getLatestDialog();
		assertTrue(success.isShowing());
		success.findViewById(R.id.button1).performClick();
		assertFalse(success.isShowing());
	}
	
	@Test
	public void aSecondStartShowsWhatWasSaved() {
		// Ten taps level up, the last two lower the new target from 20 to 18, and the second
		// launch shows that saved state.
		tap(launch(), 12);
		TwoActivityActivity again = launch();
		assertEquals("18", text(again, R.id.text_click));
		assertEquals("Level: 2", text(again, R.id.text_level));
		assertEquals("1$", text(again, R.id.text_dollars));
		assertBar(again, 20, 18);
	}
	
	private static void leaveBy(int button, Class<? extends Activity> screen) {
		// The test calls this three times, so clearing first makes each call start a fresh game.
		save().edit().clear().commit();
		TwoActivityActivity game = launch();
		Intent sent = press(game, button);
		assertTrue(game.isFinishing());
		// The value is compared as a double with zero tolerance, so a saved "1" or "1.0" both
		// pass.
		assertEquals(1, Double.parseDouble(save().getString("power", "")), 0);
		// The screen opens from the intent that the button sent and the progress just saved.
		open(screen, sent);
	}
	
	@Test
	public void eachButtonSavesAndStartsItsScreenAndFinishes() {
		leaveBy(R.id.achieve_btn, AchieveActivity.class);
		leaveBy(R.id.upgrade_btn, UpgradeActivity.class);
		leaveBy(R.id.btn_ratings, RegistrationActivity.class);
	}
	
	@Test
	public void backAsksToLogOut() {
		TwoActivityActivity game = launch();
		game.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to log out?", shadowOf(ask).getTitle().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets the dialog's click handling finish before the state is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		// The negative answer keeps the game open; the positive answer, below, finishes it.
		assertFalse(game.isFinishing());
		game.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}
}
