/*
 * Scrolling camera: x is the world coordinate of the view's left edge. It follows the hero at an
 * offset of 120, clamped to the range 0 to 240. Image 53 is drawn shifted left by x, and other
 * objects subtract this x to get screen positions.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Reso;
import shell.Utility;

public class Background extends VisualObject implements Reso {

    public Background() {
        x = 0;
    }

    public void onRender(long elapsed) {
        Utility.drawImage(53, -x, 0);
    }

    public void onFrame(long elapsed) {
        int minx = 0;
        int maxx = 240;
        int off = 120;

        // follow the hero
        VisualObject hero = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
        if (hero != null) {
            // A hero at 300 gives 180, at 50 gives -70 which clamps to 0, and at 400 gives 280
            // which clamps to 240.
            x = hero.x - off;
            if (x < minx) {
                x = minx;
            }
            if (x > maxx) {
                x = maxx;
            }
        }
    }
}
