/*
 * Healing effect: creating it sends MSG_HEAL with the amount to the target and starts a heal
 * animation that is EFFECT_HEIGHT above the target. The object removes itself when the animation
 * stops playing.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.UniDefine;
import com.brabedex.VisualObject;

import shell.Define;
import shell.cSprite;

public class Heal extends VisualObject {

    private cSprite sp;

    public Heal(int targetId, int heal) {
        VisualObject target = (VisualObject) BrabeDex.getGameObject(targetId);
        // If the target is missing, no message is sent and the object is never added, so its null
        // sprite is never drawn.
        if (target != null) {
            BrabeDex.postObjectMessage(targetId, UniDefine.MSGSND_LOGIC, Define.MSG_HEAL, heal, 0);
            BrabeDex.addVisualObject(this, 2);
            sp = cSprite.createSprite("/sheep5.aspr", new int[]{ 56 });
            sp.setAnimation(3, 1000, false);
            x = target.x;
            y = target.y - Define.EFFECT_HEIGHT;
        }
    }

    public void onRender(long elapsed) {
        int bgx = ((VisualObject) BrabeDex.getGameObject(GameLogic.ID_bg)).x;
        int xx = x - bgx;
        sp.x = xx;
        sp.y = y;
        if (!sp.playAnimation(elapsed)) {
            BrabeDex.deleteGameObject(getProperty(PID_ID));
        }
    }
}
