package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static shell.GameDriver.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit writes the save to the emulator's file record store; a new JVM starts the game on it and
 * reads it back, then leaves the touch exit dialog by its back button and leaves the game by its OK.
 */
public class ExitAndRestartTest {
	private static final String[] FILE_STORE = { "--rms", "file", "--resizableDevice", "240", "320" };

	private static void useHome(String home) {
		System.setProperty("user.home", home);
	}

	private static void waitForExit() {
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != cMidlet.instance, 3000);
	}

	@Test
	public void job11_12_exitWritesTheSaveAndARestartReadsIt() throws Exception {
		File home = new File("target/restart-home").getAbsoluteFile();
		deleteAll(home);
		home.mkdirs();
		useHome(home.getPath());
		start(FILE_STORE);
		select(2);
		key(OK);
		GameRecord.money = 123;
		select(5);
		key(OK);
		waitForExit();

		Process restart = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
				ExitAndRestartTest.class.getName(), home.getPath()).redirectErrorStream(true).start();
		assertTrue(restart.waitFor(60, TimeUnit.SECONDS));
		String out = read(restart.getInputStream());
		assertTrue(out, out.contains("restarted sfx=false money=123"));
		assertTrue(out, out.contains("back to the menu: true"));
		assertTrue(out, out.contains("exited"));
		assertEquals(0, restart.exitValue());
	}

	/** The restarted game: prints what it read, then exits through the touch exit dialog. */
	public static void main(String[] args) {
		useHome(args[0]);
		start(FILE_STORE);
		System.out.println("restarted sfx=" + GameRecord.sfx + " money=" + GameRecord.money);
		touch(195, 285);
		touch(225, 305);
		System.out.println("back to the menu: " + (pixel(120, 100) == colour(2)));
		touch(195, 285);
		touch(10, 300);
		waitForExit();
		System.out.println("exited");
		System.exit(0);
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	private static void deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
			}
		}
		file.delete();
	}
}
