/*
 * Application entry point that creates the game canvas once and shows it when the MIDlet starts.
 */
package shell;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class cMidlet extends MIDlet
{
	Display display;
	public static MyCanvas	_canvas;
	public static cMidlet instance;

	public cMidlet() {
		// The static instance and _canvas give other classes access to the running MIDlet and its
		// canvas.
		instance = this;
		_canvas = new MyCanvas(this);
		display = Display.getDisplay(this);
	}
	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {

	}

	protected void pauseApp() {

	}

	protected void startApp() throws MIDletStateChangeException {
		// On first start nothing is current, so the canvas is shown; on a later start the screen
		// that was current before is restored.
		Displayable d = display.getCurrent();
		if (d == null) {
			display.setCurrent(_canvas);
		} else {
			display.setCurrent(d);
		}
	}

}
