/*
 * Checks the upgrade shop, opened from the main screen over a save with power 3, profit 0.5, level
 * 4 and a chosen balance. The assertions fix the prices: power +1, +10 and +100 cost 25, 250 and
 * 2500 dollars, and profit +0.1, +1 and +10 cost 50, 500 and 5000. The tests expect buttons priced
 * above the opening balance to start disabled. A purchase the current balance can't pay shows a
 * toast and changes nothing. Leaving by either way back saves, and the main screen then shows the
 * new values.
 */
package com.my.eternityproject;

import static com.my.eternityproject.Game.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {
	
	/** Opens the shop from the main screen of a saved game with this balance. */
	private static UpgradeActivity shop(String dollars) {
		saved(dollars, "3", "0.5", "4");
		return open(UpgradeActivity.class, press(launch(), R.id.upgrade_btn));
	}
	
	private static void assertShown(UpgradeActivity shop, String dollars, String power, String profit) {
		assertEquals(dollars, text(shop, R.id.text_dollars));
		assertEquals("Power: " + power, text(shop, R.id.text_power));
		assertEquals("Profit: " + profit + " $/click", text(shop, R.id.text_stonks));
	}
	
	@Test
	public void opensWithTheSavedBalanceAndDisablesWhatItCantPay() {
		UpgradeActivity shop = shop("130");
		assertShown(shop, "130$", "3", "0.5");
		// 130 dollars pay for 5 power at 25 each, which is 125 in all.
		assertEquals("Increase power by5 for\n125$", text(shop, R.id.btn_doubleclick_max));
		Button power1 = shop.findViewById(R.id.btn_doubleclick_1);
		Button power10 = shop.findViewById(R.id.btn_doubleclick_10);
		Button profitMax = shop.findViewById(R.id.btn_stonks_max);
		assertTrue(power1.isEnabled());
		assertFalse(power10.isEnabled());
		// The +10 power button costs 250, which is more than 130, so it is disabled and dimmed to
		// alpha 0.3.
		assertEquals(0.3f, power10.getAlpha(), 0.001f);
		assertFalse(profitMax.isEnabled());
	}
	
	@Test
	public void buyingPowerCostsItsPriceAndAShortBalanceBuysNothing() {
		UpgradeActivity shop = shop("2800");
		press(shop, R.id.btn_doubleclick_1);
		assertShown(shop, "2775$", "4", "0.5");
		press(shop, R.id.btn_doubleclick_10);
		assertShown(shop, "2525$", "14", "0.5");
		press(shop, R.id.btn_doubleclick_100);
		// 2800 - 25 - 250 - 2500 leaves 25, which is too little for another +10.
		assertShown(shop, "25$", "114", "0.5");
		press(shop, R.id.btn_doubleclick_10);
		assertEquals("Not enough money", ShadowToast.getTextOfLatestToast());
		assertShown(shop, "25$", "114", "0.5");
	}
	
	@Test
	public void maxBuysTheWholeCountShownOnlyWhileItsPriceIsAffordable() {
		UpgradeActivity shop = shop("130");
		press(shop, R.id.btn_doubleclick_max);
		assertShown(shop, "5$", "8", "0.5");
		shop = shop("1100");
		press(shop, R.id.btn_stonks_max);
		// 1100 buys 2 profit at 500 each: 0.5 + 2 = 2.5, leaving 100.
		assertShown(shop, "100$", "3", "2.5");
		
		// The max labels keep the count from the opening balance, so after another purchase they
		// cost more than is left.
		shop = shop("130");
		press(shop, R.id.btn_doubleclick_1);
		press(shop, R.id.btn_doubleclick_max);
		// After 25 is spent, the max label still asks 125, more than the 105 left, so nothing is
		// bought.
		assertEquals("Not enough money", ShadowToast.getTextOfLatestToast());
		assertShown(shop, "105$", "4", "0.5");
		shop = shop("1100");
		press(shop, R.id.btn_stonks_1);
		press(shop, R.id.btn_stonks_max);
		// The profit max still asks 1000 after 500 is spent, so only the single +1 shows.
		assertShown(shop, "600$", "3", "1.5");
	}
	
	@Test
	public void buyingProfitCostsItsPriceAndAShortBalanceBuysNothing() {
		UpgradeActivity shop = shop("5600");
		press(shop, R.id.btn_stonks_10);
		assertShown(shop, "600$", "3", "10.5");
		press(shop, R.id.btn_stonks_1);
		assertShown(shop, "100$", "3", "11.5");
		press(shop, R.id.btn_stonks_0_1);
		// 5600 - 5000 - 500 - 50 leaves 50, and profit becomes 0.5 + 10 + 1 + 0.1 = 11.6.
		assertShown(shop, "50$", "3", "11.6");
		press(shop, R.id.btn_stonks_1);
		assertEquals("Not enough money", ShadowToast.getTextOfLatestToast());
		assertShown(shop, "50$", "3", "11.6");
	}
	
	@Test
	public void leavingSavesAndTheMainScreenShowsTheNewValues() {
		UpgradeActivity shop = shop("600");
		press(shop, R.id.btn_doubleclick_1);
		Intent back = press(shop, R.id._fab);
		assertTrue(shop.isFinishing());
		TwoActivityActivity game = open(TwoActivityActivity.class, back);
		assertEquals("575$", text(game, R.id.text_dollars));
		assertEquals("Power: 4", text(game, R.id.text_power));
		
		shop = open(UpgradeActivity.class, press(game, R.id.upgrade_btn));
		press(shop, R.id.btn_stonks_0_1);
		shop.onBackPressed();
		assertTrue(shop.isFinishing());
		game = open(TwoActivityActivity.class, shadowOf(shop).getNextStartedActivity());
		// 575 less 50 for +0.1 profit gives 525, and profit 0.5 becomes 0.6.
		assertEquals("525$", text(game, R.id.text_dollars));
		assertEquals("Profit: 0.6$", text(game, R.id.text_stonks));
	}
}
