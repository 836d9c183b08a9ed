package shell;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads the images that ResoMgr names with ".px". No placeholder uses that format, so the named
 * resource is handed to the platform.
 */
public class PXLoader
{
	public static Image loadPX(String name) throws IOException
	{
		return Image.createImage(name);
	}
}
