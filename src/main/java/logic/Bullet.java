/*
 * Projectile that flies along a quadratic curve from the shooter to the target. The control point
 * sits halfway between them, raised by a random amount. Progress is measured against the
 * horizontal distance and advances at Define.BULLET_SPEED units per second. Each frame re-aims at
 * the target's current position, or at its last known position once the target is gone. On arrival
 * the bullet posts MSG_HURT with its damage to the target, from the shooter's id, and deletes
 * itself.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import javax.microedition.lcdui.Image;

import shell.Define;
import shell.Utility;

public class Bullet extends VisualObject {

    private int _offx;
    private int _offy;
    private int _to, _from;
    private int _type;
    private int _sx, _sy, _dx, _dy, _mx, _my, _damage;
    private long _timer;
    private int _dist;
    private int _run;
    private int _ddx,  _ddy;

    //********************************************************************
    public Bullet(int type, int from, int to, int damage) {
        _type = type;
        _damage = damage;
        _to = to;
        _from = from;

        VisualObject o1 = (VisualObject) BrabeDex.getGameObject(from);
        VisualObject o2 = (VisualObject) BrabeDex.getGameObject(to);
        // If either end is missing, the constructor returns before registering, so the bullet is
        // never added and never runs.
        if (o1 == null || o2 == null) {
            return;
        }

        _ddx = o2.x;
        _ddy = o2.y;

        _sx = o1.x;
        // Launch height depends on type: 55 above the shooter for types 0 and 1, 25 above for type
        // 2, and 65 above for type 3, which also starts 20 units to the right. Any other type
        // leaves _sy at 0.
        if (_type == 0 || _type == 1) {
            _sy = o1.y - 55;
        } else if (_type == 2) {
            _sy = o1.y - 55 + 30;
        } else if (_type == 3) {
            _sy = o1.y - 55 - 10;
            _sx += 20;
        }
        _dx = o2.x;
        _dy = o2.y - 55;
        // The control point is the midpoint, lifted by a random amount up to BULLET_RANDY, so the
        // path arcs upward.
        _mx = (_sx + _dx) / 2;
        _my = (_sy + _dy) / 2 - Utility.rndInt(Define.BULLET_RANDY);
        _timer = 0;
        // Only the horizontal gap sets the flight length; if it is 0, the first frame already
        // satisfies _run >= _dist and hits, so the division by _dist is never reached.
        _dist = Math.abs(_sx - _dx);
        _run = 0;

        Image img = Utility.getImage(61 + type);
        // Half the image size is stored so that the image is drawn centred on the bullet position.
        _offx = img.getWidth() / 2;
        _offy = img.getHeight() / 2;

        BrabeDex.addVisualObject(this, 2);
    }

    //********************************************************************
    public void onFrame(long elapsed) {
        if (PlayState.paused) {
            return;
        }

        // re-adjust target position
        VisualObject target = (VisualObject) BrabeDex.getGameObject(_to);
        if (target != null) {
            _dx = target.x;
            _dy = target.y - 55;
            _ddx = target.x;
            _ddy = target.y;
        } else {
            // _ddx and _ddy keep the target's last base position, so a vanished target's spot is
            // still aimed at, 55 units above its feet.
            _dx = _ddx;
            _dy = _ddy - 55;
        }

        // fly & fly
        _timer += elapsed;
        // Elapsed milliseconds become whole distance units, and only the time those units used is
        // subtracted, so fractions carry over. At 200 units per second, 12 ms gives 2 units,
        // removes 10 ms and keeps 2 ms.
        int passed = (int) (_timer * Define.BULLET_SPEED / 1000);
        _run += passed;
        _timer -= 1000 * passed / Define.BULLET_SPEED;

        if (_run >= _dist) {
            // explode and dissapear
            BrabeDex.postObjectMessage(_to, _from, Define.MSG_HURT, _damage, 0);
            BrabeDex.deleteGameObject(getProperty(PID_ID));
        } else {
            // change position,
            int perc = 100 * _run / _dist;

            int x1, x2, y1, y2;
            // Two linear interpolations along the legs, then one between their results, give the
            // point on the quadratic curve at perc percent.
            x1 = Utility.lerpInt(_sx, _mx, perc);
            y1 = Utility.lerpInt(_sy, _my, perc);
            x2 = Utility.lerpInt(_mx, _dx, perc);
            y2 = Utility.lerpInt(_my, _dy, perc);
            x = Utility.lerpInt(x1, x2, perc);
            y = Utility.lerpInt(y1, y2, perc);
        }
    }

    //********************************************************************
    public void onRender(long elapsed) {
        VisualObject back = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_bg);
        // The bullet keeps world coordinates; subtracting the background's x turns them into
        // screen x.
        int bgx = back.x;
        int xx = x - bgx;
        Utility.drawImage(61 + _type, xx - _offx, y - _offy);
    }
}
