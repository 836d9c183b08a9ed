/*
 * One-shot animation at a world position. Type 0, 1 or 2 picks a sprite sheet and a non-looping
 * animation and registers the object. Rendering converts to screen x through the background, and
 * the object deletes itself on the first frame that playAnimation returns false.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.cSprite;

public class Effect extends VisualObject {

    private cSprite sp;

    public Effect(int type, int x, int y) {
        this.x = x;
        this.y = y;
        // For any other type, sp stays null and the object is never added, so onRender is not
        // reached.
        switch (type) {
            case 0:
                sp = cSprite.createSprite("/sheephero.aspr", new int[]{56});
                sp.setAnimation(4, 500, false);
                BrabeDex.addVisualObject(this, 2);
                break;
            case 1:
                sp = cSprite.createSprite("/boom.aspr", new int[]{66});
                sp.setAnimation(0, 1000, false);
                BrabeDex.addVisualObject(this, 2);
                break;
            case 2:
                sp = cSprite.createSprite("/stonefall.aspr", new int[]{65});
                sp.setAnimation(0, 1000, false);
                BrabeDex.addVisualObject(this, 2);
                break;
        }
    }

    public void onRender(long elapsed) {
        VisualObject bg = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_bg);
        int bgx = bg.x;
        // The sprite receives screen x, meaning world x minus the camera's left edge.
        int xx = x - bgx;
        sp.x = xx;
        sp.y = y;
        if (!sp.playAnimation(elapsed)) {
            BrabeDex.deleteGameObject(getProperty(PID_ID));
        }
    }
}
