/*
 * Pickup lying at a world position and drawn with its image centred horizontally above that point.
 * Each frame it checks whether the hero is within 20 units horizontally. Type 0 then adds 10 money
 * and any other type adds 3 resource, capped at Define.GAME_MAXRES, after which the item deletes
 * itself.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import javax.microedition.lcdui.Image;

import shell.Define;
import shell.GameRecord;
import shell.Utility;

public class Item extends VisualObject {

    private int _type;
    private int _AUTO_ox, _AUTO_oy;

    public Item(int type, int x, int y) {
        _type = type;
        this.x = x;
        this.y = y;
        Image img = Utility.getImage(47 + _type);
        // Negative offsets of half the width and the full height place the image's bottom centre
        // at the item's point.
        _AUTO_ox = -img.getWidth() / 2;
        _AUTO_oy = -img.getHeight();

        BrabeDex.addVisualObject(this, 1);
    }

    public void onFrame(long elapsed) {
        // check picked up by hero
        VisualObject hero = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
        if (hero != null) {
            // Only horizontal distance is compared, so height does not affect pickup.
            int dist = Math.abs(x - hero.x);
            if (dist < 20) {
                // pick up
                if (_type == 0) {
                    GameRecord.money += 10;
                } else {
                    // resource
                    GameLogic.resource += 3;
                    // If the cap were 10, a resource of 9 would rise to 12 and then be clamped to
                    // 10.
                    if (GameLogic.resource > Define.GAME_MAXRES) {
                        GameLogic.resource = Define.GAME_MAXRES;
                    }
                }
                BrabeDex.deleteGameObject(getProperty(PID_ID));
            }
        }
    }

    public void onRender(long elapsed) {
        VisualObject bg = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_bg);
        int bgx = bg.x;
        int xx = x - bgx;
        Utility.drawImage(47 + _type, xx + _AUTO_ox, y + _AUTO_oy);
    }
}
