/*
 * Starts the game on the emulator's default screen instead of a forced 240x320 one, and checks how
 * MyCanvas fits its fixed back buffer to it. One test finds the menu highlight at its scaled
 * place; the other checks createResizeImage's nearest-pixel scaling on a 3x2 image.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static shell.GameDriver.*;

import javax.microedition.lcdui.Image;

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

	@Test
	public void resizingTakesTheNearestPixelAndMinusOneKeepsTheAspect() {
		start("--rms", "memory");
		int[] colours = { 0xff0000, 0x00ff00, 0x0000ff, 0xffffff, 0x000000, 0x808080 };
		Image source = Image.createRGBImage(colours, 3, 2, false);
		MyCanvas canvas = cMidlet._canvas;
		// Asking for the source's own size returns the same image.
		assertSame(source, canvas.createResizeImage(source, 3, 2));
		// A height of -1 keeps the aspect: 2 * 6 / 3 = 4, so each source pixel becomes a 2x2
		// block.
		Image big = canvas.createResizeImage(source, 6, -1);
		assertEquals(4, big.getHeight());
		assertEquals(0xff0000, rgb(big, 1, 1));
		assertEquals(0x00ff00, rgb(big, 2, 0));
		assertEquals(0x0000ff, rgb(big, 5, 1));
		assertEquals(0x808080, rgb(big, 5, 3));
		// Width -1 gives 6 * 2 / 4 = 3, and each pixel returns to its source colour.
		Image back = canvas.createResizeImage(big, -1, 2);
		assertEquals(3, back.getWidth());
		for (int i = 0; i < 6; i++) {
			assertEquals(colours[i], rgb(back, i % 3, i / 3));
		}
	}
}
