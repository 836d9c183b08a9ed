/*
 * Static drawing, sound and math helpers used across the game. Each image helper fetches its image
 * from the ResoMgr cache, loads it there on a miss, and draws through the shared MyCanvas.g, which
 * must be set before any draw call. Positions come from the SCREEN_W and SCREEN_H constants. Sound
 * helpers look up the cached Player, do nothing when its slot is empty, and print any playback
 * exception instead of throwing it.
 */
package shell;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class Utility implements Reso, Define
{
	private static Random _rnd = new Random();
	/**
	 * Returns a value in 0..n-1 from the remainder of a random int, made non-negative with
	 * Math.abs.
	 */
	public static int rndInt(int n) 
	{
		return Math.abs(_rnd.nextInt() % n);
	}
	
	/**
	 * Draws num left to right from x, one cell of the digit strip img per character, with the
	 * digit value choosing the cell column; num 42 with minLen 4 becomes 0042. Returns the drawn
	 * width, which is the digit count times wid.
	 */
	public static int drawNumber(int img, int x, int y, int wid, int hig, int num, int minLen)
	{
		String str = new Integer(num).toString();
		if (minLen > 0 && str.length() < minLen)
		{
			String _str = "";
			for (int i = 0; i < minLen - str.length(); i++)
				_str += "0";
			str = _str + str;
		}
		char[] numchar = str.toCharArray();
		for (int i = 0; i < numchar.length; ++i)
		{
			drawImageGrid(img, x + i*wid, y, numchar[i]-'0', 0, wid, hig);
		}
		return wid * numchar.length;
	}
	
	/**
	 * This right-aligned variant ends at x: three digits of width 8 at x 100 start at 76, 84 and
	 * 92. It adds no zero padding.
	 */
	public static int drawNumberR(int img, int x, int y, int wid, int hig, int num)
	{
		char[] numchar = new Integer(num).toString().toCharArray();
		for (int i = 0; i < numchar.length; ++i)
		{
			drawImageGrid(img, x - wid*(numchar.length-i), y, numchar[i]-'0', 0, wid, hig);
		}
		return wid * numchar.length;
	}
	
	public static void drawImageVertical(int img, int y)
	{
		Image g_img = ResoMgr.instance().getImage(img);
		if (g_img == null)
		{
			ResoMgr.instance().loadImage(img);
			g_img = ResoMgr.instance().getImage(img);
		}
		
		// Shifting right by one halves the spare width, which centres the image horizontally.
		int x = (SCREEN_W - g_img.getWidth()) >> 1;
		MyCanvas.g.drawImage(g_img, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	public static void drawImageLU(int img)
	{
		Image g_img = ResoMgr.instance().getImage(img);
		if (g_img == null)
		{
			ResoMgr.instance().loadImage(img);
			g_img = ResoMgr.instance().getImage(img);
		}
		
		int x = 0;
		int y = 0;
		MyCanvas.g.drawImage(g_img, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	public static void drawImageRU(int img)
	{
		Image g_img = ResoMgr.instance().getImage(img);
		if (g_img == null)
		{
			ResoMgr.instance().loadImage(img);
			g_img = ResoMgr.instance().getImage(img);
		}
		
		int x = SCREEN_W;
		int y = 0;
		MyCanvas.g.drawImage(g_img, x, y, Graphics.RIGHT | Graphics.TOP);
	}
	
	public static void drawImageLD(int img)
	{
		Image g_img = ResoMgr.instance().getImage(img);
		if (g_img == null)
		{
			ResoMgr.instance().loadImage(img);
			g_img = ResoMgr.instance().getImage(img);
		}
		
		int x = 0;
		int y = SCREEN_H - g_img.getHeight();
		MyCanvas.g.drawImage(g_img, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	public static void drawImageRD(int img)
	{
		Image g_img = ResoMgr.instance().getImage(img);
		if (g_img == null)
		{
			ResoMgr.instance().loadImage(img);
			g_img = ResoMgr.instance().getImage(img);
		}
		
		int x = SCREEN_W;
		int y = SCREEN_H;
		MyCanvas.g.drawImage(g_img, x, y, Graphics.RIGHT | Graphics.BOTTOM);
	}
	
	public static void drawImageCenter(int img)
	{
		Image g_img = ResoMgr.instance().getImage(img);
		if (g_img == null)
		{
			ResoMgr.instance().loadImage(img);
			g_img = ResoMgr.instance().getImage(img);
		}
		
		int x = (SCREEN_W - g_img.getWidth()) >> 1;
		int y = (SCREEN_H - g_img.getHeight()) >> 1;
		MyCanvas.g.drawImage(g_img, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	public static void drawImage(int img, int x, int y)
	{
		Image g_img = ResoMgr.instance().getImage(img);
		if (g_img == null)
		{
			ResoMgr.instance().loadImage(img);
			g_img = ResoMgr.instance().getImage(img);
		}
		MyCanvas.g.drawImage(g_img, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	public static void drawImageGrid(int img, int x, int y, int gridx, int gridy, int wid, int height)
	{
		Image g_img = ResoMgr.instance().getImage(img);
		if (g_img == null)
		{
			ResoMgr.instance().loadImage(img);
			g_img = ResoMgr.instance().getImage(img);
		}
		
		// This is the source cell offset: cell (3,0) with 10-pixel-wide cells starts at x 30.
		int sx = gridx * wid;
		int sy = gridy * height;
		MyCanvas.g.drawRegion(g_img, sx, sy, wid, height, 0, x, y, Graphics.LEFT | Graphics.TOP);
	}
	
	/**
	 * Draws the text four times in edgeColor, shifted one pixel left, up, right and down, then
	 * once on top in midColor, which gives an outline.
	 */
	public static void drawStressedText(String text, int textX, int textY, int anchor, int edgeColor, int midColor)
	{
		MyCanvas.g.setColor(edgeColor);
		MyCanvas.g.drawString(text, textX-1, textY, anchor);
		MyCanvas.g.drawString(text, textX, textY-1, anchor);
		MyCanvas.g.drawString(text, textX+1, textY, anchor);
		MyCanvas.g.drawString(text, textX, textY+1, anchor);
		MyCanvas.g.setColor(midColor);
		MyCanvas.g.drawString(text, textX, textY, anchor);
	}
	
	public static void fillAlphaRect(int x, int y, int width, int height, int rgb,int a)
	{
        // Returns early when there is no Graphics, when the rectangle starts past the right or
        // bottom screen edge, or when its size is not positive.
        if (MyCanvas.g == null || x > SCREEN_W || y > SCREEN_H
            || width <= 0 || height <= 0)
            return;
		if (a < 0)
			a = 0;
		else if (a > 255)
			a = 255;
        
		// The clamped alpha goes into the top byte of the ARGB value, which drawRGB blends because
		// processAlpha is set.
		rgb |= (a << 24);
		
        int[] aData = new int[width * height];
        
        aData[0] = rgb;
		
		// fill the buffer by doubling the already-filled prefix
		for (int i = 1, delta = i; i < aData.length; i += delta) {
			// Each pass copies the filled prefix onto the next stretch, doubling it; for 5 pixels
			// the copies are 1, 2, then 1 trimmed by the bound check.
			delta = i;
			if (i + delta > aData.length) {
				delta = aData.length - i;
			}
			System.arraycopy(aData, 0, aData, i, delta);
		}
        
        MyCanvas.g.drawRGB(aData, 0, width, x, y, width, height, true);
	}
	
	public static void fillRect(int x, int y, int width, int height, int rgb)
	{
		MyCanvas.g.setColor(rgb);
		MyCanvas.g.fillRect(x, y, width, height);
	}
	 
	public static void setClip(int x, int y, int width, int height)
	{
		MyCanvas.g.setClip(x, y, width, height);
	}
	
	public static Image getImage(int img)
	{
		Image image = ResoMgr.instance().getImage(img);
		if (image == null)
		{
			ResoMgr.instance().loadImage(img);
			image = ResoMgr.instance().getImage(img);
		}
		return image;
	}
	
	public static void playSound(int index)
	{
		Player player = ResoMgr.instance().getSound(index);
		if (player != null)
		{
			try {
				player.start();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void playSoundLoop(int index)
	{
		Player player = ResoMgr.instance().getSound(index);
		if (player != null)
		{
			try {
				// A loop count of -1 repeats the MIDI until stopSound or stopAllSounds is called.
				player.setLoopCount(-1);
				player.start();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void stopSound(int index)
	{
		Player player = ResoMgr.instance().getSound(index);
		if (player != null)
		{
			try {
				player.stop();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void stopAllSounds()
	{
		// The bound of 1 matches the single sound slot allocated in ResoMgr.
		for (int i=0; i<1; ++i)
		{
			Player player = ResoMgr.instance().getSound(i);
			if (player != null)
			{
				try {
					player.stop();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	public static boolean isSoundPlaying(int index)
	{
		Player player = ResoMgr.instance().getSound(index);
		// Only the STARTED state counts as playing, and a missing player reports false.
		if (player != null && player.getState() == Player.STARTED)
			return true;
		return false;
	}
	
	public static int lerpInt(int n1, int n2, int nPercent)
	{
		// Weights the two values by percent with integer division: 10 to 20 at 25 gives
		// (750+500)/100 = 12.
		return (n1*(100-nPercent)+n2*nPercent)/100;
	}
	
	public static boolean inRect(int left, int top, int right, int bottom, int x, int y)
	{
		// The bounds are exclusive, and right and bottom act as a width and height added to left
		// and top: left 0 with right 10 accepts x from 1 to 9.
		if (x > left && x < left + right && y > top && y < top + bottom)
			return true;
		return false;
	}
}
