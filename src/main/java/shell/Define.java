/*
 * Shared constants that game classes take in by implementing the interface. They cover the 240 by
 * 320 back-buffer size MyCanvas draws at, UI, menu and upgrade layout, damage and bonus tables,
 * message ids and key codes. Interface fields are implicitly public static final.
 */
package shell;

public interface Define {
	int PROGRESS_X = 0;
	int PROGRESS_Y = 2;
	int PROGRESS_OFFSETY = 3;

	int HPBAR_WIDTH = 25;
	int HPBAR_HEIGHT = 3;

	int BULLET_RANDY = 120;
	int BULLET_SPEED = 200;

	int EFFECT_HEIGHT = 55;

	int SHEEP_DEST = 460;

	int UI_HEROHEAD_X = 0;
	int UI_HEROHEAD_Y = 12;
	int UI_HEROHEAD_HPX = 25;
	int UI_HEROHEAD_HPY = 13;
	int UI_RES_X = 29;
	int UI_RES_Y = 291;
	int UI_CALL_X = 58;
	int UI_CALL_Y = 291;
	int UI_CALL_OX = 29;
	int UI_CALL_W = 29;
	int UI_CALL_H = 29;
	int UI_COST_W = 8;
	int UI_COST_H = 8;
	int UI_UPGRADENUM_W = 8;
	int UI_UPGRADENUM_H = 8;
	int UI_MONEY_W = 12;
	int UI_MONEY_H = 11;
	int UI_SKILL_X = 115;
	int UI_SKILL_Y = 15;
	int UI_SKILL_OX = 35;

	int GAME_MAXRES = 50;

	int UI_UNLOCK_Y = 50;

	int LEVEL_COUNT = 21;

	int CHARGE_NUM_W = 15;
	int CHARGE_NUM_H = 15;

	int MENU_STARTX = 30;
	int MENU_STARTY = 280;
	int MENU_HELPX = 30;
	int MENU_HELPY = 280;
	int MENU_SETTINGX = 30;
	int MENU_SETTINGY = 280;
	int MENU_ABOUTX = 30;
	int MENU_ABOUTY = 280;
	int MENU_EXITX = 30;
	int MENU_EXITY = 280;
	int HUANGJINKUX = 30;
	int HUANGJINKUY = 280;

	int SETTING_SFX_X = 65;
	int SETTING_SFX_Y = 150;
	int SETTING_SFX_W = 145;
	int SETTING_SFX_H = 42;
	
	int SETTING_SFXF_X = 160;
	int SETTING_SFXF_Y = 144;

	int SETTING_VBR_X = 65;
	int SETTING_VBR_Y = 195;
	int SETTING_VBR_W = 145;
	int SETTING_VBR_H = 42;
	
	int SETTING_VBRF_X = 160;
	int SETTING_VBRF_Y = 190;

	int SETTING_CLEAR_X = 65;
	int SETTING_CLEAR_Y = 237;
	int SETTING_CLEAR_W = 145;
	int SETTING_CLEAR_H = 42;
	
	int UPGRADE_FRAME_X = 40;
	int UPGRADE_FRAME_Y = 50;
	int UPGRADE_FRAME_OX = 57;
	int UPGRADE_FRAME_OY = 75;
	int UPGRADE_ITEM_X = 50;
	int UPGRADE_ITEM_Y = 62;
	int UPGRADE_ITEM_OX = 70;
	int UPGRADE_ITEM_OY = 35;
	int UPGRADE_LEVEL_OX = 30;
	int UPGRADE_LEVEL_OY = 1;
	int UPGRADE_LEVELNUM_OX = 60;
	int UPGRADE_LEVELNUM_OY = 5;
	int UPGRADE_REQUIRE_OX = 30;
	int UPGRADE_REQUIRE_OY = 16;
	int UPGRADE_REQUIRENUM_OX = 44;
	int UPGRADE_REQUIRENUM_OY = 19;
	int UPGRADE_MONEY_X = 60;
	int UPGRADE_MONEY_Y = 258;

	int STORY_X = 57;
	int STORY_Y = 140;

	int LEVEL_W = 33;
	int LEVEL_H = 33;
	int LEVEL_X = 88;
	int LEVEL_Y = 142;

	// 伤害数值
	int[] PANG_DMG = { 40, 64, 102, 154, 230 };
	int[] STONE_DMG = { 30, 48, 76, 115, 173 };
	/**
	 * One entry per level, LEVEL_COUNT of them: the first ten rise by 40 from 60 and the last
	 * eleven are zero. Final only fixes the array reference, so any class can still change its
	 * contents.
	 */
	int[] LEVEL_BOUNS = { 60, 100, 140, 180, 220, 260, 300, 340, 380, 420, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Message ids posted through BrabeDex; the touch ids 0 to 2 are what MyCanvas sends and what
	 * TouchZoneManager and uiStuff handle.
	 */
	int MSG_TOUCH_PRESS = 0;
	int MSG_TOUCH_MOVE = 1;
	int MSG_TOUCH_RELEASE = 2;

	/**
	 * Ids 3 to 13 continue the same numbering, so each message id stays distinct.
	 */
	int MSG_GAMEOVER = 3;
	int MSG_HURT = 4;
	int MSG_HEAL = 5;
	int MSG_WIN = 6;
	int MSG_CALL_SHEEP = 7;
	int MSG_CAST_SKILL = 8;
	int MSG_CAST_PANG = 9;
	int MSG_PAUSE = 10;
	int MSG_RESET = 11;
	int MSG_KEY_PRESS = 12;
	int MSG_KEY_RELEASE = 13;

	// 屏幕宽高
	int SCREEN_W = 240;
	int SCREEN_H = 320;

	// 键盘键值
	// softkeys
	int KC_LSOFT = -6;
	/**
	 * Soft keys and the arrow and OK keys use negative codes, while the digit, pound and star keys
	 * use their character codes.
	 */
	int KC_RSOFT = -7;

	// special
	int KC_UP = -1;
	int KC_DOWN = -2;
	int KC_LEFT = -3;
	int KC_RIGHT = -4;
	int KC_OK = -5;

	// digits
	int KC_NUM1 = '1';
	int KC_NUM2 = '2';
	int KC_NUM3 = '3';
	int KC_NUM4 = '4';
	int KC_NUM5 = '5';
	int KC_NUM6 = '6';
	int KC_NUM7 = '7';
	int KC_NUM8 = '8';
	int KC_NUM9 = '9';
	int KC_NUM0 = '0';
	int KC_POUND = '#';
	int KC_STAR = '*';
	
	/**
	 * A second, letter-key set for the same ten digits, each value being the letter's character
	 * code.
	 */
	int KC_NUM1W = 'r';
	int KC_NUM2W = 't';
	int KC_NUM3W = 'y';
	int KC_NUM4W = 'f';
	int KC_NUM5W = 'g';
	int KC_NUM6W = 'h';
	int KC_NUM7W = 'v';
	int KC_NUM8W = 'b';
	int KC_NUM9W = 'n';
	int KC_NUM0W = 'm';

}
