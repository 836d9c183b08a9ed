package shell;

import static org.junit.Assert.assertEquals;
import static shell.GameDriver.*;

import org.junit.Test;

/** On the emulator's default device the 240x320 back buffer is scaled to the screen. */
public class ScreenSizeTest {
	@Test
	public void job14_theBufferIsScaledToTheDefaultDevice() {
		start("--rms", "memory");
		settle();
		assertEquals(176, cMidlet._canvas.getWidth());
		assertEquals(220, cMidlet._canvas.getHeight());
		// the menu highlight at (30,280)-(210,320) of the buffer lands at (22,192)-(154,220)
		assertEquals(colour(9), pixel(150, 215));
		assertEquals(colour(2), pixel(160, 215));
		assertEquals(colour(2), pixel(150, 188));
	}
}
