/*
 * Runs one level of play as an engine State. reset builds the background, progress bar, hero,
 * optional extra sheep and a row of skill, sheep and pause buttons, and registers each button's
 * touch zone in a TouchZoneManager. Touch and key messages either reach those buttons, steer the
 * hero through the static HeroControl, or go to the uiStuff object when play is paused or the
 * level has ended. onFrame adds resources over time. The static paused and state fields are read
 * by other classes such as PauseButton, and they gate nearly every handler here.
 */
package logic;

import com.brabedex.Layer;
import com.brabedex.SortedLayer;
import com.brabedex.State;
import com.brabedex.BrabeDex;
import com.brabedex.UniDefine;
import com.brabedex.VisualObject;

import javax.microedition.lcdui.Display;

import logic.data.Pawn;
import logic.data.Stage;

import shell.Define;
import shell.GameRecord;
import shell.Utility;
import shell.cMidlet;

public class PlayState extends State implements Define {

    /**
     * ID of the uiStuff object, which receives touch messages instead of the zones while paused or
     * once state leaves 0.
     */
    private int ui;
    /**
     * Milliseconds of play not yet turned into a resource batch; onFrame leaves it below 1500.
     */
    private long _resadd;

    /**
     * Highlighted pause-menu entry: 0 restart, 1 resume, 2 quit. The up and down keys clamp it to
     * 0..2, and every MSG_PAUSE resets it to 0.
     */
    public static int _select;

    /**
     * Held state of the left key; checkKey combines it with keyRight into HeroControl.
     */
    private boolean keyLeft;
    private boolean keyRight;
    
    /**
     * Play time in ms, accumulated only while unpaused with state 0, and zeroed by reset.
     */
    public static long currTime;

    public static boolean paused;
    public static int HeroControl;   // 0 -> None  1-> A( Press Left )  2-> D( Press Right )

    /**
     * Maps screen rectangles to button object IDs. Number keys 1 to 8 reach the buttons through
     * getZoneId(0..7), so the order of registration in reset matters.
     */
    private TouchZoneManager _tzm;

    /**
     * 0 while playing, 1 after a win, 2 after game over. Only MSG_WIN and MSG_GAMEOVER move it
     * away from 0, and only reset sets it back.
     */
    public static int state;

    public PlayState(int level) {
        // Four layers; the second argument of every addVisualObject call picks one: 0 background,
        // 1 the sorted layer holding hero and sheep, 2 skill buttons, 3 UI.
        super(10, new Layer[]{new Layer(1), new SortedLayer(64),
                    new Layer(32), new Layer(16)});
        GameLogic.level = level;
        // The zone manager must exist before reset, which clears it and registers the button zones
        // again.
        _tzm = new TouchZoneManager();
        reset();
    }

    /**
     * Rebuilds the whole level from scratch; it runs from the constructor and again on MSG_RESET
     * from the pause menu. Objects are removed and zones cleared first, so IDs from the previous
     * run never stay registered.
     */
    public void reset() {
        this.removeAllGameObject();
        _tzm.reset();
        GameLogic.initGame();
        paused = false;
        _resadd = 0;
        currTime = 0;
        state = 0;
        HeroControl = 0;
        GameLogic.ID_bg = addVisualObject(new Background(), 0);
        GameLogic.ID_progress = addVisualObject(new Progress(), 3);
        ui = addVisualObject(new uiStuff(), 3);

        // The hero is registered with GameLogic like a sheep, and its ID is kept for touch
        // steering and the skills.
        int ID_hero = addVisualObject(Pawn.createHero(), 1);
        GameLogic.regSheep(ID_hero);
        GameLogic.ID_hero = ID_hero;

        // Extra sheep join from the start either at high enough levels or when the matching unlock
        // flag is set.
        if (GameRecord.currlevel >= 16 || GameRecord.unlocks[6 + 3]) {
            addVisualObject(Pawn.createSheep(6), 1);
        }
        if (GameRecord.currlevel >= 14 || GameRecord.unlocks[9 + 1]) {
            addVisualObject(Pawn.createSheep(8), 1);
        }

        // Each button gets its type number only when its unlock flag is set, else 0, plus its slot
        // index. Zones are registered in order: three skill buttons, then five sheep buttons, then
        // pause.
        int lid = addVisualObject(new SkillButton((GameRecord.unlocks[1] ? 1 : 0), 0), 2);
        _tzm.registerZone(lid, 115, 15, 29, 29);
        lid = addVisualObject(new SkillButton((GameRecord.unlocks[2] ? 2 : 0), 1), 2);
        _tzm.registerZone(lid, 150, 15, 29, 29);
        lid = addVisualObject(new SkillButton((GameRecord.unlocks[3] ? 3 : 0), 2), 2);
        _tzm.registerZone(lid, 185, 15, 29, 29);
        lid = addVisualObject(new SheepButton((GameRecord.unlocks[4] ? 1 : 0), 0), 3);
        _tzm.registerZone(lid, 58, 291, 29, 29);
        lid = addVisualObject(new SheepButton((GameRecord.unlocks[5] ? 2 : 0), 1), 3);
        _tzm.registerZone(lid, 87, 291, 29, 29);
        lid = addVisualObject(new SheepButton((GameRecord.unlocks[6] ? 3 : 0), 2), 3);
        _tzm.registerZone(lid, 116, 291, 29, 29);
        lid = addVisualObject(new SheepButton((GameRecord.unlocks[7] ? 4 : 0), 3), 3);
        _tzm.registerZone(lid, 145, 291, 29, 29);
        lid = addVisualObject(new SheepButton((GameRecord.unlocks[8] ? 5 : 0), 4), 3);
        _tzm.registerZone(lid, 174, 291, 29, 29);
        lid = addVisualObject(new PauseButton(), 3);
        _tzm.registerZone(lid, 190, 270, 50, 50);
    }

    /**
     * Adds a Helper on every entry, restarts looping sound 0 when sound is on, and clears held
     * keys so a key held elsewhere does not steer the hero.
     */
    public void onEnter() {
        addVisualObject(new Helper(), 3);

        if (GameRecord.sfx) {
            Utility.stopAllSounds();
            if (GameRecord.currlevel==20) {
                Utility.playSoundLoop(0);
            } else {
                Utility.playSoundLoop(0);
            }
        }
        keyLeft = false;
        keyRight = false;
    }

    /**
     * Stops the looping sound while the state is suspended; onResume starts it again.
     */
    public void onPause() {
        if (GameRecord.sfx) {
            if (GameRecord.currlevel==20) {
                Utility.stopSound(0);
            } else {
                Utility.stopSound(0);
            }
        }
    }

    public void onResume() {
        if (GameRecord.sfx) {
            if (GameRecord.currlevel==20) {
                Utility.playSoundLoop(0);
            } else {
                Utility.playSoundLoop(0);
            }
        }
    }

    public void onFrame(long dt) {
        // Role ordering runs on every frame, even while paused or after the level ends.
        GameLogic.reorderRole();

        if (!paused && state == 0) {
            currTime += dt;

            // one resource batch every 1500 ms
            _resadd += dt;
            // Whole 1500 ms batches are converted and the remainder kept. Example: _resadd 3200
            // gives add 2, resource grows by renkou*2, and _resadd becomes 200. The result is then
            // capped at GAME_MAXRES.
            int add = (int) (_resadd / 1500L);
            GameLogic.resource += GameRecord.renkou * add;
            _resadd -= add * 1500;
            if (GameLogic.resource > GAME_MAXRES) {
                GameLogic.resource = GAME_MAXRES;
            }
        }
    }

    public void onMessage(int idfrom, int message, int p1, int p2) {
        VisualObject o;
        switch (message) {
            case MSG_TOUCH_MOVE:
                if (!paused && state == 0) {
                    // A touch outside every zone steers the hero. The touch x is compared with the
                    // hero's x minus the background's x. Example: hero x 300, background x 200,
                    // touch at 80 gives 80 < 100, so HeroControl 1.
                    if (!_tzm.onMoved(p1, p2)) {
                        o = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
                        if (o != null) {
                            VisualObject bg = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_bg);
                            if (p1 < (o.x - bg.x)) {
                                HeroControl = 1;
                            } else {
                                HeroControl = 2;
                            }
                        }
                    }
                } else {
                    // While paused or after the level ends, touches go to the uiStuff object
                    // instead of the zones.
                    BrabeDex.sendObjectMessage(ui, UniDefine.MSGSND_SYSTEM, MSG_TOUCH_MOVE, p1, p2);
                }
                break;
            case MSG_TOUCH_PRESS:
                if (!paused && state == 0) {
                    if (!_tzm.onPressed(p1, p2)) {
                        o = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
                        if (o != null) {
                            VisualObject bg = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_bg);
                            if (p1 < (o.x - bg.x)) {
                                HeroControl = 1;
                            } else {
                                HeroControl = 2;
                            }
                        }
                    }
                } else {
                    BrabeDex.sendObjectMessage(ui, UniDefine.MSGSND_SYSTEM, MSG_TOUCH_PRESS, p1, p2);
                }
                break;
            case MSG_TOUCH_RELEASE:
                if (!paused && state == 0) {
                    // Releasing outside every zone stops the hero; a release on a zone leaves
                    // HeroControl as it was.
                    if (!_tzm.onReleased(p1, p2)) {
                        HeroControl = 0;
                    }
                } else {
                    BrabeDex.sendObjectMessage(ui, UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, p1, p2);
                }
                break;
            case MSG_CALL_SHEEP: // p2 != 0 places it at that x
                // p1 selects the sheep type, and the ID returned by addVisualObject is registered
                // with GameLogic.
                Role role = Pawn.createSheep(p1);
                if (p2 == 0) {
                    GameLogic.regSheep(BrabeDex.addVisualObject(role, 1));
                } else {
                    GameLogic.regSheep(BrabeDex.addVisualObject(role, 1));
                    // The position is set after the sheep is added, and effect 0 is spawned where
                    // it lands.
                    role.x =p2;
                    new Effect(0, role.x, role.y);
                }
                break;
            case MSG_CAST_SKILL:
                switch (p1) {
                    case 1:
                        // Skill 1 is forwarded to the hero as MSG_CAST_PANG.
                        BrabeDex.postObjectMessage(GameLogic.ID_hero, UniDefine.MSGSND_SYSTEM, MSG_CAST_PANG, 0, 0);
                        break;
                    case 2:

                        VisualObject ho = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
                        if (ho != null) {
                            // Skill 2 posts upgrades[2]+1 sheep calls of type 1. Each is placed at
                            // the hero's x minus Utility.rndInt(100) and handled later as
                            // MSG_CALL_SHEEP.
                            for (int i = 0; i < (GameRecord.upgrades[2] + 1); i++) {
                                BrabeDex.postStateMessage(UniDefine.MSGSND_LOGIC, MSG_CALL_SHEEP, 1, ho.x - Utility.rndInt(100));
                            }
                        }
                        break;
                    case 3:
                        ho = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_hero);
                        if (ho != null) {
                            // Skill 3 hits every wolf whose x lies strictly within 400 of the
                            // hero, with damage STONE_DMG[upgrades[3]] sent as if from the hero.
                            // Example: hero x 500 hits wolves at x 101 to 899. The bounds are
                            // computed before ho is reused in the loop.
                            int vx = ho.x - 400;
                            int vx1 = ho.x + 400;
                            new Effect(2, ho.x, ho.y);
                            if (GameRecord.vibrate) {
                                Display.getDisplay(cMidlet.instance).vibrate(500);
                            }
                            for (int i = 0; i < GameLogic.MAX_WOLF; i++) {
                                ho = (VisualObject) BrabeDex.getGameObject(GameLogic.ID_wolves[i]);
                                if ((ho != null) && (ho.x > vx) && (ho.x < vx1)) {
                                    BrabeDex.postObjectMessage(GameLogic.ID_wolves[i], GameLogic.ID_hero, MSG_HURT, STONE_DMG[GameRecord.upgrades[3]], 0);
                                }
                            }
                        }
                        break;
                }
                break;
            case MSG_PAUSE: // pause (p1 == 0) or resume
                // Each pause or resume puts the menu highlight back on the restart entry.
                _select = 0;
                if (p1 == 0) {
                    paused = true;
                } else {
                    paused = false;
                }
                break;
            case MSG_RESET:
                reset();
                break;
            case MSG_GAMEOVER:
                // Only the first win or game over counts; later ones are ignored once state is
                // nonzero.
                if (state == 0) {
                    System.out.println("MSG_GAMEOVER");
                    state = 2;
                    GameRecord.instance().write();
                }
                break;
            case MSG_WIN:
                if (state == 0) {
                    System.out.println("MSG_WIN");
                    state = 1;
                    int un;
                    // A negative unlock index means the level unlocks nothing; UnlockMsg appears
                    // only the first time.
                    if ((un = Stage.getUnlock(GameLogic.level)) >= 0) {
                        if (!GameRecord.unlocks[un]) {
                            GameRecord.unlocks[un] = true;
                            new UnlockMsg(Stage.getUnlockIcon(GameLogic.level));
                        }
                    }
                    // Passing level 20 wraps currlevel to 0, increments hardcore and pays no
                    // money. Otherwise money grows by jinbi times LEVEL_BOUNS for the level just
                    // played, e.g. jinbi 2 with bonus 50 adds 100.
                    GameRecord.currlevel++;
                    if( GameRecord.currlevel>20 ){
                        GameRecord.hardcore++;
                        GameRecord.currlevel = 0;
                    } else {
                        GameRecord.money += GameRecord.jinbi*LEVEL_BOUNS[GameLogic.level];
                    }
                    GameRecord.instance().write();
                }
                break;
            case MSG_KEY_PRESS:
                // Arrow flags update in every mode, so a release later in play sees the true held
                // state.
                if (p1 == KC_LEFT) {
                    keyLeft = true;
                }
                if (p1 == KC_RIGHT) {
                    keyRight = true;
                }
                if (paused) {
                    if (p1 == KC_UP) {
                        _select--;
                        if (_select < 0) {
                            _select = 0;
                        }
                    }
                    if (p1 == KC_DOWN) {
                        _select++;
                        if (_select > 2) {
                            _select = 2;
                        }
                    }
                    if (p1 == KC_OK) {
                        // OK runs the highlighted entry: post a reset, post a resume (p1 1), or
                        // set allclear and leave the state.
                        switch (_select) {
                            case 0:
                                BrabeDex.postStateMessage(UniDefine.MSGSND_LOGIC, MSG_RESET, 0, 0);
                                break;
                            case 1:
                                BrabeDex.postStateMessage(UniDefine.MSGSND_LOGIC, MSG_PAUSE, 1, 0);
                                break;
                            case 2:
                                GameLogic.allclear = true;
                                BrabeDex.popState();
                                break;
                        }
                    }
                } else if (state == 0) {
                    // While playing, arrow presses steer through checkKey.
                    checkKey();
                    if ((p1 == KC_NUM1) || (p1 == KC_NUM1W)) {
                        // Number keys 1 to 8 send a touch release to the matching zone's object,
                        // acting like a tap on that button.
                        BrabeDex.sendObjectMessage(_tzm.getZoneId(0), UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, 0, 0);
                    }
                    if ((p1 == KC_NUM2) || (p1 == KC_NUM2W)) {
                        BrabeDex.sendObjectMessage(_tzm.getZoneId(1), UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, 0, 0);
                    }
                    if ((p1 == KC_NUM3) || (p1 == KC_NUM3W)) {
                        BrabeDex.sendObjectMessage(_tzm.getZoneId(2), UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, 0, 0);
                    }
                    if ((p1 == KC_NUM4) || (p1 == KC_NUM4W)) {
                        BrabeDex.sendObjectMessage(_tzm.getZoneId(3), UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, 0, 0);
                    }
                    if ((p1 == KC_NUM5) || (p1 == KC_NUM5W)) {
                        BrabeDex.sendObjectMessage(_tzm.getZoneId(4), UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, 0, 0);
                    }
                    if ((p1 == KC_NUM6) || (p1 == KC_NUM6W)) {
                        BrabeDex.sendObjectMessage(_tzm.getZoneId(5), UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, 0, 0);
                    }
                    if ((p1 == KC_NUM7) || (p1 == KC_NUM7W)) {
                        BrabeDex.sendObjectMessage(_tzm.getZoneId(6), UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, 0, 0);
                    }
                    if ((p1 == KC_NUM8) || (p1 == KC_NUM8W)) {
                        BrabeDex.sendObjectMessage(_tzm.getZoneId(7), UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, 0, 0);
                    }
                    if (p1 == KC_RSOFT) {
                        // The right soft key pauses at once, using sendStateMessage instead of a
                        // post.
                        BrabeDex.sendStateMessage(UniDefine.MSGSND_LOGIC, MSG_PAUSE, 0, 0);
                    }
                } else if (p1 == KC_LSOFT) {
                    if (state == 1 && GameRecord.currlevel == 0 ) {
                        GameLogic.allclear = true;
                        BrabeDex.popState();
                        return;
                    }
                    if( state == 1 ){
                        GameLogic.showstage = true;
                    }
                    BrabeDex.popState();
                }
                break;
            case MSG_KEY_RELEASE:
                if (p1 == KC_LEFT) {
                    keyLeft = false;
                }
                if (p1 == KC_RIGHT) {
                    keyRight = false;
                }
                if (!paused && state == 0) {
                    checkKey();
                }
                break;
        }
    }

    /**
     * Right wins over left when both keys are held.
     */
    private void checkKey() {
        if (keyRight) {
            HeroControl = 2;
        } else if (keyLeft) {
            HeroControl = 1;
        } else {
            HeroControl = 0;
        }
    }
}
