/*
 * A summon button placed in a row slot: a touch release spends GameLogic.resource, starts a
 * cooldown stamped from PlayState.currTime and posts MSG_CALL_SHEEP with the button's type to the
 * state. Rendering reads the same timer and shared resource to shade the icon while it is cooling
 * down or unaffordable.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.Utility;

public class SheepButton extends VisualObject implements Define
{
	private int type;
	private int cost;
	private long cd;
	
	private long timer;
	
	public SheepButton(int type, int slot)
	{
		this.type = type;
		
		// Type 0, and any type outside 1 to 5, keeps cost and cd at zero; isAvailable also refuses
		// type 0 outright.
		switch(type)
		{
		case 0:
			cost = 0;
			cd = 0;
			break;
		case 1:
			cost = 3;
			cd = 3000;
			break;
		case 2:
			cost = 9;
			cd = 5000;
			break;
		case 3:
			cost = 6;
			cd = 10000;
			break;
		case 4:
			cost = 6;
			cd = 8000;
			break;
		case 5:
			cost = 18;
			cd = 30000;
			break;
		}
		
		x = UI_CALL_X + slot * UI_CALL_OX;
		y = UI_CALL_Y;
		
		timer = 0;
	}

	public void onMessage(int sender, int message, int data1, int data2) 
	{
		if(message == MSG_TOUCH_RELEASE)
		{
			if(!isAvailable())
				return;
			
			// a sheep is sent out
			
			GameLogic.resource -= cost;
			timer = PlayState.currTime;
			// notify the parent about sending a sheep
			BrabeDex.postStateMessage(getProperty(PID_ID), MSG_CALL_SHEEP, type, 0);
		}
	}

	public void onRender(long dtime) 
	{
		Utility.drawImage(68 + type, x, y);
		
		// The cd check keeps the division below from dividing by zero, and a timer of 0 means the
		// button has never been pressed.
		if(cd != 0 && timer != 0)
		{
			long usedTime = PlayState.currTime - timer;
			if(usedTime < cd)
			{
				// The shade shrinks as time passes: with cd 3000 and 1000 elapsed, height is
				// 2000*26/3000 = 17, drawn over the bottom 17 pixels of the icon.
				int height = (int)((cd - usedTime) * 26 / cd);
				Utility.fillAlphaRect(x + 1, y + 1 + (26 - height), 26, height, 0x000000, 0x80);
			}
		}
		
		if(cost > 0)
		{
			Utility.drawNumber(76, x + 3, y + 25 - 8, UI_COST_W, UI_COST_H, cost, 0);
		}
		
		if(GameLogic.resource < cost)
		{
			Utility.fillAlphaRect(x + 1, y + 1, 26, 26, 0x000000, 0x96);
		}
	}
	
	private boolean isAvailable()
	{
		boolean flag = true;
		
		if(type == 0)
		{
			flag = false;
		}
		
		if(GameLogic.resource < cost)
		{
			flag = false;
		}
		
		long usedTime = PlayState.currTime - timer;
		// A timer of 0 skips the cooldown test, so a fresh button is limited only by its type and
		// cost.
		if(timer != 0 && usedTime < cd)
		{
			flag =  false;
		}
		
		return flag;
	}

}
