/*
 * Checks the static tables in logic.data: Stage hands out wolf batches through a cursor and maps
 * stages to upgrade unlocks. Pawn builds heroes, sheep and wolves whose stats depend on
 * GameRecord.upgrades and GameRecord.hardcore. noUpgrades resets both fields before each case
 * because the factories read them as shared static state.
 */
package logic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import logic.Role;
import shell.GameRecord;

/** The stage tables with their cursor, and the unit factories. */
public class DataTest {

	@Before
	public void noUpgrades() {
		GameRecord.upgrades = new int[11];
		GameRecord.hardcore = 0;
	}

	@Test
	public void everyStageHandsOutRealWolvesInTimeOrderThenReportsItsEnd() {
		for (int n = 0; n <= 20; n++) {
			Stage stage = Stage.getStage(n);
			int last = -1;
			// 999999 marks the end of the batches. Until it appears, times rise strictly,
			// isNextBatchClear and getNextBatchTime leave the cursor in place, and only popBatch
			// advances it.
			while (stage.getNextBatchTime() != 999999) {
				int time = stage.getNextBatchTime();
				assertTrue("stage " + n, time > last);
				stage.isNextBatchClear();
				assertEquals("reading does not move the cursor", time, stage.getNextBatchTime());
				int[] wolves = stage.popBatch();
				for (int i = 0; i < wolves.length; i++) {
					assertNotNull(Pawn.createWolf(wolves[i]));
				}
				last = time;
			}
			assertNull(stage.popBatch());
			assertFalse(stage.isNextBatchClear());
			if (n > 0) {
				// For stages 1 to 20, StageTime equals the last batch's time; stage 0 is not held
				// to this.
				assertEquals("the bar ends with the last batch", last, stage.StageTime);
			}
		}
		assertNull(Stage.getStage(21));
		assertNull(Stage.getStage(-1));

		Stage first = Stage.getStage(0);
		assertTrue(first.isNextBatchClear());
		assertEquals(1, first.getNextBatchTime());
		assertEquals(0, first.popBatch()[0]);
		assertEquals("each call builds its own cursor", 1, Stage.getStage(0).getNextBatchTime());
	}

	@Test
	public void eachOfTheFirstTenStagesUnlocksOneUpgradeWithItsIcon() {
		boolean[] unlocked = new boolean[11];
		for (int n = 0; n < 10; n++) {
			int unlock = Stage.getUnlock(n);
			assertFalse(unlocked[unlock]);
			unlocked[unlock] = true;
			// An icon is the unlock index plus 85 below 4 and plus 65 from 4 on, so unlock 3 gives
			// 88 and unlock 4 gives 69.
			assertEquals(unlock + (unlock >= 4 ? 65 : 85), Stage.getUnlockIcon(n));
		}
		assertFalse("the hero is unlocked from the start", unlocked[0]);
		assertEquals(-1, Stage.getUnlock(10));
		assertEquals(-1, Stage.getUnlockIcon(10));
	}

	@Test
	public void theHeroTakesItsUpgradeBonusesAtFullHealth() {
		int[] hp = { 100, 130, 160, 190, 220 };
		int[] attack = { 14, 18, 22, 27, 31 };
		int[] selfheal = { 2, 4, 6, 8, 10 };
		for (int level = 0; level <= 4; level++) {
			GameRecord.upgrades[0] = level;
			Role hero = Pawn.createHero();
			assertEquals(hp[level], hero.hp);
			assertEquals(hp[level], hero.hpmax);
			assertEquals(attack[level], hero.attack);
			assertEquals(selfheal[level], hero.selfheal);
			assertEquals(Pawn.SHEEP_HERO, hero.type);
		}
	}

	@Test
	public void eachSheepReadsItsOwnUpgradeLevel() {
		int[] types = { 10, 11, 12, 13, 14, 16, 17, 18 };
		int[] upgrade = { 4, 5, 6, 7, 8, 9, 9, 10 };
		for (int sheep = 1; sheep <= 8; sheep++) {
			Role plain = Pawn.createSheep(sheep);
			assertEquals(types[sheep - 1], plain.type);
			int lastHp = plain.hp;
			for (int level = 1; level <= 4; level++) {
				// Sheep 6 and 7 both read upgrade 9, and the types skip 15.
				GameRecord.upgrades[upgrade[sheep - 1]] = level;
				Role role = Pawn.createSheep(sheep);
				assertEquals(role.hp, role.hpmax);
				assertTrue("sheep " + sheep + " level " + level, role.hp > lastHp);
				lastHp = role.hp;
			}
			// Resetting here keeps the next sheep's plain hp at level 0, which matters because
			// sheep 6 and 7 share upgrade 9.
			GameRecord.upgrades = new int[11];
		}
		assertNull(Pawn.createSheep(0));
		assertNull(Pawn.createSheep(9));
		assertNull(Pawn.createYang(5));
	}

	@Test
	public void hardcoreGivesEveryWolfHalfAgainItsHealth() {
		for (int type = 0; type <= 5; type++) {
			GameRecord.hardcore = 0;
			Role plain = Pawn.createWolf(type);
			assertEquals(type, plain.type);
			GameRecord.hardcore = 1;
			Role hard = Pawn.createWolf(type);
			// The arithmetic is integer, so a plain 45 hp would become 675 / 10 = 67.
			assertEquals(plain.hp * 15 / 10, hard.hp);
			assertEquals(hard.hp, hard.hpmax);
		}
		assertNull(Pawn.createWolf(6));
		// hardcore is still 1 here, yet the hero keeps its base 100 hp.
		assertEquals("the hero is not scaled", 100, Pawn.createHero().hp);
	}
}
