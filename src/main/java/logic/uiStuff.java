/*
 * Draws the in-game overlay each frame: the hero HP bar and money, the resource count, a blinking
 * prompt when HP is low, banners for PlayState states 1 and 2, and the pause menu. onMessage
 * checks touch releases against fixed boxes to reset, resume or leave the state, setting GameLogic
 * flags before popping.
 */
package logic;

import com.brabedex.GameObject;
import com.brabedex.BrabeDex;
import com.brabedex.UniDefine;
import com.brabedex.VisualObject;

import javax.microedition.lcdui.Image;

import shell.Define;
import shell.GameRecord;
import shell.MyCanvas;
import shell.Utility;

public class uiStuff extends VisualObject implements Define
{
	private int _imageWidth;
	private int _imageHeight;
	private long _tt;
	private boolean _toggle;
	
	public uiStuff()
	{
		// 58: hero hp bar image
		Image img = Utility.getImage(58);
		_imageWidth = img.getWidth();
		_imageHeight = img.getHeight();
		_tt = 0;
		_toggle = true;
	}
	
	public void onRender(long tick)
	{
		// 人物头像
		GameObject heroPlayer = BrabeDex.getGameObject(GameLogic.ID_hero);
		int candobuy = 0;
		if (heroPlayer != null) {
			// 血条
			int cur = heroPlayer.getProperty(Role.PID_HP);
			int max = heroPlayer.getProperty(Role.PID_HPMAX);

			// The visible bar width scales with HP; with a 50-pixel bar, 30 of 100 HP clips it to
			// 15 pixels.
			int cx = _imageWidth * cur / max;
			Utility.drawImage(57, UI_HEROHEAD_X, UI_HEROHEAD_Y);
			MyCanvas.g.setClip(UI_HEROHEAD_HPX, 25, cx, _imageHeight);
			Utility.drawImage(58, UI_HEROHEAD_HPX, 25);
			// Restores the full-screen clip so later drawing is not cut to the bar.
			MyCanvas.g.setClip(0, 0, SCREEN_W, SCREEN_H);
			
			// Below 15 percent, e.g. 14 of 100, the prompt turns on, but it only shows while
			// PlayState.state is 0.
			int p = 100 * cur / max;
			if (p < 15) {
					candobuy = 1;
			}
			
			// 金钱
			Utility.drawNumber(77, UI_MONEY_W + 38, 35, UI_MONEY_W, UI_MONEY_H, GameRecord.money, 0);

		}

		// 人口图标和数字
		Utility.drawImage(67, UI_RES_X, UI_RES_Y);
		Utility.drawNumber(76, UI_RES_X + 5, UI_RES_Y + 17, UI_COST_W, UI_COST_H, GameLogic.resource, 0);
		
		if (candobuy != 0 && PlayState.state == 0)
		{
			// _tt advances only while the prompt is wanted, so the blink phase holds still
			// otherwise.
			_tt += tick;
			if (_tt > 1000)
			{
				_tt = 0;
				_toggle = !_toggle;
			}
			
			if (_toggle)
				Utility.drawImageLU(38);
		}
		
		if (PlayState.state == 1)
		{
			Utility.drawImageCenter(39);
			Utility.drawImageLD(30);
		}
		else if (PlayState.state == 2)
		{
			Utility.drawImageCenter(40);
			Utility.drawImageLD(30);
		}
		
		if (PlayState.paused)
		{
			Utility.fillAlphaRect(0, 0, SCREEN_W, SCREEN_H, 0x000000, 128);
			Utility.drawImage(28, 32 * 2 + 1, 34 * 2);
			Utility.drawImage(31, 22 * 2 + 1, 55 * 2);
			Utility.drawImage(29, 34 * 2, 83 * 2);
			// Values other than 0, 1 and 2 draw no highlight.
			switch (PlayState._select)
			{
			case 0:
				Utility.drawImage(52, 30 * 2, 42 * 2 + 1);
				break;
			case 1:
				Utility.drawImage(52, 22 * 2 + 1, 65 * 2);
				break;
			case 2:
				Utility.drawImage(52, 30 * 2, 87 * 2 + 1);
				break;
			}
		}
	}
	
	public void onMessage(int sender, int id, int x, int y)
	{
		if (id == MSG_TOUCH_RELEASE)
		{
			if (PlayState.paused)
			{
				// Each box is tested on its own, and these checks run before the banner check on
				// the same release.
				if (Utility.inRect(135 * 2, 39 * 2, 73 * 2, 32 * 2, x, y))
				{
					BrabeDex.postStateMessage(UniDefine.MSGSND_LOGIC, MSG_RESET, 0, 0);
				}
				if (Utility.inRect(125 * 2, 70 * 2, 98 * 2, 38 * 2, x, y))
				{
					BrabeDex.postStateMessage(UniDefine.MSGSND_LOGIC, MSG_PAUSE, 1, 0);
				}
				if (Utility.inRect(243, 221, 151, 64, x, y))
				{
					GameLogic.allclear= true;
					BrabeDex.popState();
				}
			}

			if (PlayState.state != 0)
			{
				if (Utility.inRect(285, 245, 67, 32, x, y))
				{
					// On this button, state 1 at level 0 sets allclear, state 1 at any other level
					// sets showstage, and any other state just pops.
					if (PlayState.state == 1 && GameRecord.currlevel == 0)
					{
						GameLogic.allclear= true;
						BrabeDex.popState();
					}
					else
					{
						if (PlayState.state == 1)
							GameLogic.showstage = true;
						
						BrabeDex.popState();
					}
				}
			}
		}
	}
}
