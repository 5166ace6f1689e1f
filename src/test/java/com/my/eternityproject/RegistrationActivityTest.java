/*
 * Checks the ratings screen, opened from the main screen after a first game reaches level 2. Tests
 * either seed the ratings preferences directly or register through the name field, then read the
 * listed text or the stored map. They cover the order of the list, an empty name, and the way back
 * to the game.
 */
package com.my.eternityproject;

import static com.my.eternityproject.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
	
	/**
	 * This is the same preferences file the ratings screen reads, so entries put here appear in
	 * its list.
	 */
	private static SharedPreferences ratings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ratings", Context.MODE_PRIVATE);
	}
	
	/** Plays a first game to level 2 and opens the ratings from the main screen's button. */
	private static RegistrationActivity ratingsAtLevelTwo() {
		TwoActivityActivity game = launch();
		tap(game, 10);
		return open(RegistrationActivity.class, press(game, R.id.btn_ratings));
	}
	
	private static void register(RegistrationActivity screen, String name) {
		((EditText) screen.findViewById(R.id.edit_name)).setText(name);
		press(screen, R.id.btn_register);
	}
	
	@Test
	public void registeredNamesAreListedHighestLevelFirst() {
		// Levels are stored as whole-number strings because the list parses each value with
		// Long.parseLong.
		ratings().edit().putString("Ann", "1").putString("Cid", "7").commit();
		RegistrationActivity screen = ratingsAtLevelTwo();
		assertEquals("Cid - Level: 7\nAnn - Level: 1", text(screen, R.id.text_ratings));
		register(screen, "Bob");
		// Bob takes the saved level 2 and lands between levels 7 and 1.
		assertEquals("Cid - Level: 7\nBob - Level: 2\nAnn - Level: 1", text(screen, R.id.text_ratings));
	}
	
	@Test
	public void anEmptyNameIsNotStored() {
		RegistrationActivity screen = ratingsAtLevelTwo();
		register(screen, "");
		assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
		assertTrue(ratings().getAll().isEmpty());
	}
	
	@Test
	public void backReturnsToTheGameAsItWas() {
		RegistrationActivity screen = ratingsAtLevelTwo();
		register(screen, "Bob");
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		TwoActivityActivity game = open(TwoActivityActivity.class, shadowOf(screen).getNextStartedActivity());
		// The target of 20 and level 2 show that registering left the game's progress unchanged.
		assertEquals("20", text(game, R.id.text_click));
		assertEquals("Level: 2", text(game, R.id.text_level));
		RegistrationActivity again = open(RegistrationActivity.class, press(game, R.id.btn_ratings));
		assertEquals(TwoActivityActivity.class.getName(), press(again, R.id._fab).getComponent().getClassName());
		assertTrue(again.isFinishing());
	}
}
