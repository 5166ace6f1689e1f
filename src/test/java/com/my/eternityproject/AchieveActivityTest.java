/*
 * Checks the achievements screen, opened from the main screen's button after a saved game is set
 * up. The earned helper asserts that each of the nine rows is checked exactly when its label is
 * green, and returns the checked row numbers as one string. The tests cover rewards that are paid
 * once and kept across visits, and a reward that lets another row be earned on the next visit.
 */
package com.my.eternityproject;

import static com.my.eternityproject.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AchieveActivityTest {
	
	/**
	 * These are parallel arrays: index i holds row i+1's check box and its label, so both must
	 * keep the same order and length.
	 */
	private static final int[] CHECKS = {R.id.check_1, R.id.check_2, R.id.check_3, R.id.check_4,
			R.id.check_5, R.id.check_6, R.id.check_7, R.id.check_8, R.id.check_9};
	private static final int[] TEXTS = {R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4,
			R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8, R.id.text_9};
	
	/** Opens the achievements from the main screen's button. */
	private static AchieveActivity achievements(TwoActivityActivity game) {
		return open(AchieveActivity.class, press(game, R.id.achieve_btn));
	}
	
	/** Rows that are checked and green, numbered from 1. */
	private static String earned(AchieveActivity screen) {
		String rows = "";
		for (int i = 0; i < CHECKS.length; i++) {
			boolean checked = ((CheckBox) screen.findViewById(CHECKS[i])).isChecked();
			boolean green = screen.findViewById(TEXTS[i]).getBackground() instanceof ColorDrawable
					&& ((ColorDrawable) screen.findViewById(TEXTS[i]).getBackground()).getColor() == 0xFF4CAF50;
			assertEquals(checked, green);
			// Row numbers are joined with no separator, so checked rows 1, 2 and 4 give "124".
			rows += checked ? (i + 1) : "";
		}
		return rows;
	}
	
	@Test
	public void levelTwentyWithNoMoneyEarnsThreeRewardsAndKeepsItsProgress() {
		saved("0", "7", "0.1", "20");
		AchieveActivity screen = achievements(launch());
		assertEquals("124", earned(screen));
		assertEquals("Achievement completed, +250$", ShadowToast.getTextOfLatestToast());
		assertEquals("1", save().getString("achieve_level_2", ""));
		assertEquals("", save().getString("achieve_level_3", ""));
		// Starting from a zero balance, the three earned rows pay 51250 dollars in total.
		assertEquals("51250", save().getString("dollars", ""));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		TwoActivityActivity game = open(TwoActivityActivity.class, shadowOf(screen).getNextStartedActivity());
		assertEquals("51250$", text(game, R.id.text_dollars));
		assertEquals("Level: 20", text(game, R.id.text_level));
		assertEquals("Power: 7", text(game, R.id.text_power));
		
		// Earned rows stay green on the next visit, and nothing is paid twice.
		screen = achievements(game);
		assertEquals("124", earned(screen));
		screen.onBackPressed();
		assertEquals("51250", save().getString("dollars", ""));
	}
	
	@Test
	public void profitRewardsCountTowardTheDollarRowsOnlyOnTheNextVisit() {
		saved("0", "1", "1.0", "1");
		AchieveActivity screen = achievements(launch());
		// Only row 3 is earned on the first visit, and leaving shows its reward raised the balance
		// from 0 to 1000.
		assertEquals("3", earned(screen));
		TwoActivityActivity game = open(TwoActivityActivity.class, press(screen, R.id._fab));
		assertTrue(screen.isFinishing());
		assertEquals("1000$", text(game, R.id.text_dollars));
		
		screen = achievements(game);
		// With 1000 dollars now saved, row 2 is earned as well and pays 250 more, giving 1250.
		assertEquals("23", earned(screen));
		open(TwoActivityActivity.class, press(screen, R.id._fab));
		assertEquals("1250", save().getString("dollars", ""));
	}
}
