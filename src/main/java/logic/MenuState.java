/*
 * Runs the title menu as a small state machine whose current screen is held in _menustate.
 * onMessage turns key presses and touches into screen changes, sound toggles, record resets and
 * vault purchases, and every change that should persist goes to GameRecord.instance().write().
 * onRender draws the current screen, and for the help, about, vault and exit screens it also
 * stores the button positions that the touch tests read. Touches on those screens therefore depend
 * on the last rendered frame. The vault lets the player spend GameRecord.gold on nine items laid
 * out as three pages of three rows.
 */
package logic;

import com.brabedex.EasyState;
import com.brabedex.BrabeDex;

import javax.microedition.lcdui.Image;

import shell.Define;
import shell.GameRecord;
import shell.ResoMgr;
import shell.Utility;
import shell.cMidlet;

public class MenuState extends EasyState implements Define{

	// 记录校准的偏移值
	private int	_ok_x;
	private int	_ok_y;
	private int	_back_x;
	private int	_back_y;
	/**
	 * Left, right, top and bottom edges of the centred vault background (image 90). They are
	 * recomputed on every vault frame and read only by the vault touch tests.
	 */
	private int bg_bx;
	private int bg_fx;
	private int bg_by;
	private int bg_fy;
	// 按钮的大小
	private int _AUTO_START_W;
	private int _AUTO_START_H;

	private int _AUTO_HELP_W;
	private int _AUTO_HELP_H;

	private int _AUTO_SETTING_W;
	private int _AUTO_SETTING_H;

	private int _AUTO_ABOUT_W;
	private int _AUTO_ABOUT_H;

	private int _AUTO_EXIT_W;
	private int _AUTO_EXIT_H;
	
	private int _ATUTO_JINKU_W;
	private int _ATUTO_JINKU_H;
	
	private int _ATUTO_FH_W;
	private int _ATUTO_FH_H;

	private int _XUANXIANG_W;
	private int _XUANXIANG_H;
	
	private int _UPDOWN_W;
	private int _UPDOWN_H;

	private int _BACK_W;
	private int _BACK_H;

	/**
	 * Screen values: 0 goes to 1 on any key or touch, 1 is the main menu, 2 is settings (reached
	 * only by touch), 3 is help, 4 is about, 5 is the vault and 6 is the exit confirmation.
	 */
	private int _menustate;

	/**
	 * True while settings is asking to confirm a record reset; touches in settings then test only
	 * the OK and back boxes.
	 */
	private boolean _set_clear;

	/**
	 * Highlighted main-menu entry, 0..5, moved only by keys.
	 */
	private int _menu_select;

	private int _set_select;

	/**
	 * Vault page 0..2. Key handling keeps it equal to keyidx / 3, so keyidx 4 gives page 1.
	 */
	private int listidx = 0;
	
	/**
	 * One-based vault item hit by a touch, listidx * 3 + row where row is 1..3, so its price is
	 * goldcost[index - 1].
	 */
	private int index = 0;

	/**
	 * Zero-based vault item selected by keys, 0..8; its cursor row is keyidx % 3.
	 */
	private int keyidx;

	/**
	 * Mirrors of whether the page can move up or down. onRender refreshes them from listidx, and
	 * the vault touch arrows use them to keep listidx within 0..2.
	 */
	private boolean canup = false;
	private boolean candown = true;

	// 金库中各项物品的金币价格
	private int[] goldcost = {2,2,2,5,1,2,3,2,2};
	
	/**
	 * Measures the button images once for the hit tests and starts directly on the main menu
	 * (state 1).
	 */
	public MenuState(){
		_menustate = 1;

		keyidx = 0;

		// 主菜单的几个图片
		Image image = Utility.getImage(4);
		_AUTO_START_W = image.getWidth();
		_AUTO_START_H = image.getHeight();

		image = Utility.getImage(6);
		_AUTO_HELP_W = image.getWidth();
		_AUTO_HELP_H = image.getHeight();

		image = Utility.getImage(5);
		_AUTO_SETTING_W = image.getWidth();
		_AUTO_SETTING_H = image.getHeight();

		image = Utility.getImage(7);
		_AUTO_ABOUT_W = image.getWidth();
		_AUTO_ABOUT_H = image.getHeight();

		image = Utility.getImage(8);
		_AUTO_EXIT_W = image.getWidth();
		_AUTO_EXIT_H = image.getHeight();
		
		image = Utility.getImage(21);
		_BACK_W = image.getWidth();
		_BACK_H = image.getHeight();
		// OK is drawn at the bottom left (image 20) in the exit dialog, and is tested at the
		// back button's size.
		_ok_y = SCREEN_H - _BACK_H;
		
		// 金库图片
		image = Utility.getImage(89);
		_ATUTO_JINKU_W = image.getWidth();
		_ATUTO_JINKU_H = image.getHeight();
		//上下图片
		image = Utility.getImage(96);
		_UPDOWN_W = image.getWidth();
		_UPDOWN_H = image.getHeight();
		// 选项
		image = Utility.getImage(99);
		_XUANXIANG_W = image.getWidth();
		_XUANXIANG_H = image.getHeight();
		
		// 返回
		image = Utility.getImage(93);
		_ATUTO_FH_W = image.getWidth();
		_ATUTO_FH_H = image.getHeight();
		// Vault navigation starts on the first page with only the down arrow enabled, matching
		// listidx 0.
		_set_clear = false;
		_menu_select = 0;
		listidx = 0;
		index = 0;
		canup = false;
		candown = true;
	}

	/**
	 * Every bound is strict, so border pixels miss. With x = 10 and w = 20, px 10 and 30 miss and
	 * 11..29 hit.
	 */
	private boolean isInRect(int x, int y, int w, int h, int px, int py) {
		if (px > x && px < (x + w) && py > y && py < (y + h))
			return true;
		else
			return false;
	}
	// 重新进入
	public void onEnter() {
		// Stops every sound before starting loop 0 so two copies of the menu music never overlap.
		// With sfx off, no sound is started.
		if (GameRecord.sfx) {
			Utility.stopAllSounds();
			Utility.playSoundLoop(0);
		}
	}

	/**
	 * Only sound 0 is stopped; onResume starts it again.
	 */
	public void onPause() {
		if (GameRecord.sfx) {
			Utility.stopSound(0);
		}
	}

	//返回
	public void onResume() {
		if (GameRecord.sfx) {
			Utility.stopAllSounds();
			Utility.playSoundLoop(0);
		}
	}

	/**
	 * For key messages paramA is the key code. For touch messages paramA and paramB are the x and
	 * y of the press. The two message checks are independent, and each switches on the current
	 * screen.
	 */
	public void onMessage(int channel, int mesg, int paramA, int paramB) {
		// 按键消息
		if (mesg == MSG_KEY_PRESS) {
			switch (_menustate) {
			case 0:
				_menustate = 1;
				break;
			// 主菜单状态
			case 1:

				// Left and right step through the six main entries 0..5, clamped at both ends. onRender
				// draws one highlight image per entry.
				if (paramA == KC_LEFT) {
					_menu_select--;
					if (_menu_select < 0)
						_menu_select = 0;
				}
				if (paramA == KC_RIGHT) {
					_menu_select++;
					if (_menu_select > 5)
						_menu_select = 5;
				}

				// OK acts on the highlighted entry.
				if (paramA == KC_OK)
					switch (_menu_select) {
					// 开始游戏
					case 0:
						// Releases the menu and vault images and requests garbage collection
						// before pushing PrepareState. If the menu is shown again, these images
						// must be loaded again.
						ResoMgr.instance().freeImage(2);
						ResoMgr.instance().freeImage(90);
						ResoMgr.instance().freeImage(15);
						ResoMgr.instance().freeImage(14);
						ResoMgr.instance().freeImage(95);
						ResoMgr.instance().freeImage(91);
						ResoMgr.instance().freeImage(96);
						ResoMgr.instance().freeImage(93);
						ResoMgr.instance().freeImage(98);
						ResoMgr.instance().freeImage(94);
						ResoMgr.instance().freeImage(117);
						ResoMgr.instance().freeImage(92);
						ResoMgr.instance().freeImage(97);
						ResoMgr.instance().freeImage(99);
						ResoMgr.instance().freeImage(108);
						ResoMgr.instance().freeImage(100);
						ResoMgr.instance().freeImage(109);
						ResoMgr.instance().freeImage(101);
						ResoMgr.instance().freeImage(110);
						ResoMgr.instance().freeImage(102);
						ResoMgr.instance().freeImage(111);
						ResoMgr.instance().freeImage(103);
						ResoMgr.instance().freeImage(112);
						ResoMgr.instance().freeImage(104);
						ResoMgr.instance().freeImage(113);
						ResoMgr.instance().freeImage(105);
						ResoMgr.instance().freeImage(114);
						ResoMgr.instance().freeImage(106);
						ResoMgr.instance().freeImage(115);
						ResoMgr.instance().freeImage(107);
						ResoMgr.instance().freeImage(116);
						ResoMgr.instance().freeImage(7);
						ResoMgr.instance().freeImage(12);
						ResoMgr.instance().freeImage(8);
						ResoMgr.instance().freeImage(13);
						ResoMgr.instance().freeImage(6);
						ResoMgr.instance().freeImage(11);
						ResoMgr.instance().freeImage(5);
						ResoMgr.instance().freeImage(10);
						ResoMgr.instance().freeImage(4);
						ResoMgr.instance().freeImage(9);
						ResoMgr.instance().freeImage(22);
						ResoMgr.instance().freeImage(23);
						ResoMgr.instance().freeImage(89);
						System.gc();
						BrabeDex.pushState(new PrepareState());
						break;
					// 帮助
					case 1:
						_menustate = 3;
						break;
					// 设定
					case 2:
						// This test always passes because the outer check already requires KC_OK.
						// On the key path, the settings entry toggles sound in place and never
						// opens state 2.
						if (paramA == KC_OK) {
							GameRecord.sfx = !GameRecord.sfx;
							if (!GameRecord.sfx) {
								Utility.stopAllSounds();
							} else {
								Utility.playSoundLoop(0);
							}
							// The sound choice is saved straight away.
							GameRecord.instance().write();

						}

						break;
					// 打开关于
					case 3:
						_menustate = 4;
						break;
					// 金库
					case 4:
						_menustate = 5;
						break;
					// 退出
					case 5:
						// The key path pops the state without asking. Setting state 6 afterwards
						// means any further message on this object goes to the confirmation
						// screen, not the main menu.
						BrabeDex.popState();
						// 避免程序再次进入
						_menustate = 6;
						break;
					default:
						break;
					}

				break;
			// 帮助
			case 3:
				if (paramA == KC_RSOFT) {
					_menustate = 1;
				};
				break;
			// 关于
			case 4:
				if (paramA == KC_RSOFT) {
					_menustate = 1;
				};
				break;
			// 金库
			case 5:
				if (paramA == KC_LSOFT) {
					cMidlet._canvas.isUC = true;
				};
				if (paramA == KC_RSOFT) {
					_menustate = 1;
				};
				// keyidx stops at 8, and the page follows it. Going from 2 to 3 selects page 1,
				// and going from 5 to 6 selects page 2. At 0..2 the page is left as it is.
				if (paramA == KC_DOWN) {
					// 选中下一项
					if(keyidx<8){
					keyidx++;	
					}
					// 当前页大于3(第二页以上的数据)
					if (keyidx>2) {
						listidx = 1;
						if (keyidx>5) {
							listidx = 2;
						}
					}
				}
				// keyidx stops at 0. Going from 6 to 5 returns to page 1, and going from 3 to 2
				// returns to page 0. At 6..8 the page is unchanged.
				if (paramA == KC_UP) {
					// 选中上一项
					if(keyidx>0){
					keyidx--;
					}
					// 当活动不是页面的第一个物品时
					if(keyidx<6){
						listidx=1;
						if (keyidx<3) {
						listidx=0;	
						}
					}
				}

				// Paging keeps the row. keyidx 7 on page 2 becomes 4 on page 1.
				if (paramA == KC_LEFT) {
					// 翻到上一页
					if (listidx>0) {
						listidx--;
						keyidx-=3;
					}

				}
				if (paramA == KC_RIGHT) {
					// 翻到下一页
					if (listidx<2) {
						listidx++;
						keyidx+=3;
					}
				}
				// 点击某一个可以执行后台操作
				if (paramA == KC_OK) {
					// 判断金币是否够,及是否购买过
					if (GameRecord.gold>=goldcost[keyidx]&& GameRecord.canbuyagain[keyidx]) {
						// 金币销毁
						GameRecord.gold-=goldcost[keyidx];
						// Gold is already deducted at this point. Items 5 and 6 never clear their
						// canbuyagain flag, so they can be bought repeatedly. Every other item
						// clears its flag and sets its dindex cell, and onRender uses those cells
						// to pick the row image.
						switch (keyidx) {
						case 0:
							// Item 0 unlocks entries 4..8. Items 1 and 2 unlock 1..3 and 9..10
							// respectively.
							for (int j=4;j<9;j++) {
								if (!GameRecord.unlocks[j]) {
									GameRecord.unlocks[j]=true;
								}
							}
							GameRecord.canbuyagain[keyidx]=false;
							// 同时设置穿皮变为1
							GameRecord.dindex[0][0] = 1;
							// When the items at dindex[0..2][0] are all bought, item 3's cell is
							// set and item 3 is withdrawn from sale.
							if(GameRecord.dindex[0][0] == 1&& GameRecord.dindex[1][0] == 1&& GameRecord.dindex[2][0] == 1){
								GameRecord.dindex[0][1]= 1;	
								GameRecord.canbuyagain[3]=false;
							}
							break;
						case 1:
							for (int j=1;j<4;j++) {
								if (!GameRecord.unlocks[j]) {
									GameRecord.unlocks[j]=true;
								}
							}
							GameRecord.canbuyagain[keyidx]=false;
							// 同时设置穿皮变为1
							GameRecord.dindex[1][0] = 1;
							if(GameRecord.dindex[0][0] == 1&& GameRecord.dindex[1][0] == 1&& GameRecord.dindex[2][0] == 1){
								GameRecord.dindex[0][1]= 1;
								GameRecord.canbuyagain[3]=false;
							}
							break;
						case 2:
							for (int j=9;j<11;j++) {
								if (!GameRecord.unlocks[j]) {
									GameRecord.unlocks[j]=true;
								}
							}
							GameRecord.canbuyagain[keyidx]=false;
							// 同时设置穿皮变为1
							GameRecord.dindex[2][0] = 1;
							if(GameRecord.dindex[0][0] == 1&& GameRecord.dindex[1][0] == 1&& GameRecord.dindex[2][0] == 1){
								GameRecord.dindex[0][1]= 1;
								GameRecord.canbuyagain[3]=false;
							}
							break;
						case 3:
							// 剩下的所有升级全部点亮,复仇者图标可视
							GameRecord.canbuyagain[keyidx]=false;
							// Item 3 also marks any of items 0..2 not yet bought as bought, at no
							// extra cost. Its 0..10 loop then unlocks every range those items
							// would have unlocked.
							for (int j=0;j<3;j++) {
								if (GameRecord.canbuyagain[j]) {
									GameRecord.canbuyagain[j]=false;
									GameRecord.dindex[j][0] = 1;
								}
								
							}
							//同时复仇者变为可用
							GameRecord.dindex[0][1] = 1;
							// 同时闯关人物解锁
							for (int j=0;j<11;j++) {
								if (!GameRecord.unlocks[j]) {
									GameRecord.unlocks[j]=true;
								}
							}
							break;
						case 4:
							GameRecord.jinbi++;
							GameRecord.canbuyagain[keyidx]=false;
							GameRecord.dindex[1][1] = 1;
							break;
						case 5:
							GameRecord.money+=20000;
							break;
						case 6:
							GameRecord.money+=50000;
							break;
						case 7:
							// Integer halving, so 7 becomes 3.
							GameRecord.jineng/=2;
							GameRecord.canbuyagain[keyidx]=false;
							GameRecord.dindex[1][2] = 1;
							break;
						case 8:
							GameRecord.renkou++;
							GameRecord.canbuyagain[keyidx]=false;
							GameRecord.dindex[2][2] = 1;
							break;
						default:
							break;
						}
						
						// The record is written only after a successful purchase. When gold is
						// short or the item is withdrawn, nothing is written.
						GameRecord.instance().write();
					}
					
					
				}
				break;
			// 退出确认
			case 6:
				// In the exit confirmation left soft leaves and right soft returns to the main menu.
				if (paramA == KC_LSOFT) {
					// 退出
					BrabeDex.popState();
				};
				if (paramA == KC_RSOFT) {
					_menustate = 1;
				};
				break;
			default:
				break;
			}

		}
		// 触屏消息
		if (mesg == MSG_TOUCH_PRESS) {
			switch (_menustate) {
			case 0:
				_menustate = 1;
				break;
			case 1:

				// All main-menu touch targets start at (30,280) and differ only by image size, so
				// one touch can satisfy several of these tests. Only the first that matches is
				// applied.
				if (isInRect(MENU_STARTX, MENU_STARTY, _AUTO_START_W, _AUTO_START_H, paramA,
						paramB)) {
					// The touch path frees only the background image and pushes Story for the
					// saved level, unlike the key path, which frees many images and pushes
					// PrepareState.
					ResoMgr.instance().freeImage(2);
					System.gc();
					BrabeDex.pushState(new Story(GameRecord.currlevel));
					if (GameRecord.sfx) {
						Utility.stopAllSounds();
						Utility.playSoundLoop(0);
					}

				} else if (isInRect(MENU_HELPX, MENU_HELPY, _AUTO_HELP_W, _AUTO_HELP_H, paramA,
						paramB)) {
					_menustate = 3;
				} else if (isInRect(MENU_SETTINGX, MENU_SETTINGY, _AUTO_SETTING_W, _AUTO_SETTING_H, paramA,
						paramB)) {
					// Settings can be opened only by touch.
					_menustate = 2;
				} else if (isInRect(MENU_ABOUTX, MENU_ABOUTY, _AUTO_ABOUT_W, _AUTO_ABOUT_H, paramA,
						paramB)) {
					_menustate = 4;
				} else if (isInRect(HUANGJINKUX, HUANGJINKUY, _ATUTO_JINKU_W, _ATUTO_JINKU_H, paramA,
						paramB)) {
					_menustate = 5;
				} else if (isInRect(MENU_EXITX, MENU_EXITY, _AUTO_EXIT_W, _AUTO_EXIT_H, paramA,
						paramB)) {
					// The touch path asks for confirmation instead of exiting directly.
					_menustate = 6;
				}

				break;
			case 2:
				// While the confirmation is shown, the settings toggles are ignored.
				if (_set_clear) {
					if (isInRect(_ok_x, _ok_y, _BACK_W, _BACK_H, paramA,
							paramB)) {
						// The record is reset and saved at once, then the confirmation closes.
						GameRecord.instance().reset();
						GameRecord.instance().write();
						_set_clear = false;
					}
					if (isInRect(_back_x, _back_y, _BACK_W, _BACK_H, paramA,
							paramB)) {
						_set_clear = false;
					}

				} else {

					// 判断点击的位置，切换音乐和音效
					if (isInRect(SETTING_SFX_X, SETTING_SFX_Y, SETTING_SFX_W, SETTING_SFX_H, paramA, paramB)) {
						// The sound toggle is not saved here; the record is written when settings
						// is left through the back box.
						GameRecord.sfx = !GameRecord.sfx;
						if (GameRecord.sfx)
							Utility.playSoundLoop(0);
						else
							Utility.stopAllSounds();

					}
					if (isInRect(SETTING_VBR_X, SETTING_VBR_Y, SETTING_VBR_W, SETTING_VBR_H, paramA, paramB)) {
						GameRecord.vibrate = !GameRecord.vibrate;
					}
					// Opens the reset confirmation; nothing is cleared until OK is hit.
					if (isInRect(SETTING_CLEAR_X, SETTING_CLEAR_Y, SETTING_CLEAR_W, SETTING_CLEAR_H, paramA, paramB)) {
						_set_clear = true;
					}
					// 点击了返回的地方
					if (isInRect(_back_x, _back_y, _BACK_W, _BACK_H, paramA,
							paramB)) {
						_menustate = 1;
						GameRecord.instance().write();
					}

				}
				break;
			case 3:
				// The help back box is tested 40 pixels left of the stored position. That position
				// is the help image's right edge, set on the last help frame.
				if (isInRect(_back_x-40, _back_y, _BACK_W, _BACK_H, paramA,
						paramB)) {
					_menustate = 1;
				}
				break;
			case 4:
				if (isInRect(_back_x, _back_y, _BACK_W, _BACK_H, paramA, paramB)) {
					_menustate = 1;
				}
				break;
			case 5:
				// The vault touch boxes are placed relative to bg_bx, bg_fx, bg_by and bg_fy from
				// the last vault frame.
				if (isInRect(bg_fx-150, bg_fy-85, _ATUTO_FH_W, _ATUTO_FH_H, paramA,
						paramB)) {
					_menustate = 1;
				};
				// This box only prints to the console.
				if (isInRect(bg_bx+50, bg_fy-85, _ATUTO_FH_W, _ATUTO_FH_H, paramA,
						paramB)) {
					System.out.println("充值");
				};
				// 当处于有可以向上的物品时
				if (isInRect(bg_fx-40, bg_by+100, _UPDOWN_W, _UPDOWN_H, paramA,
						paramB)&&canup) {
					// The touch arrows change the page but not keyidx, so the key cursor can point
					// at a row on a different page.
					listidx--;
				};
				// 当处于有可以向下的物品时
				if (isInRect(bg_fx-40, bg_by+170, _UPDOWN_W, _UPDOWN_H, paramA,
						paramB)&&candown) {
					listidx++;
				};
				// 判断点击哪个按键
				if (isInRect(bg_bx+60, bg_by+100, _XUANXIANG_W, _XUANXIANG_H, paramA,
						paramB)) {
					// The first row gives item 1, 4 or 7 for pages 0, 1 and 2. For example, page 1
					// gives index 4, priced at goldcost[3], which is 5.
					index = listidx*3+1;
					// 判断金币是否够
					if (GameRecord.gold>=goldcost[index-1]&& GameRecord.canbuyagain[index-1]) {
						// 金币销毁
						GameRecord.gold-=goldcost[index-1];
						// Each touch switch lists only the indices its row can produce. Each case
						// repeats the key-path effects for keyidx = index - 1.
						switch (index) {
						case 1:
							for (int j=4;j<9;j++) {
								if (!GameRecord.unlocks[j]) {
									GameRecord.unlocks[j]=true;
								}
								
							}
							GameRecord.canbuyagain[index-1]=false;
							// 同时设置穿皮变为1
							GameRecord.dindex[0][0] = 1;
							if(GameRecord.dindex[0][0] == 1&& GameRecord.dindex[1][0] == 1&& GameRecord.dindex[2][0] == 1){
								GameRecord.dindex[0][1]= 1;
								// 复仇者一旦变为1后,消失
								GameRecord.canbuyagain[3]=false;
							}
							break;
						case 4:
							// 剩下的所有升级全部点亮,复仇者变为可用
							GameRecord.canbuyagain[index-1]=false;
							for (int j=0;j<3;j++) {
								if (GameRecord.canbuyagain[j]) {
									GameRecord.canbuyagain[j]=false;
									GameRecord.dindex[j][0] = 1;
								}
								
							}
							//同时复仇者变为可用
							GameRecord.dindex[0][1] = 1;
							// 同时闯关人物解锁
							for (int j=0;j<11;j++) {
								if (!GameRecord.unlocks[j]) {
									GameRecord.unlocks[j]=true;
								}
							}
							break;
						case 7:
							// 增加游戏币
							GameRecord.money+=50000;
							break;
						default:
							break;
						}
						
						GameRecord.instance().write();
					}
				}
				if (isInRect(bg_bx+60, bg_by+160, _XUANXIANG_W, _XUANXIANG_H, paramA,
						paramB)) {
					// The second row gives item 2, 5 or 8.
					index = listidx*3+2;
					// 判断金币是否够
					if (GameRecord.gold>=goldcost[index-1]&& GameRecord.canbuyagain[index-1]) {
						// 金币销毁
						GameRecord.gold-=goldcost[index-1];
						switch (index) {
						case 2:	
							// 闯关人物同时变为可用
							for (int j=1;j<4;j++) {
								if (!GameRecord.unlocks[j]) {
									GameRecord.unlocks[j]=true;
								}
								
							}
							GameRecord.canbuyagain[index-1]=false;
							// 同时设置穿皮变为1
							GameRecord.dindex[1][0] = 1;
							if(GameRecord.dindex[0][0] == 1&& GameRecord.dindex[1][0] == 1&& GameRecord.dindex[2][0] == 1){
								GameRecord.dindex[0][1]= 1;
								// 复仇者一旦变为1后,消失
								GameRecord.canbuyagain[3]=false;
							}
							break;
						case 5:
							GameRecord.jinbi++;
							GameRecord.canbuyagain[index-1]=false;
							GameRecord.dindex[1][1] = 1;
							break;
						case 8:
							// 技能开始减半
							GameRecord.jineng/=2;
							GameRecord.canbuyagain[index-1]=false;
							GameRecord.dindex[1][2] = 1;
							break;
						default:
							break;
						}
						
						GameRecord.instance().write();
					}
				}
				if (isInRect(bg_bx+60, bg_by+220, _XUANXIANG_W, _XUANXIANG_H, paramA,
						paramB)) {
					// The third row gives item 3, 6 or 9.
					index = listidx*3+3;
					// 判断金币是否够
					if (GameRecord.gold>=goldcost[index-1]&& GameRecord.canbuyagain[index-1]) {
						// 金币销毁
						GameRecord.gold-=goldcost[index-1];
						switch (index) {
						case 3:
							for (int j=9;j<11;j++) {
								if (!GameRecord.unlocks[j]) {
									GameRecord.unlocks[j]=true;
								}
							}
							GameRecord.canbuyagain[index-1]=false;
							// 同时设置穿皮变为1
							GameRecord.dindex[2][0] = 1;
							if(GameRecord.dindex[0][0] == 1&& GameRecord.dindex[1][0] == 1&& GameRecord.dindex[2][0] == 1){
								GameRecord.dindex[0][1]= 1;
								GameRecord.canbuyagain[3]=false;
							}
							break;
						case 6:
							GameRecord.money+=20000;
							break;
						case 9:
							GameRecord.renkou++;
							GameRecord.canbuyagain[index-1]=false;
							GameRecord.dindex[2][2] = 1;
							break;
						default:
							break;
						}
						
						GameRecord.instance().write();
					}
				}
				break;
			case 6:
				// Button OK
				if (isInRect(_ok_x, _ok_y, _BACK_W, _BACK_H, paramA, paramB)) {
					BrabeDex.popState();
				}
				// "返回" 关闭对话框。
				if (isInRect(_back_x, _back_y, _BACK_W, _BACK_H, paramA, paramB)) {
					_menustate = 1;
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * The menu background is drawn first on every frame, and each screen's images are drawn over
	 * it.
	 */
	public void onRender(long timeSpan) {
		
		Utility.drawImageLU(2);
		switch (_menustate) {
		// 主菜单
		case 1:
			// Only the highlighted entry is drawn, with its highlight image.
			if (_menu_select == 0)
				Utility.drawImage(9, MENU_STARTX, MENU_STARTY);
			if (_menu_select == 1)
				Utility.drawImage(11, MENU_HELPX, MENU_HELPY);
			// The settings entry's image shows the current sound state.
			if (_menu_select == 2) {
				if (GameRecord.sfx)
					Utility.drawImage(22, MENU_SETTINGX, MENU_SETTINGY);
				else
					Utility.drawImage(23, MENU_SETTINGX, MENU_SETTINGY);

			}
			if (_menu_select == 3)
				Utility.drawImage(12, MENU_ABOUTX, MENU_ABOUTY);
			if (_menu_select == 4)
				Utility.drawImage(89, HUANGJINKUX, HUANGJINKUY);
			if (_menu_select == 5)
				Utility.drawImage(13, MENU_EXITX, MENU_EXITY);
			break;
		// 设定
		case 2:
			if (GameRecord.sfx) {
				Utility.drawImage(22, MENU_SETTINGX, MENU_SETTINGY);
			} else {
				Utility.drawImage(23, MENU_SETTINGX, MENU_SETTINGY);
			}

			break;

		// 帮助
		case 3:
			Utility.drawImageVertical(14, 0);
			Image image = Utility.getImage(14);
			// The back position is the help image's right edge and its bottom minus the back
			// button's height. For example, a 200-pixel-wide image on a 240-pixel screen gives
			// (240 - 200) / 2 + 200 = 220.
			_back_x = (SCREEN_W - image.getWidth()) / 2 + image.getWidth();
			_back_y = (SCREEN_H - image.getHeight()) / 2 + image.getHeight()
					- _BACK_H;
			Utility.drawImageRD(21);

			break;
		// 关于
		case 4:
			Utility.drawImageVertical(15, 0);
			image = Utility.getImage(15);
			_back_x = (SCREEN_W - image.getWidth()) / 2 + image.getWidth();
			_back_y = (SCREEN_H - image.getHeight()) / 2 + image.getHeight()
					- _BACK_H;
			Utility.drawImageRD(21);

			break;
		
		// 金库
		case 5:
			Utility.drawImageLU(3);
			Utility.drawImageCenter(90);

			image = Utility.getImage(90);
			// These edges are the screen-centred bounds of image 90, matching where
			// drawImageCenter puts it when that helper centres the image.
			bg_bx = (SCREEN_W - image.getWidth()) / 2;
			bg_fx = (SCREEN_W - image.getWidth()) / 2 + image.getWidth();
			bg_by = (SCREEN_H - image.getHeight()) / 2;
			bg_fy = (SCREEN_H - image.getHeight()) / 2 + image.getHeight();
			Utility.drawImage(93, bg_fx-75, bg_fy-85);
			Utility.drawImage(91, bg_bx+25, bg_fy-85);
			Utility.drawImage(98, 90, bg_fy-85);
			// 显示出金币钱
			Utility.drawNumber(117,120,bg_fy-85, CHARGE_NUM_W, CHARGE_NUM_H, GameRecord.gold, 0);
		
			// 当前选中项的光标位置
			switch (keyidx) {
			// The cursor sits on row keyidx % 3, at y offsets of 100, 140 and 180 from the top
			// edge.
			case 0:
			case 3:
			case 6:
				Utility.drawImage(95, bg_bx+20, bg_by+100);
				break;	
			case 1:
			case 4:
			case 7:
				Utility.drawImage(95, bg_bx+20, bg_by+140);
				break;
			case 2:
			case 5:
			case 8:
				Utility.drawImage(95, bg_bx+20, bg_by+180);
				break;
			default:
				break;
			}
			// 在第一页的时候不能向上移动
			if (listidx==0) {
				// canup and candown are written only here. They follow the page drawn on the last
				// frame: no up arrow on page 0 and no down arrow on page 2.
				if (canup) {
					canup=false;
				}
			}else {
			// 显示出向上移动图片	
				Utility.drawImage(97, bg_fx-45, bg_by+100);
				if (!canup) {
					canup=true;
				}
			}
			// 在第三页的时候不能向下移动
			if (listidx==2) {
				if (candown) {
					candown=false;
			}
			}else {
				Utility.drawImage(96, bg_fx-45, bg_by+170);
				if (!candown) {
					candown=true;
				}
			}
			// 当前页的各项图片
			Utility.drawImage(99+listidx*3+GameRecord.dindex[0][listidx]*9, bg_bx+20, bg_by+100);
			// Row r on page p uses image 99 + r + p * 3, plus 9 when dindex[r][p] is 1, which
			// marks item p * 3 + r as bought. For example, row 1 on page 2 after item 7 is bought
			// uses 100 + 6 + 9 = 115.
			Utility.drawImage(100+listidx*3+GameRecord.dindex[1][listidx]*9, bg_bx+20, bg_by+140);
			Utility.drawImage(101+listidx*3+GameRecord.dindex[2][listidx]*9, bg_bx+20, bg_by+180);
			break;
		// 反问你是否退出程序
		case 6:
			// The exit confirmation draws image 3, darkens the whole screen with black at alpha
			// 128, and then draws the dialog and both buttons on top.
			Utility.drawImageLU(3);
			Utility.fillAlphaRect(0, 0, SCREEN_W, SCREEN_H, 0x000000, 128);

			Utility.drawImageCenter(33);

			Utility.getImage(33);
			Utility.drawImageLD(20);

			Utility.drawImageRD(21);
			// back (image 21) is drawn at the bottom right; OK's place is set in the constructor
			_back_x = SCREEN_W - _BACK_W;
			_back_y = SCREEN_H - _BACK_H;

			break;
		default:
			break;

		}

	}

}
