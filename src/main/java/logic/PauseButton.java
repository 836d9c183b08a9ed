/*
 * A button that draws image 27 only while play is running and, on a touch release, posts a pause
 * request (p1 of 0) to the logic state. PlayState handles that request by setting its shared
 * paused flag.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.UniDefine;
import com.brabedex.VisualObject;

import shell.Define;
import shell.Utility;

class PauseButton extends VisualObject {

    public PauseButton() {
    }

    public void onRender(long dt) {
        if (!PlayState.paused) {
            Utility.drawImageRD(27);
        }
    }

    public void onMessage(int idfrom, int message, int p1, int p2) {
        // touch released: ask the play state to pause
        if (message == Define.MSG_TOUCH_RELEASE) {
            BrabeDex.postStateMessage(UniDefine.MSGSND_LOGIC, Define.MSG_PAUSE, 0, 0);
        }
    }
}
