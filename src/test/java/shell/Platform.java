package shell;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.app.Headless;

/**
 * The emulator's device and record store with no game running, for tests that drive single parts
 * by hand. The game draws into a 240x320 image of its own.
 */
public class Platform extends MIDlet {
	private static Image screen;

	public static void start() {
		if (screen == null) {
			Headless.main(new String[] { "--rms", "memory", "--resizableDevice", "240", "320",
					"--appclassloader", "system", Platform.class.getName() });
			screen = Image.createImage(240, 320);
			MyCanvas.g = screen.getGraphics();
		}
	}

	/** The colour drawn at (x, y), without alpha. */
	public static int drawn(int x, int y) {
		return GameDriver.rgb(screen, x, y);
	}

	protected void startApp() {
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
