/*
 * Tests shell parts with no game running: Platform.start() supplies the emulator and points
 * MyCanvas at an off-screen 240x320 image, so drawing can be read back through drawn(). The tests
 * play cSprite animations, write and read GameRecord through the bj.sheepwar.save record store,
 * and call Utility's number, rectangle and interpolation helpers. The save tests share that store
 * and GameRecord's static fields, so each resets the record before it writes or reads.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static shell.GameDriver.colour;
import static shell.Platform.drawn;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The shell's animation timing, save format and drawing helpers. */
public class ShellTest {

	@BeforeClass
	public static void device() {
		// Platform.start does nothing after its first call, so the device is set up once.
		Platform.start();
	}

	@Test
	public void aSpritePlaysTheFilesFramesOverItsTimeThenLoopsOrEnds() {
		// test.aspr: animation 0 is frame {0}, animation 1 is frames {2, 0, 1}
		cSprite sprite = cSprite.createSprite("/test.aspr", new int[] { 9, 11, 12 });
		sprite.x = 10;
		sprite.y = 10;
		// Over 300 ms each of the three frames lasts 100 ms; each playAnimation call advances the
		// time by its argument.
		sprite.setAnimation(1, 300, false);
		// At 50 ms, index 0 is frame 2, colour 12; at 150 ms it is frame 0, at 250 ms frame 1, and
		// at 300 ms the animation ends and returns false.
		assertTrue(sprite.playAnimation(50));
		assertEquals(colour(12), drawn(12, 12));
		assertTrue(sprite.playAnimation(100));
		assertEquals(colour(9), drawn(12, 12));
		assertTrue(sprite.playAnimation(100));
		assertEquals(colour(11), drawn(12, 12));
		assertFalse(sprite.playAnimation(50));
		assertFalse("an ended animation stays ended", sprite.playAnimation(0));
		assertFalse(sprite.isPlaying());

		sprite.setAnimation(1, 300, true);
		assertTrue(sprite.playAnimation(750));
		// 750 mod 300 = 150, which is the second entry, frame 0.
		assertEquals("750 ms wrap to 150", colour(9), drawn(12, 12));
		sprite.setAnimation(0, 300, true);
		sprite.x = 50;
		assertTrue(sprite.playAnimation(0));
		// The frame follows x: with x = 50 the probe moves to (52, 12).
		assertEquals(colour(9), drawn(52, 12));
	}

	@Test
	public void theSaveReadsBackWhatWasWrittenAndKeepsOneRecord() throws Exception {
		GameRecord record = GameRecord.instance();
		record.reset();
		GameRecord.vibrate = false;
		GameRecord.money = 1234;
		GameRecord.gold = 7;
		GameRecord.currlevel = 9;
		GameRecord.jineng = 1;
		GameRecord.no4 = 2;
		GameRecord.upgrades[10] = 3;
		GameRecord.unlocks[10] = true;
		GameRecord.intros[3] = false;
		GameRecord.canbuyagain[8] = false;
		GameRecord.dindex[2][2] = 1;
		GameRecord.hardcore = 2;
		record.write();
		// A second write replaces the record rather than adding one, so the store still holds one.
		record.write();
		RecordStore store = RecordStore.openRecordStore("bj.sheepwar.save", false);
		assertEquals(1, store.getNumRecords());
		store.closeRecordStore();

		record.reset();
		// Zeroed so that reading back 2 proves the value came from the save.
		GameRecord.no4 = 0;
		record.read();
		assertFalse(GameRecord.vibrate);
		// sfx was left at its reset value, and it reads back as true.
		assertTrue(GameRecord.sfx);
		assertEquals(1234, GameRecord.money);
		assertEquals(7, GameRecord.gold);
		assertEquals(9, GameRecord.currlevel);
		assertEquals(1, GameRecord.jineng);
		assertEquals(2, GameRecord.no4);
		assertEquals(3, GameRecord.upgrades[10]);
		assertTrue(GameRecord.unlocks[10]);
		assertFalse(GameRecord.intros[3]);
		assertFalse(GameRecord.canbuyagain[8]);
		assertEquals(1, GameRecord.dindex[2][2]);
		assertEquals(2, GameRecord.hardcore);
	}

	@Test
	public void aShortSaveKeepsTheDefaultsOfWhatItLacks() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// Only the two booleans and the money int, the first 6 bytes of a full save.
		out.writeBoolean(false);
		out.writeBoolean(false);
		out.writeInt(55);
		GameRecord record = GameRecord.instance();
		RecordStore store = RecordStore.openRecordStore("bj.sheepwar.save", true);
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		// Every record is deleted first, so read() finds only the short one.
		while (records.hasNextElement()) {
			store.deleteRecord(records.nextRecordId());
		}
		store.addRecord(bytes.toByteArray(), 0, bytes.size());
		store.closeRecordStore();

		record.reset();
		record.read();
		assertFalse(GameRecord.sfx);
		assertEquals(55, GameRecord.money);
		// Fields the short save lacks keep reset's values: stage 0, renkou 1 and unlocks[0] on.
		assertEquals(0, GameRecord.currlevel);
		assertEquals(1, GameRecord.renkou);
		assertTrue(GameRecord.unlocks[0]);
	}

	@Test
	public void numbersArePaddedWithZerosAndRectsLeaveOutTheirEdges() {
		Utility.fillRect(0, 0, 240, 320, 0);
		// drawNumber returns the width drawn: 7 padded to 3 digits of 8 px is 24, covering x 100
		// to 123 while 124 stays blank.
		assertEquals(24, Utility.drawNumber(76, 100, 100, 8, 8, 7, 3));
		assertEquals(colour(76), drawn(100, 104));
		assertEquals(colour(76), drawn(123, 104));
		assertEquals(0, drawn(124, 104));
		// 1234 has more digits than the padding, so all 4 are drawn: 32 px; padding 0 still draws
		// one digit.
		assertEquals(32, Utility.drawNumber(76, 0, 0, 8, 8, 1234, 3));
		assertEquals(8, Utility.drawNumber(76, 0, 0, 8, 8, 7, 0));

		// The rectangle spans 10 to 30, and its edges are excluded: 10 and 30 are outside, 11 and
		// 29 inside.
		assertFalse(Utility.inRect(10, 10, 20, 20, 10, 15));
		assertTrue(Utility.inRect(10, 10, 20, 20, 11, 11));
		assertTrue(Utility.inRect(10, 10, 20, 20, 29, 29));
		assertFalse(Utility.inRect(10, 10, 20, 20, 30, 15));

		// A percentage between the ends: 10 + (20 - 10) * 25 / 100 = 12.5, truncated to 12.
		assertEquals(12, Utility.lerpInt(10, 20, 25));
		assertEquals(10, Utility.lerpInt(10, 20, 0));
		assertEquals(20, Utility.lerpInt(10, 20, 100));
	}
}
