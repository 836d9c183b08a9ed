/*
 * Shows an unlock panel with an icon, adding itself to the renderer. The panel slides down from
 * just above the screen over 500 ms, holds for 3000 ms, slides back up over 500 ms and then
 * deletes its own object.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import javax.microedition.lcdui.Image;

import shell.Define;
import shell.Utility;

public class UnlockMsg extends VisualObject implements Define
{
	private static final int TIME_FADEIN = 500;
	private static final int TIME_KEEP = 3000;
	private static final int TIME_FADEOUT = 500;
	
	private int _icon;
	private long _time;
	private int _panelX;
	private int _hiddenY;
	
	public UnlockMsg(int icon)
	{
		_icon = icon;
		_time = 0;

		// 42: unlock panel image
		Image img = Utility.getImage(42);
		_panelX = (SCREEN_W - img.getWidth()) / 2;
		// A negative full height puts the panel wholly above the top edge.
		_hiddenY = -img.getHeight();
		BrabeDex.addVisualObject(this, 3);
	}
	
	public void onRender(long tick)
	{
		_time += tick;
		
		if (_time < TIME_FADEIN)
		{
			// Share of the slide done, e.g. _time 250 gives 50, halfway to UI_UNLOCK_Y.
			int percent = (int)(100 * _time / TIME_FADEIN);
			int y = Utility.lerpInt(_hiddenY, UI_UNLOCK_Y, percent);

			Utility.drawImage(42, _panelX, y);
			Utility.drawImage(_icon, _panelX + 8, y + 7);
		}
		else if (_time < TIME_FADEIN + TIME_KEEP)
		{
			Utility.drawImage(42, _panelX, UI_UNLOCK_Y);
			Utility.drawImage(_icon, _panelX + 8, UI_UNLOCK_Y + 7);
		}
		else if (_time < TIME_FADEOUT + TIME_FADEIN + TIME_KEEP)
		{
			int percent = (int)(100 * (_time - TIME_FADEIN - TIME_KEEP) / TIME_FADEOUT);
			int y = Utility.lerpInt(UI_UNLOCK_Y, _hiddenY, percent);

			Utility.drawImage(42, _panelX, y);
			Utility.drawImage(_icon, _panelX + 8, y + 7);
		}
		else
		{
			// Once all three phases have passed, it removes itself by its own id.
			BrabeDex.deleteGameObject(getProperty(PID_ID));
		}
	}
}
