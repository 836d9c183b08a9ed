/*
 * Drives one running game through GameDriver's key, touch and pixel helpers, and checks each
 * player job by the colour at probe pixels and by the static fields of GameRecord, GameLogic and
 * PlayState. All tests share that single game and its record store, so the NAME_ASCENDING order
 * matters: job01 launches it, and each later job calls start() and relies on the one before having
 * returned to the main menu. Save contents are read back through saved() as a DataInputStream,
 * skipping to fixed byte offsets. The tests that set PayPlatform.paid reset it in finally, so
 * billing answers unpaid again for the jobs after them.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static shell.GameDriver.*;

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.brabedex.BrabeDex;
import com.brabedex.State;

import logic.Effect;
import logic.GameLogic;
import logic.LogoState;
import logic.MenuState;
import logic.PlayState;
import logic.PrepareState;
import logic.Role;
import logic.Story;
import uc.payment.PayPlatform;

/**
 * The jobs a player does, on one running game, in order: each test begins and ends at the main
 * menu. Where a test needs a stage or money to begin with, it sets the save's fields first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {

	/**
	 * The main menu is told apart by one probe pixel, colour 2 at (120, 100); help and about draw
	 * colours 14 and 15 there, which is how job03 and job02 see which screen is up.
	 */
	private static boolean menuShown() {
		return pixel(120, 100) == colour(2);
	}

	/** The shop's tab table shows after the stage banner. */
	private static void waitForTab(int table) {
		// Polls for up to 5 s, long enough to cover the banner's time on screen before the tab
		// colour reaches (25, 45).
		waitFor(() -> pixel(25, 45) == colour(table), 5000);
	}

	/**
	 * Used both ways: to see a purchase prompt open, and to prove that a locked or unaffordable
	 * row opened nothing.
	 */
	private static boolean confirmShown() {
		return pixel(45, 125) == colour(34);
	}

	@Test
	public void job01_startShowsTheLogoThenTheMenuWithSaveAndSound() {
		// Taken before launch, so the check below proves that the two logo phases together lasted
		// at least 3.5 s.
		long begin = System.currentTimeMillis();
		launch();
		assertTrue(state() instanceof LogoState);
		// The centre pixel is polled through two phases, colour 1 and then colour 0, each with its
		// own timeout.
		waitFor(() -> pixel(120, 160) == colour(1), 3000);
		assertNull("the save is read when the logo ends", GameRecord.upgrades);
		waitFor(() -> pixel(120, 160) == colour(0), 4000);
		start();
		assertTrue(System.currentTimeMillis() - begin >= 3500);
		waitFor(JobsTest::menuShown, 1000);
		assertNotNull(GameRecord.upgrades);
		// Sound 0 is the menu music that later jobs wait on when they check the sound setting.
		assertNotNull(ResoMgr.instance().getSound(0));
		waitFor(() -> Utility.isSoundPlaying(0), 3000);
	}

	@Test
	public void job02_menuKeysMoveOverSixEntriesAndOkOpensOne() {
		start();
		// Expected highlight per menu entry; entry 2's depends on the current sfx setting (22 on,
		// 23 off), so the test works with whatever job04 left.
		int[] highlights = { 9, 11, GameRecord.sfx ? 22 : 23, 12, 89, 13 };
		select(0);
		// LEFT on entry 0 stays on entry 0 rather than wrapping.
		key(LEFT);
		assertEquals(colour(9), pixel(35, 285));
		for (int i = 1; i < 6; i++) {
			key(RIGHT);
			assertEquals(colour(highlights[i]), pixel(35, 285));
		}
		// RIGHT on entry 5 still shows colour 13, so the menu stops at both ends.
		key(RIGHT);
		assertEquals(colour(13), pixel(35, 285));
		// Two LEFTs from entry 5 land on entry 3.
		key(LEFT);
		key(LEFT);
		key(OK);
		assertEquals("entry 3 opens about", colour(15), pixel(120, 100));
		key(RSOFT);
	}

	@Test
	public void job03_helpAndAboutOpenAndTheRightSoftKeyReturns() {
		start();
		select(1);
		key(OK);
		assertEquals(colour(14), pixel(120, 100));
		key(RSOFT);
		assertTrue(menuShown());
		select(3);
		key(OK);
		assertEquals(colour(15), pixel(120, 100));
		key(RSOFT);
		assertTrue(menuShown());
		// by touch: each target has a spot that no other covers; back sits at the panel's corner
		touch(75, 310);
		assertEquals(colour(14), pixel(120, 100));
		touch(195, 285);
		assertTrue(menuShown());
		touch(135, 298);
		assertEquals(colour(15), pixel(120, 100));
		touch(230, 285);
		assertTrue(menuShown());
	}

	@Test
	public void job04_settingsToggleSoundAndVibrationAndClearTheSave() throws Exception {
		start();
		// On the keypad, OK on entry 2 flips sfx at once, with no screen in between, and writes
		// the save.
		select(2);
		boolean sfx = GameRecord.sfx;
		key(OK);
		assertEquals(!sfx, GameRecord.sfx);
		DataInputStream save = saved();
		// The first boolean is skipped; the second boolean of the save holds sfx.
		save.readBoolean();
		assertEquals(!sfx, save.readBoolean());
		key(OK);
		assertEquals(sfx, GameRecord.sfx);
		waitFor(() -> Utility.isSoundPlaying(0), 3000);

		// the touch settings screen
		select(0);
		// This touch moves the highlight to entry 2, colour 22 while sfx is on, and opens its
		// settings screen.
		touch(105, 304);
		assertEquals(colour(22), pixel(35, 285));
		touch(100, 170);
		assertFalse(GameRecord.sfx);
		waitFor(() -> !Utility.isSoundPlaying(0), 3000);
		assertEquals(colour(23), pixel(35, 285));
		touch(100, 210);
		assertFalse(GameRecord.vibrate);
		touch(230, 285);
		// After back, both leading booleans of the save read false, matching the two toggles just
		// turned off.
		save = saved();
		assertFalse(save.readBoolean());
		assertFalse(save.readBoolean());

		// clearing asks first; while it asks, the toggles do nothing
		GameRecord.money = 77;
		touch(105, 304);
		touch(100, 255);
		touch(100, 170);
		assertFalse(GameRecord.sfx);
		touch(10, 300);
		// Clearing restores the defaults, with money 0 and both toggles on, both in memory and in
		// the save, whose first int after the two booleans is the money.
		assertEquals(0, GameRecord.money);
		assertTrue(GameRecord.sfx && GameRecord.vibrate);
		save = saved();
		assertTrue(save.readBoolean() && save.readBoolean());
		assertEquals(0, save.readInt());
		touch(230, 285);
		assertTrue(menuShown());
	}

	@Test
	public void job05_storyTurnsAPagePerPressAndReleaseThenPrepares() {
		start();
		// After reset, the start entry opens the story and not the shop.
		GameRecord.instance().reset();
		// a spot that every main-menu target covers: the first, start, alone is taken
		touch(45, 285);
		assertTrue(state() instanceof Story);
		// Ten presses with no release must not turn a page.
		for (int i = 0; i < 10; i++) {
			display().keyPressed(OK);
		}
		settle();
		assertTrue("a page turns on release only", state() instanceof Story);
		int presses = 0;
		// Each pass releases OK so that one page turns, then presses again so the next release has
		// a press to match; presses < 10 ends the loop if the pages never run out.
		while (state() instanceof Story) {
			assertTrue(presses < 10);
			display().keyReleased(OK);
			settle();
			presses++;
			display().keyPressed(OK);
		}
		// Lets go of the last press so that no key is left held for the next job.
		display().keyReleased(OK);
		assertTrue("the first story has more than one page", presses > 1);
		assertTrue(state() instanceof PrepareState);
		// Preparation hands over to play by itself within 4 s, with no input.
		waitFor(() -> state() instanceof PlayState, 4000);
		quitPlay();
		assertTrue(menuShown());
	}

	@Test
	public void job06_prepareShopTabsSelectBuyAndCancel() {
		start();
		GameRecord.instance().reset();
		GameRecord.money = 300;
		State menu = state();
		select(0);
		key(OK);
		// Colour 49 at the centre is the stage banner that opens the shop.
		waitFor(() -> pixel(120, 160) == colour(49), 3000);
		assertTrue(state() instanceof PrepareState);
		key(RSOFT);
		assertTrue("input waits for the banner", state() instanceof PrepareState);
		waitForTab(18);
		// Tab 18's first row is locked, so OK opens no confirm.
		key(OK);
		assertFalse("sheep 4 is locked", confirmShown());
		// The tabs run 18, 19, 17 to the right; LEFT from 17 returns to 19.
		key(RIGHT);
		waitForTab(19);
		key(RIGHT);
		waitForTab(17);
		key(LEFT);
		waitForTab(19);
		key(RIGHT);
		waitForTab(17);
		// up and down wrap inside the hero tab; the selected row carries image 52
		key(UP);
		assertEquals(colour(52), pixel(133, 180));
		key(DOWN);
		assertEquals(colour(52), pixel(133, 75));
		key(OK);
		assertTrue(confirmShown());
		// Cancelling closes the confirm and charges nothing.
		key(RSOFT);
		assertFalse(confirmShown());
		assertEquals(300, GameRecord.money);
		key(OK);
		key(LSOFT);
		// Confirming with LSOFT buys the first hero upgrade: 300 - 200 = 100, and upgrades[0] goes
		// from 0 to 1.
		assertEquals(100, GameRecord.money);
		assertEquals(1, GameRecord.upgrades[0]);
		key(OK);
		assertFalse("250 is more than 100", confirmShown());
		key(RSOFT);
		// RSOFT outside the confirm leaves the shop for the very menu object saved above.
		assertTrue(state() == menu);

		// by touch: a row opens the confirm, whose cancel and buy sit where they are drawn
		GameRecord.money = 300;
		// Unlocks sheep 4, so its row at (130, 75) can be bought this time.
		GameRecord.unlocks[4] = true;
		select(0);
		key(OK);
		waitForTab(18);
		touch(130, 75);
		assertTrue(confirmShown());
		touch(225, 305);
		assertFalse(confirmShown());
		touch(130, 75);
		touch(15, 305);
		// Sheep 4's first level costs 160: 300 - 160 = 140.
		assertEquals(140, GameRecord.money);
		assertEquals(1, GameRecord.upgrades[4]);
		touch(225, 305);
		assertTrue("back", state() == menu);
		select(0);
		key(OK);
		waitForTab(18);
		// With no confirm open, (15, 305) starts play straight from the shop.
		touch(15, 305);
		assertTrue("play", state() instanceof PlayState);
		quitPlay();
	}

	@Test
	public void job07_playAStageToALossAndAWinThenSendSheepAndCastSkills() throws Exception {
		start();
		GameRecord.instance().reset();
		// Deleting the store makes the save checks below read only what this job writes.
		RecordStore.deleteRecordStore("bj.sheepwar.save");
		select(0);
		key(OK);
		waitFor(() -> state() instanceof PlayState, 5000);
		int x = hero().x;
		// A press held 500 ms left of the hero, then released.
		display().pointerPressed(10, 200);
		sleep(500);
		display().pointerReleased(10, 200);
		settle();
		assertTrue("a touch left of the hero walks it left", hero().x < x);

		// held right, the hero does not fight, and the wolf wears it down
		x = hero().x;
		display().keyPressed(RIGHT);
		sleep(500);
		assertTrue(hero().x > x);
		// PlayState.state 2 ends this run after the hero has been worn down; it may take up to 40
		// s.
		waitFor(() -> PlayState.state == 2, 40000);
		display().keyReleased(RIGHT);
		DataInputStream save = saved();
		// Two booleans and the money int take 6 bytes; the int after them is the stage, still 0
		// after the loss.
		save.skip(6);
		assertEquals(0, save.readInt());

		// back from the loss, stage 0 with no money skips the shop again; now the hero wins
		key(LSOFT);
		waitFor(() -> state() instanceof PlayState && PlayState.state == 0, 3000);
		waitFor(() -> PlayState.state == 1, 20000);
		settle();
		assertEquals(1, GameRecord.currlevel);
		// The win pays 60 and unlocks sheep 4; the save then holds money 60 followed by stage 1.
		assertEquals(60, GameRecord.money);
		assertTrue(GameRecord.unlocks[4]);
		save = saved();
		save.skip(2);
		assertEquals(60, save.readInt());
		assertEquals(1, save.readInt());

		// stage 1, with the three skills as the vault sells them
		GameRecord.unlocks[1] = GameRecord.unlocks[2] = GameRecord.unlocks[3] = true;
		key(LSOFT);
		assertTrue(state() instanceof PrepareState);
		waitForTab(18);
		// LSOFT from the shop's first tab starts play.
		key(LSOFT);
		assertTrue(state() instanceof PlayState);
		assertEquals(0, GameLogic.resource);
		sleep(1600);
		assertEquals("one resource every 1.5 s", 1, GameLogic.resource);
		// Waits until enough resource has built up for the sends below.
		waitFor(() -> GameLogic.resource >= 6, 9000);
		int sheep = GameLogic.sheep_count;
		int resource = GameLogic.resource;
		key('4');
		assertEquals(sheep + 1, GameLogic.sheep_count);
		// A sheep costs 3; the tolerance of 1 allows for a resource tick between the two reads.
		assertEquals(resource - 3, GameLogic.resource, 1);
		key('f');
		assertEquals("the cooldown holds", sheep + 1, GameLogic.sheep_count);
		key('t');
		assertEquals("the call brings a sheep", sheep + 2, GameLogic.sheep_count);
		waitFor(() -> GameLogic.wolf_count > 0, 5000);
		Role wolf = (Role) BrabeDex.getGameObject(GameLogic.ID_wolves[0]);
		int hp = wolf.hp;
		key('y');
		assertTrue("the stone fall hits", wolf.hp <= hp - 30);
		// The next skill's effect is only checked once every effect left by the stone fall has
		// gone.
		waitFor(() -> count(Effect.class) == 0, 3000);
		key('r');
		waitFor(() -> count(Effect.class) > 0, 3000);
		quitPlay();
	}

	@Test
	public void job08_pauseMenuResumesRestartsAndQuits() {
		start();
		GameRecord.instance().reset();
		select(0);
		key(OK);
		waitFor(() -> state() instanceof PlayState, 5000);
		// Lets currTime advance before the pause.
		sleep(1000);
		key(RSOFT);
		assertTrue(PlayState.paused);
		// Colour 28 at (70, 75) is the pause panel.
		assertEquals(colour(28), pixel(70, 75));
		long time = PlayState.currTime;
		sleep(500);
		assertEquals("time stands still", time, PlayState.currTime);
		// One DOWN and OK picks resume, and currTime goes on from where it stood.
		key(DOWN);
		key(OK);
		assertFalse("resume", PlayState.paused);
		assertTrue(PlayState.currTime >= time);

		touch(215, 295);
		assertTrue("the pause button", PlayState.paused);
		// Three DOWNs stop at 2 and three UPs at 0, so the selection stays within three entries.
		key(DOWN);
		key(DOWN);
		key(DOWN);
		assertEquals(2, PlayState._select);
		key(UP);
		key(UP);
		key(UP);
		assertEquals(0, PlayState._select);
		time = PlayState.currTime;
		key(OK);
		assertFalse(PlayState.paused);
		// Entry 0 restarts the stage, so currTime drops below the value read before.
		assertTrue("restart", PlayState.currTime < time);
		quitPlay();
	}

	@Test
	public void job09_vaultBuysWithGoldAndAsksTheBillingForGold() throws Exception {
		start();
		GameRecord.instance().reset();
		// Entry 4 opens the vault, recognised by colour 90 at (120, 60).
		select(4);
		key(OK);
		assertEquals(colour(90), pixel(120, 60));
		key(OK);
		assertTrue("no gold, nothing bought", GameRecord.canbuyagain[0]);
		// LSOFT asks the billing for gold; unpaid, no gold arrives.
		key(LSOFT);
		sleep(300);
		assertEquals("unpaid", 0, GameRecord.gold);
		PayPlatform.paid = true;
		try {
			key(LSOFT);
			// A paid request adds 2 gold.
			waitFor(() -> GameRecord.gold == 2, 2000);
			key(OK);
			assertEquals(0, GameRecord.gold);
			// Item 0 costs the 2 gold, unlocks entries 4 to 8 and can't be bought again.
			assertFalse(GameRecord.canbuyagain[0]);
			for (int i = 4; i < 9; i++) {
				assertTrue(GameRecord.unlocks[i]);
			}
			DataInputStream save = saved();
			// Skips to the save's last four bytes, which read as 0 after the spend.
			save.skip(save.available() - 4);
			assertEquals(0, save.readInt());

			// the second page: item 4 costs 1 gold, item 3 costs 5
			key(LSOFT);
			waitFor(() -> GameRecord.gold == 2, 2000);
			key(RIGHT);
			assertEquals(colour(102), pixel(50, 125));
			key(DOWN);
			// Item 4 on this page costs 1 gold: 2 - 1 = 1, and jinbi becomes 2.
			key(OK);
			assertEquals(2, GameRecord.jinbi);
			assertEquals(1, GameRecord.gold);
			key(UP);
			key(OK);
			assertEquals("too little gold", 1, GameRecord.gold);
			key(DOWN);
			// Moving down past the second page's rows goes on to the third page.
			key(DOWN);
			key(DOWN);
			assertEquals("the third page", colour(105), pixel(50, 125));
		} finally {
			PayPlatform.paid = false;
		}
		key(RSOFT);
		assertTrue(menuShown());
	}

	@Test
	public void job10_stageFourAsksTheBillingAndUnpaidReturnsToTheMenu() throws Exception {
		start();
		GameRecord.instance().reset();
		// Stage 4 is where play asks the billing before the shop opens.
		GameRecord.currlevel = 4;
		GameRecord.money = 100;
		State menu = state();
		select(0);
		key(OK);
		// Unpaid, the game goes back to a new menu object rather than the one saved above, and no4
		// stays 0.
		waitFor(() -> state() instanceof MenuState && state() != menu, 6000);
		assertEquals(0, GameRecord.no4);
		PayPlatform.paid = true;
		try {
			select(0);
			key(OK);
			waitForTab(18);
			assertEquals(2, GameRecord.no4);
			DataInputStream save = saved();
			// Two booleans and five ints make 22 bytes; the int after them holds no4, 2 once paid.
			save.skip(22);
			assertEquals(2, save.readInt());
		} finally {
			PayPlatform.paid = false;
		}
		key(RSOFT);
		assertTrue(state() instanceof MenuState);
	}

	@Test
	public void job13_hiddenTheStatePausesItsMusicAndShownResumesIt() {
		start();
		GameRecord.instance().reset();
		waitFor(() -> Utility.isSoundPlaying(0), 3000);
		Display display = Display.getDisplay(cMidlet.instance);
		// Making another canvas current hides the game's canvas, which should stop its music;
		// making it current again should bring the music back.
		display.setCurrent(new Canvas() {
			protected void paint(Graphics g) {
			}
		});
		waitFor(() -> !Utility.isSoundPlaying(0), 3000);
		display.setCurrent(cMidlet._canvas);
		waitFor(() -> Utility.isSoundPlaying(0), 3000);
	}
}
