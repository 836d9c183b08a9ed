/*
 * A skill button in a slot row: a touch release, once any cooldown has run out, stamps the timer
 * from PlayState.currTime and posts MSG_CAST_SKILL with the skill number, and rendering shades the
 * icon by the remaining cooldown.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import shell.Define;
import shell.GameRecord;
import shell.Utility;

public class SkillButton extends VisualObject implements Define
{
	private int skill;
	private long cd;
	
	private long timer;
	
	public SkillButton(int skill, int slot)
	{
		this.skill = skill;
		
		x = UI_SKILL_X + slot * UI_SKILL_OX;
		y = UI_SKILL_Y;
		
		timer = 0;
		
		// Cooldown scales with GameRecord.jineng, so jineng 2 gives skill 3 a cd of 120000; any
		// other skill number keeps cd at 0, so it never blocks a cast and never draws a shade.
		switch(skill)
		{
		case 1:
			cd = GameRecord.jineng * 15000;
			break;
		case 2:
			cd = GameRecord.jineng * 30000;
			break;
		case 3:
			cd = GameRecord.jineng * 60000;
			break;
		}
	}
	
	public void onMessage(int sender, int message, int data1, int data2) 
	{
		if(message == MSG_TOUCH_RELEASE)
		{
			if(!isAvailable())
				return;
			
			// a skill is used
			
			timer = PlayState.currTime;
			// notify the parent about skill
			BrabeDex.postStateMessage(getProperty(PID_ID), MSG_CAST_SKILL, skill, 0);
		}
	}


	public void onRender(long dtime)
	{
		Utility.drawImage(85 + skill, x, y);
		
		if(cd != 0 && timer != 0)
		{
			long usedTime = PlayState.currTime - timer;
			if(usedTime < cd)
			{
				int height = (int)((cd - usedTime) * 26 / cd);
				Utility.fillAlphaRect(x + 1, y + 1 + (26 - height), 26, height, 0x000000, 0x80);
			}
		}
	}
	
	private boolean isAvailable()
	{
		boolean flag = true;
		
		long usedTime = PlayState.currTime - timer;
		if(timer != 0 && usedTime < cd)
		{
			flag =  false;
		}
		
		return flag;
	}


}
