/*
 * Caches images and MIDI players by index in one shared instance, loading each image on first
 * request from the resource name at the same index of ImageNames. Images can be loaded or freed
 * one at a time, in groups listed by ImageChunkData, or all at once. Freeing clears the slot, so
 * the next load reads the resource again. Utility's drawing and sound helpers reach this cache
 * through instance().
 */
package shell;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class ResoMgr implements Reso
{
	Image[] _images;
	Player[] _sounds;
	
	private static ResoMgr _instance = null;
	
	public static ResoMgr instance() {
		if (_instance == null)
		{
			_instance = new ResoMgr();
		}
		return _instance;		
	}
	
	private ResoMgr() {
		_images = new Image[118];
		_sounds = new Player[1];
	}
	
	public void loadImage(int order) {
		try {
			// A slot that is already filled is skipped, so repeated calls do no work; a failed
			// load leaves the slot null.
			if(_images[order] == null) {
				if (!ImageNames[order].endsWith(".px"))
				{
					_images[order] = Image.createImage(ImageNames[order]);
				}
				else
				{
					_images[order] = PXLoader.loadPX(ImageNames[order]); //加载自定义的.px
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void loadAllImages() {
		for(int i=0; i<118; i++) {
			loadImage(i);
		}
		System.gc();
	}
	
	public Image getImage(int order) {
		return _images[order];
	}
	
	public void freeImage(int order) {
		_images[order] = null;
		System.gc();
	}
	
	public void loadImageChunk(int ci) {
		for(int i=0; i<ImageChunkData[ci].length; i++) {
			loadImage(ImageChunkData[ci][i]);
		}
	}
	
	public void freeImageChunk(int ci) {
		for(int i=0; i<ImageChunkData[ci].length; i++) {
			freeImage(ImageChunkData[ci][i]);
		}
	}

	
	public void loadSound(int index)
	{
		try
		{
			InputStream inputStream = getClass().getResourceAsStream(Reso.SoundNames[index]);
			// The player is created unrealized, and Utility starts it when the sound is needed.
			_sounds[index] = Manager.createPlayer(inputStream, "audio/midi");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void loadAllSounds()
	{
		for (int i=0; i<1; ++i)
			loadSound(i);
	}
	
	public void freeSound(int order)
	{
		_sounds[order] = null;
		System.gc();
	}
	
	public Player getSound(int index)
	{
		return (_sounds[index]);
	}
}
