/*
 * Death animation at a fixed world position. Type 0 to 4 picks the looping animation of the same
 * index from one sprite sheet. The object deletes itself once more than 5000 ms of rendering have
 * passed.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.cSprite;

public class DeathEffect extends VisualObject {

    private int _type;
    private cSprite _sp;
    private long _time;

    public DeathEffect(int type, int x, int y) {
        _type = type;
        _sp = cSprite.createSprite("/deatheff.aspr", new int[]{ 56 });
        _time = 0;

        // A type outside 0 to 4 sets no animation on the sprite.
        switch (_type) {
            case 0:
                _sp.setAnimation(0, 1000, true);
                break;
            case 1:
                _sp.setAnimation(1, 1000, true);
                break;
            case 2:
                _sp.setAnimation(2, 1000, true);
                break;
            case 3:
                _sp.setAnimation(3, 1000, true);
                break;
            case 4:
                _sp.setAnimation(4, 1000, true);
                break;
        }

        this.x = x;
        this.y = y;
        BrabeDex.addVisualObject(this, 1);
    }

    public void onRender(long elapsed) {
        int bgx = ((VisualObject) BrabeDex.getGameObject(GameLogic.ID_bg)).x;
        int xx = x - bgx;
        _sp.x = xx;
        _sp.y = y;
        // Lifetime grows only inside onRender, so the effect lasts 5 seconds of rendered frames,
        // and the sprite still plays on the frame that requests deletion.
        _time += elapsed;
        if (_time > 5000) {
            BrabeDex.deleteGameObject(getProperty(PID_ID));
        }
        _sp.playAnimation(elapsed);
    }
}
