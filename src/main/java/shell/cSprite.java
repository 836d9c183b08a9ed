package shell;

import java.io.DataInputStream;

/**
 * A Sprite whose frame sequences come from an animation file: a byte with the number of
 * animations, then for each one a byte with its frame count and one byte per frame, an index into
 * the images.
 */
public class cSprite extends Sprite
{
	public int x, y;
	private int[][] _anims;

	private cSprite(int[] images, int[][] anims) {
		super(images, anims[0]);
		_anims = anims;
	}

	public static cSprite createSprite(String file, int[] images) {
		int[][] anims = null;
		try {
			DataInputStream dis = new DataInputStream(cSprite.class.getResourceAsStream(file));
			anims = new int[dis.readUnsignedByte()][];
			for (int i = 0; i < anims.length; i++) {
				anims[i] = new int[dis.readUnsignedByte()];
				for (int j = 0; j < anims[i].length; j++) {
					anims[i][j] = dis.readUnsignedByte();
				}
			}
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new cSprite(images, anims);
	}

	public void setAnimation(int anim, int time, boolean loop) {
		resetSequence(_anims[anim]);
		beginSprite(MyCanvas.g, time, loop, false);
	}

	/**
	 * Draws the current frame at (x, y); false once a non-looping animation has ended.
	 */
	public boolean playAnimation(long elapsed) {
		setPos(x, y);
		return playSprite(MyCanvas.g, elapsed);
	}
}
