/*
 * Checks the upgrade shop, which is PrepareState over MenuState, and the vault opened from the
 * menu. Keys and touches are posted with sender -2, and one frame runs after each. shop passes the
 * stage banner with a 2100 ms frame. leaves() shows whether a confirm was open, since with none
 * the right soft key returns to MenuState.
 */
package logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.brabedex.BrabeDex;

import shell.Define;
import shell.GameRecord;
import shell.Platform;

/** The upgrade shop's and the vault's purchase rules, driven by posted keys and touches. */
public class ShopTest implements Define {

	@BeforeClass
	public static void device() {
		Platform.start();
	}

	private static void frame(long ms) {
		BrabeDex.getInstance().updateFrame(ms);
	}

	private static void key(int code) {
		BrabeDex.postStateMessage(-2, MSG_KEY_PRESS, code, 0);
		frame(10);
	}

	private static void touch(int x, int y) {
		BrabeDex.postStateMessage(-2, MSG_TOUCH_PRESS, x, y);
		frame(10);
	}

	/** The shop over the menu, past its stage banner, with every upgrade unlocked. */
	private static void shop(int level, int money) {
		GameRecord.instance().reset();
		GameRecord.currlevel = level;
		GameRecord.money = money;
		for (int i = 0; i < 11; i++) {
			GameRecord.unlocks[i] = true;
		}
		BrabeDex.startBrabeDex(new MenuState());
		BrabeDex.pushState(new PrepareState());
		frame(2100);
	}

	/**
	 * OK opens the confirm for the selected row, and the left soft key accepts it.
	 */
	private static void buy() {
		key(KC_OK);
		key(KC_LSOFT);
	}

	/** The right soft key leaves the shop only when no confirm is open. */
	private static boolean leaves() {
		key(KC_RSOFT);
		return BrabeDex.peekState() instanceof MenuState;
	}

	private static void vault(int gold) {
		GameRecord.instance().reset();
		GameRecord.gold = gold;
		BrabeDex.startBrabeDex(new MenuState());
		for (int i = 0; i < 4; i++) {
			key(KC_RIGHT);
		}
		key(KC_OK);
		frame(10);
	}

	@Test
	public void aPurchaseChargesTheLevelsPriceThenRaisesItUntilMaxed() {
		shop(1, 1000);
		GameRecord.upgrades[4] = 2;
		// The selected row starts on upgrade 4: at level 2 it costs 300 (1000 to 700), at level 3
		// it costs 350 (700 to 350), and at level 4 it is maxed.
		buy();
		assertEquals(700, GameRecord.money);
		assertEquals(3, GameRecord.upgrades[4]);
		key(KC_OK);
		key(KC_RSOFT);
		assertEquals("cancelled", 700, GameRecord.money);
		buy();
		assertEquals(350, GameRecord.money);
		assertEquals(4, GameRecord.upgrades[4]);
		key(KC_OK);
		assertTrue("a maxed upgrade opens no confirm", leaves());
	}

	@Test
	public void noConfirmOpensForALockedOrTooDearUpgrade() {
		shop(1, 159);
		key(KC_OK);
		// The price here is 160, one above the money.
		assertTrue("160 is more than 159", leaves());
		shop(1, 1000);
		GameRecord.unlocks[4] = false;
		key(KC_OK);
		assertTrue(leaves());
		assertEquals(1000, GameRecord.money);
	}

	@Test
	public void aTouchOnNoRowSelectsNothingAndOkThenOpensNothing() {
		shop(1, 1000);
		// A release on no row clears the selection, so the OK that follows opens nothing.
		BrabeDex.postStateMessage(-2, MSG_TOUCH_RELEASE, 100, 20);
		frame(10);
		key(KC_OK);
		assertTrue(leaves());
	}

	@Test
	public void tabsAndRowsWrapWithinTheirGroups() {
		shop(1, 100000);
		key(KC_RIGHT);
		key(KC_DOWN);
		key(KC_DOWN);
		key(KC_UP);
		buy();
		key(KC_RIGHT);
		key(KC_UP);
		buy();
		key(KC_LEFT);
		buy();
		key(KC_LEFT);
		key(KC_UP);
		buy();
		key(KC_LEFT);
		for (int i = 0; i < 4; i++) {
			key(KC_DOWN);
		}
		buy();
		// The five purchases each raised a different upgrade once: 0, 3, 8, 9 and 10.
		assertArrayEquals(new int[] { 1, 0, 0, 1, 0, 0, 0, 0, 1, 1, 1 }, GameRecord.upgrades);
	}

	@Test
	public void stageZeroWithNoMoneySkipsTheShop() {
		shop(0, 0);
		frame(10);
		// At stage 0 with no money the shop skips straight to play, while at stage 1 with none the
		// shop stays open.
		assertTrue(BrabeDex.peekState() instanceof PlayState);
		shop(1, 0);
		frame(10);
		assertTrue(BrabeDex.peekState() instanceof PrepareState);
	}

	@Test
	public void theAvengerBuysWhatPageOneStillSellsAndUnlocksEverything() {
		vault(10);
		key(KC_DOWN);
		key(KC_OK);
		// Item 1 costs 2. The avenger, two rows down, then takes 5 of the remaining 8, marks items
		// 0 to 2 and itself as bought, and unlocks every upgrade.
		assertEquals(8, GameRecord.gold);
		assertEquals(1, GameRecord.dindex[1][0]);
		key(KC_DOWN);
		key(KC_DOWN);
		key(KC_OK);
		assertEquals("item 1 is not charged again", 3, GameRecord.gold);
		for (int i = 0; i < 3; i++) {
			assertFalse(GameRecord.canbuyagain[i]);
			assertEquals(1, GameRecord.dindex[i][0]);
		}
		assertEquals(1, GameRecord.dindex[0][1]);
		for (int i = 0; i < 11; i++) {
			assertTrue(GameRecord.unlocks[i]);
		}
		key(KC_OK);
		assertEquals("sold once", 3, GameRecord.gold);
	}

	@Test
	public void buyingTheFirstThreeItemsAlsoMarksTheAvenger() {
		vault(6);
		key(KC_OK);
		key(KC_DOWN);
		key(KC_OK);
		key(KC_DOWN);
		key(KC_OK);
		// Items 0 to 2 together cost exactly 6, and owning all three also marks the avenger.
		assertEquals(0, GameRecord.gold);
		assertEquals(1, GameRecord.dindex[0][1]);
		assertFalse(GameRecord.canbuyagain[3]);
	}

	@Test
	public void moneySellsAgainWhileStatsSellOnce() {
		vault(20);
		for (int i = 0; i < 4; i++) {
			key(KC_DOWN);
		}
		key(KC_OK);
		key(KC_OK);
		assertEquals(2, GameRecord.jinbi);
		key(KC_DOWN);
		key(KC_OK);
		key(KC_OK);
		assertEquals(40000, GameRecord.money);
		key(KC_DOWN);
		key(KC_DOWN);
		key(KC_OK);
		key(KC_OK);
		assertEquals(1, GameRecord.jineng);
		key(KC_DOWN);
		key(KC_OK);
		assertEquals(2, GameRecord.renkou);
		// jinbi and money are each bought twice, while the second OK on jineng charges nothing.
		assertEquals(20 - 1 - 2 * 2 - 2 - 2, GameRecord.gold);
	}

	@Test
	public void aTouchedRowBuysTheItemOnTheShownPage() {
		vault(10);
		touch(90, 250);
		// (90, 250) on the first page unlocks upgrades 9 and 10; (190, 200) changes the shown
		// page, where (90, 190) then buys jinbi.
		assertTrue(GameRecord.unlocks[9] && GameRecord.unlocks[10]);
		touch(190, 200);
		frame(10);
		touch(90, 190);
		assertEquals(2, GameRecord.jinbi);
		assertEquals(10 - 2 - 1, GameRecord.gold);
	}
}
