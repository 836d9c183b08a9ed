/*
 * Global state and constants shared through static access. It holds the screen size, one shared
 * Graphics context, touch-tracking fields, key-state flags and fixed key codes. Every field is
 * public static, so any class can change them and every reader sees the same value; nothing here
 * assigns them.
 */
package add;

import javax.microedition.lcdui.Graphics;

public class addConfig
{

    public static final int JAVA_N97 = 10;
    public static final int JAVA_N73 = 20;
    public static final int JAVA_E62 = 30;
    public static final int JAVA_N7610 = 40;
    public static final int JAVA_OTHER = 50;  //正常情况，暂时无用

    /**
     * Static ints default to 0, so these read as zero until set elsewhere.
     */
    public static int SCREEN_RW;
    public static int SCREEN_RH;

    /**
     * Null until assigned; one context is shared by every caller, so it must be set before
     * anything draws through it.
     */
    public static Graphics g;

    //touch_model
    /**表示刚才是否调用了touch_drag**/
    public static boolean touchDraggedFlag = false;

    /**表示触摸屏是否有触摸事件**/
    public static boolean touchEventFlag = false;

    /**上一次的触摸位置**/
    public static int touchEventLX = -1;

    /**上一次的触摸位置**/
    public static int touchEventLY = -1;

    /**最新的触摸位置**/
    public static int touchEventNX = -1;

    /**最新的触摸位置**/
    public static int touchEventNY = -1;
    //touch_model_over

    //KEY_MODEL
    public static boolean KEY_UP;
    /**
     * All key flags start false.
     */
    public static boolean KEY_DOWN;
    public static boolean KEY_LEFT;
    public static boolean KEY_RIGHT;
    public static boolean KEY_LSOFT;
    public static boolean KEY_RSOFT;
    public static boolean KEY_OK;

    /**
     * Negative key codes, kept apart from the positive character codes of the number keys below so
     * the two sets never collide.
     */
    public static final int KC_LSOFT = -6;
    public static final int KC_RSOFT = -7;
    public static final int KC_UP = -1;
    public static final int KC_DOWN = -2;
    public static final int KC_LEFT = -3;
    public static final int KC_RIGHT = -4;
    public static final int KC_OK = -5;

    //数字键盘的键码
    public static final int KC_NUM1 = 49;
    /**
     * Each number key code is the character code of its digit, '1' being 49, so digit d has code
     * KC_NUM1 + d - 1; for example, 5 gives 53.
     */
    public static final int KC_NUM2 = 50;
    public static final int KC_NUM3 = 51;
    public static final int KC_NUM4 = 52;
    public static final int KC_NUM5 = 53;
    public static final int KC_NUM6 = 54;
    public static final int KC_NUM7 = 55;
    public static final int KC_NUM8 = 56;
    public static final int KC_NUM9 = 57;
    //KEY_MODEL_OVER
    
}
