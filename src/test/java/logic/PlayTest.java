/*
 * Drives the stage rules without the MIDlet: Platform.start prepares the emulated device once,
 * play starts a fresh PlayState at a level, and each step posts a message or runs one frame
 * through BrabeDex.updateFrame. Results are read from GameLogic's static tables, GameRecord,
 * PlayState.state and the SAVE record store. In these cases state is 1 after a win and 2 after
 * each loss.
 */
package logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static shell.GameDriver.count;
import static shell.GameDriver.hero;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import com.brabedex.BrabeDex;
import com.brabedex.GameObject;
import com.brabedex.Layer;
import com.brabedex.State;
import com.brabedex.VisualObject;

import logic.data.Pawn;
import logic.data.Stage;
import shell.Define;
import shell.GameRecord;
import shell.Platform;

/** A stage's rules, driven frame by frame on the emulator's device with no game running. */
public class PlayTest {
	private static final String SAVE = "bj.sheepwar.save";

	@BeforeClass
	public static void device() {
		Platform.start();
	}

	private static void frame(long ms) {
		BrabeDex.getInstance().updateFrame(ms);
	}

	/** A fresh stage at the saved level, with no hint and no save in the record store yet. */
	private static void play(int level) throws Exception {
		GameRecord.instance().reset();
		GameRecord.currlevel = level;
		GameRecord.intros[0] = false;
		try {
			// Deleting the store lets saved() see only what this case writes; the catch covers a
			// store that does not exist yet.
			RecordStore.deleteRecordStore(SAVE);
		} catch (Exception e) {
			// none yet
		}
		BrabeDex.startBrabeDex(new PlayState(level));
		frame(10);
	}

	private static boolean saved() throws Exception {
		RecordStore store = RecordStore.openRecordStore(SAVE, true);
		boolean any = store.getNumRecords() > 0;
		store.closeRecordStore();
		return any;
	}

	/**
	 * Uses sender -3, and the frame lets the object handle the message before the caller reads the
	 * result.
	 */
	private static void hit(int id, int message, int amount) {
		BrabeDex.postObjectMessage(id, -3, message, amount, 0);
		frame(10);
	}

	private static VisualObject at(int x) {
		VisualObject o = new VisualObject();
		o.x = x;
		return o;
	}

	@Test
	public void sheepAreOrderedRightmostFirstAndWolvesLeftmostFirst() {
		BrabeDex.startBrabeDex(new State(0, new Layer[] { new Layer(40) }));
		GameLogic.initGame();
		int[] xs = { 5, 9, 5, 7, 1 };
		for (int i = 0; i < xs.length; i++) {
			GameLogic.regSheep(BrabeDex.addVisualObject(at(xs[i]), 0));
			GameLogic.regWolf(BrabeDex.addVisualObject(at(xs[i]), 0));
		}
		GameLogic.unregSheep(GameLogic.ID_sheeps[4]);
		GameLogic.unregWolf(GameLogic.ID_wolves[1]);
		// From xs {5, 9, 5, 7, 1}, the sheep at 1 and the wolf at 9 leave. Sheep then sort by
		// descending x to 9, 7, 5, 5 and wolves by ascending x to 1, 5, 5, 7, with slot 4 left at
		// -1.
		GameLogic.reorderRole();
		int[] sheep = { 9, 7, 5, 5 };
		int[] wolves = { 1, 5, 5, 7 };
		for (int i = 0; i < 4; i++) {
			assertEquals(sheep[i], ((VisualObject) BrabeDex.getGameObject(GameLogic.ID_sheeps[i])).x);
			assertEquals(wolves[i], ((VisualObject) BrabeDex.getGameObject(GameLogic.ID_wolves[i])).x);
		}
		assertEquals(-1, GameLogic.ID_sheeps[4]);
		assertEquals(-1, GameLogic.ID_wolves[4]);
	}

	@Test
	public void registrationTakesTheFirstFreeSlotAndDropsPastTwenty() {
		GameLogic.initGame();
		for (int id = 0; id < 21; id++) {
			GameLogic.regWolf(id);
		}
		// The 21st id is dropped at the cap of 20; an unknown id unregisters nothing, and freeing
		// slot 3 lets the next id take it.
		assertEquals(20, GameLogic.wolf_count);
		GameLogic.unregWolf(99);
		assertEquals(20, GameLogic.wolf_count);
		GameLogic.unregWolf(3);
		assertEquals(19, GameLogic.wolf_count);
		GameLogic.regWolf(50);
		assertEquals(50, GameLogic.ID_wolves[3]);
	}

	@Test
	public void touchZonesFollowAPressUntilTheRelease() {
		BrabeDex.startBrabeDex(new State(3, new Layer[0]));
		final StringBuilder log = new StringBuilder();
		int a = BrabeDex.addGameObject(new GameObject() {
			public void onMessage(int sender, int msg, int x, int y) {
				log.append("a").append(msg).append(' ');
			}
		});
		int b = BrabeDex.addGameObject(new GameObject() {
			public void onMessage(int sender, int msg, int x, int y) {
				log.append("b").append(msg).append(' ');
			}
		});
		TouchZoneManager zones = new TouchZoneManager();
		zones.registerZone(a, 10, 10, 20, 20);
		zones.registerZone(b, 20, 20, 20, 20);
		// x = 10 is on a's edge and counts as outside; (25, 25) lies in both zones, and a, in the
		// lower slot, takes it.
		assertFalse("edges are outside", zones.onPressed(10, 15));
		assertTrue(zones.onPressed(25, 25));
		assertFalse(zones.onMoved(50, 50));
		assertTrue(zones.onMoved(15, 15));
		assertTrue(zones.onReleased(15, 15));
		assertFalse(zones.onMoved(15, 15));
		assertTrue(zones.onPressed(15, 15));
		assertFalse("released outside", zones.onReleased(50, 50));
		assertFalse("no zone is active any more", zones.onMoved(15, 15));
		assertFalse(zones.onReleased(15, 15));
		frame(10);
		// 0, 1 and 2 are press, move inside the zone and release, while a move or release away
		// from the zone sends nothing.
		assertEquals("the lower slot wins the overlap", "a0 a1 a2 a0 ", log.toString());

		assertTrue(zones.onPressed(35, 35));
		zones.unregisterZone(b);
		assertFalse(zones.onReleased(35, 35));
		assertEquals(a, zones.getZoneId(0));
		assertEquals(-1, zones.getZoneId(1));
		assertEquals(-1, zones.getZoneId(20));
	}

	@Test
	public void damageKillsAtZeroAndTheHerosDeathLosesAndSaves() throws Exception {
		play(0);
		int id = GameLogic.ID_hero;
		Role hero = hero();
		// With no upgrades the hero has 100 hp, so 99 damage leaves 1 and it lives; healing stops
		// at hpmax.
		hit(id, Define.MSG_HURT, 99);
		assertEquals(1, hero.hp);
		assertNotNull(hero());
		hit(id, Define.MSG_HEAL, 30);
		assertEquals(31, hero.hp);
		hit(id, Define.MSG_HEAL, 500);
		assertEquals(hero.hpmax, hero.hp);
		assertFalse(saved());

		// Damage reaching 0 removes the hero, empties the sheep count and adds one DeathEffect;
		// the loss and its save follow a frame later.
		hit(id, Define.MSG_HURT, hero.hpmax);
		assertNull(hero());
		assertEquals(0, GameLogic.sheep_count);
		assertEquals(1, count(DeathEffect.class));
		frame(10);
		assertEquals(2, PlayState.state);
		assertTrue(saved());
	}

	@Test
	public void aKilledWolfLeavesTheListAndAWolfPastTheLeftEdgeLoses() throws Exception {
		play(0);
		Role wolf = Pawn.createWolf(Pawn.WOLF_LANG);
		int id = BrabeDex.addVisualObject(wolf, 1);
		GameLogic.regWolf(id);
		// A killed wolf leaves BrabeDex and the wolf list without ending the stage.
		hit(id, Define.MSG_HURT, wolf.hp + 1);
		assertNull(BrabeDex.getGameObject(id));
		assertEquals(0, GameLogic.wolf_count);
		assertEquals(0, PlayState.state);

		wolf = Pawn.createWolf(Pawn.WOLF_LANG);
		GameLogic.regWolf(BrabeDex.addVisualObject(wolf, 1));
		// A wolf at x -1, past the left edge, loses the stage.
		wolf.x = -1;
		frame(10);
		frame(10);
		assertEquals(2, PlayState.state);
		assertTrue(saved());
	}

	@Test
	public void theHeroPicksUpItemsWithinTwentyOfItsX() throws Exception {
		play(0);
		int x = hero().x;
		// 19 to the right is in reach and 20 to the left is not; Item(0, ...) pays 10 money, and
		// Item(1, ...) adds resource up to 50.
		new Item(0, x + 19, 100);
		Item far = new Item(1, x - 20, 100);
		frame(10);
		frame(10);
		assertEquals(10, GameRecord.money);
		assertNotNull(BrabeDex.getGameObject(far.getProperty(GameObject.PID_ID)));
		GameLogic.resource = 49;
		new Item(1, x, 100);
		frame(10);
		frame(10);
		assertEquals("capped", 50, GameLogic.resource);
	}

	@Test
	public void resourceGrowsEveryOneAndAHalfSecondsUpToFiftyAndNotWhilePaused() throws Exception {
		play(0);
		GameRecord.renkou = 2;
		// 1480 ms adds nothing; 20 ms more reaches 1500 and adds renkou, which is 2, and from 49
		// that step stops at 50.
		frame(1480);
		assertEquals(0, GameLogic.resource);
		frame(20);
		assertEquals(2, GameLogic.resource);
		GameLogic.resource = 49;
		frame(1500);
		assertEquals(50, GameLogic.resource);
		GameLogic.resource = 0;
		BrabeDex.postStateMessage(-3, Define.MSG_PAUSE, 0, 0);
		frame(3000);
		assertEquals(0, GameLogic.resource);
	}

	@Test
	public void aWinUnlocksAdvancesPaysAndSavesOnce() throws Exception {
		play(3);
		GameRecord.jinbi = 2;
		// With jinbi 2, stage 3's bonus is paid twice; the win also advances to level 4, sets the
		// unlock, shows one UnlockMsg and saves.
		BrabeDex.postStateMessage(-3, Define.MSG_WIN, 0, 0);
		frame(10);
		assertEquals(1, PlayState.state);
		assertEquals(4, GameRecord.currlevel);
		assertEquals(2 * Define.LEVEL_BOUNS[3], GameRecord.money);
		assertTrue(GameRecord.unlocks[Stage.getUnlock(3)]);
		assertEquals(1, count(UnlockMsg.class));
		assertTrue(saved());
		// Once the stage is won, another win or a game over changes neither the level nor the
		// money.
		BrabeDex.postStateMessage(-3, Define.MSG_WIN, 0, 0);
		BrabeDex.postStateMessage(-3, Define.MSG_GAMEOVER, 0, 0);
		frame(10);
		assertEquals(1, PlayState.state);
		assertEquals(4, GameRecord.currlevel);
		assertEquals(2 * Define.LEVEL_BOUNS[3], GameRecord.money);
	}

	@Test
	public void winningTheLastStageWrapsToStageZeroInHardcore() throws Exception {
		play(20);
		// Winning stage 20 returns to stage 0, sets hardcore to 1 and pays no bonus.
		BrabeDex.postStateMessage(-3, Define.MSG_WIN, 0, 0);
		frame(10);
		assertEquals(0, GameRecord.currlevel);
		assertEquals(1, GameRecord.hardcore);
		assertEquals("no bonus for the wrap", 0, GameRecord.money);
		assertTrue(saved());
	}
}
