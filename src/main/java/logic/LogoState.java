/*
 * Splash state: it clears the screen to black, then shows image 1 for the first 2000 ms and image
 * 0 until 4000 ms. After that it frees both images and switches to MenuState. On leaving, it
 * creates the GameRecord instance and loads all sounds.
 */
package logic;

import com.brabedex.EasyState;
import com.brabedex.BrabeDex;

import shell.Define;
import shell.GameRecord;
import shell.ResoMgr;
import shell.Utility;

public class LogoState extends EasyState implements Define {

    private long _timer = 0;

    public LogoState() {
    }

    public void onLeave() {
        GameRecord.instance();
        ResoMgr.instance().loadAllSounds();
    }

    public void onRender(long elapsed) {
        _timer += elapsed;

        // Fully opaque colour 0 covers the whole screen, so earlier frames are wiped before each
        // logo is drawn.
        Utility.fillAlphaRect(0, 0, SCREEN_W, SCREEN_H, 0, 255);

        if (_timer < 2000) {
            Utility.drawImageCenter(1);
        } else if (_timer < 4000) {
            Utility.drawImageCenter(0);
        } else {
            // go to menu
            ResoMgr.instance().freeImage(1);
            ResoMgr.instance().freeImage(0);
            System.gc();
            BrabeDex.changeState(new MenuState());
        }
    }
}
