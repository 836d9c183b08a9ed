package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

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
        if (message == 2) {
            BrabeDex.postStateMessage(-3, 10, 0, 0);
        }
    }
}
