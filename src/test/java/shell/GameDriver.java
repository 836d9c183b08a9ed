package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

import com.brabedex.BrabeDex;
import com.brabedex.State;

import logic.GameLogic;
import logic.MenuState;
import logic.Role;

/**
 * Runs the real MIDlet in the emulator's headless mode and plays it the way a player does: keys and
 * touches go through the emulator's event thread, which also paints.
 */
public class GameDriver {
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, OK = -5, LSOFT = -6, RSOFT = -7;

	private static boolean started;

	/** Starts the game once per JVM and waits for the main menu; extra are emulator options. */
	public static void start(String... extra) {
		launch(extra);
		waitFor(() -> state() instanceof MenuState, 15000);
	}

	/** Starts the game once per JVM, without waiting. */
	public static void launch(String... extra) {
		if (!started) {
			started = true;
			List<String> args = new ArrayList<String>();
			if (extra.length == 0) {
				args.addAll(Arrays.asList("--rms", "memory", "--resizableDevice", "240", "320"));
			}
			args.addAll(Arrays.asList(extra));
			args.addAll(Arrays.asList("--appclassloader", "system", "shell.cMidlet"));
			Headless.main(args.toArray(new String[0]));
		}
	}

	public static State state() {
		return BrabeDex.getInstance() == null ? null : BrabeDex.peekState();
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(cMidlet.instance).getDisplayAccess();
	}

	public static void key(int code) {
		display().keyPressed(code);
		display().keyReleased(code);
		settle();
	}

	public static void touch(int x, int y) {
		display().pointerPressed(x, y);
		display().pointerReleased(x, y);
		settle();
	}

	/** Moves the main menu's selection to entry 0 to 5. */
	public static void select(int entry) {
		for (int i = 0; i < 5; i++) {
			key(LEFT);
		}
		for (int i = 0; i < entry; i++) {
			key(RIGHT);
		}
	}

	/** Quits a stage through the pause menu, back to the main menu. */
	public static void quitPlay() {
		key(RSOFT);
		key(DOWN);
		key(DOWN);
		key(OK);
		waitFor(() -> state() instanceof MenuState, 3000);
	}

	/** The save as the record store holds it, from its first field, once the frame that writes it is done. */
	public static DataInputStream saved() throws Exception {
		settle();
		RecordStore store = RecordStore.openRecordStore("bj.sheepwar.save", false);
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		assertEquals(1, records.numRecords());
		byte[] record = store.getRecord(records.nextRecordId());
		store.closeRecordStore();
		return new DataInputStream(new ByteArrayInputStream(record));
	}

	/** Lets the game run three frames, so posted input has been handled. */
	public static void settle() {
		sleep(350);
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public static void waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			sleep(50);
		}
	}

	public static Role hero() {
		return (Role) BrabeDex.getGameObject(GameLogic.ID_hero);
	}

	/** How many objects of this type a stage holds. */
	public static int count(Class<?> type) {
		int n = 0;
		for (int id = 0; id < 123; id++) {
			if (type.isInstance(BrabeDex.getGameObject(id))) {
				n++;
			}
		}
		return n;
	}

	/** The colour the emulator's screen shows at (x, y), without alpha. */
	public static int pixel(int x, int y) {
		waitFor(() -> DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage() != null, 5000);
		J2SEMutableImage screen = (J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay()
				.getDisplayImage();
		return ((BufferedImage) screen.getImage()).getRGB(x, y) & 0xffffff;
	}

	/** The colour of the placeholder image with this index. */
	public static int colour(int image) {
		try {
			return rgb(Image.createImage(Reso.ImageNames[image]), 0, 0);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** The colour of an image at (x, y), without alpha. */
	public static int rgb(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}
}
