/*
 * Tutorial hint overlay. On the first frame it picks a hint from GameRecord.intros and the current
 * level, then clears that flag so the hint is not shown again; if no hint applies, it deletes
 * itself. Rendering blinks the hint every 500 ms, and the object deletes itself after 5000 ms of
 * rendering.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.GameRecord;
import shell.Utility;

public class Helper extends VisualObject {

    private long _time = 0;
    private boolean _first = true;
    private int _type = -1;
    private boolean _toggle = true;
    private long _tt = 0;

    public Helper() {
    }

    public void onFrame(long elapsed) {
        if (_first) {
            _first = false;
            // Each check needs a different level, so at most one of them can set _type.
            if (GameRecord.intros[0] && GameLogic.level == 0) {
                _type = 0;
            }
            if (GameRecord.intros[2] && GameLogic.level == 1) {
                _type = 2;
            }
            if (GameRecord.intros[3] && GameLogic.level == 2) {
                _type = 3;
            }

            if (_type >= 0) {
                GameRecord.intros[_type] = false;
            } else {
                BrabeDex.deleteGameObject(getProperty(PID_ID));
            }
        }

    }

    public void onRender(long elapsed) {
        _time += elapsed;
        // Deletion is requested after 5 seconds, but the hint is still drawn on that frame.
        if (_time > 5000) {
            BrabeDex.deleteGameObject(getProperty(PID_ID));
        }
        // flash cursor
        _tt += elapsed;
        // The visibility flag flips every 500 ms of rendered time, which makes the hint blink.
        if (_tt > 500) {
            _toggle = !_toggle;
            _tt = 0;
        }
        if (_toggle) {
            switch (_type) {
                case 0:
                    {
                        int bgx = ((VisualObject) BrabeDex.getGameObject(GameLogic.ID_bg)).x;
                        Role hero = (Role) BrabeDex.getGameObject(GameLogic.ID_hero);
                        // Hint 0 places two images on either side of the hero's drawn position,
                        // using the Role's offsets and the camera x.
                        int xx = hero.x - bgx + hero.offsetx;
                        int yy = hero.y + hero.offsety;
                        Utility.drawImage(45, xx - 97, yy - 38);
                        Utility.drawImage(46, xx + 44, yy - 38);
                        break;
                    }
                case 2:
                    // Hints 2 and 3 sit at fixed screen positions and do not scroll.
                    Utility.drawImage(44, 57, 257);
                    break;
                case 3:
                    Utility.drawImage(43, 246, 73);
                    break;
            }

        }

    }
}
