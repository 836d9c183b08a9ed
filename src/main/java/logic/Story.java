/*
 * Shows one story text as a state: the constructor wraps the chosen text into fixed-width lines
 * sized from the current font, key presses page through them, and the last page either switches to
 * PrepareState or pops back. The page index count is shared by onMessage, which advances it, and
 * onRender, which draws from it; sound 0 is restarted on enter and resume when sfx is on.
 */
package logic;

import com.brabedex.EasyState;
import com.brabedex.BrabeDex;

import shell.Define;
import shell.GameRecord;
import shell.MyCanvas;
import shell.Utility;

public class Story extends EasyState implements Define
{
	private int id;
	private int count;
	private boolean pressed;
	private String[] story;
	
	private int _AUTO_Lines;
	private int _AUTO_OY;
	
	private static final String[] _story = 
	{
		"  20世纪30年代，中国东北。在日本统治下的伪满洲国，百姓备受欺辱，民不聊生。爱国义士暗中频频活动，坚守信仰用实际行动反抗外族，却遭到残酷的镇压。小东北是一个出身贫寒的小混混，与疯掉的父亲相依为命，在伪军和日本人的欺凌下苟活。我们的故事从这里开始…",
		"小东北在一成黄金的诱惑下加入了革命党，这群革命党的首领竟然是伪满洲国的当红影后：芳姐。正当芳姐等革命党准备抢劫日本黄金的时候，没想到被一帮土匪抢占先机了！小东北下定决心一定要把黄金抢回来！",
		"终于，土匪头被俘了，在芳姐等革命党的长时间洗脑下，得出了以下结论：黄金可以挽救中国！于是稀里糊涂地加入了革命党，加入了抢劫日本黄金的行动。",
		"有了土匪头的加入，抢劫黄金的计划向前迈进了一大步。在筹备抢劫的行动中，小东北机缘巧合地结识了银行行长的女儿顾茜茜，为了更方便的掌握运输黄金的信息，小东北主动接近银行行长的女儿，两人渐生情愫。",
		"爱国革命党白慕容冒死在小日本那里缴获了一把具有很强杀伤力的武器，小东北却不知道如何使用，白慕容当场石化……",
		"伪满洲国打得热火朝天，警察们在利益的趋势下纷纷支援日军，开始了维持治安的行动。至少，看上去是这样的……",
		"拜金的警察五哥被芳姐重金收买，在一成黄金的诱惑下也加入了抢劫日本黄金的行动。",
		"革命党的队伍在不断壮大！",
		"面对敌人强烈的炮火，革命党同志们有些力不从心，这时，顾茜茜想出了一个办法……于是腐败的警察局长再次被顾茜茜重金收买，号召全局防暴警察帮助革命党维持治安。",
		"在防暴警察的抵御下，革命党抢走了大部分黄金。皇军鸟山太君十分愤怒，继续增派火力搜查黄金的下落。",
		"在芳姐的支援下，手雷兵也陆续抵达前线，为革命党的队伍注入一股强心剂。",
		"日军劫持了小东北的疯爸，并以此相要挟逼迫小东北供出了白慕容等爱国革命党。日军找到了黄金藏身处……",
		"长时间备受小日本欺压的代庖神父，有一天晚上做了个梦，梦里受到神的旨意：帮助那些苦难的人们。于是醒来后加入了革命党，代庖神父一边替受伤的同志包扎伤口，一边手里画着十字架……",
		"日本大军向洪水一样朝小东北袭来，小东北能扛得住吗？",
		"好不容易击退了洪水，代庖神父从战场上捡了一个迫击炮回来，觉得可能会有点用。芳姐看了看，立刻崇拜起神父，觉得他是个人才。",
		"爱国党们用迫击炮好不容易击退了小日本，但小日本不会就此罢休。",
		"面对敌人强势的攻击，芳姐想出了一个办法：让手雷兵埋伏在棚子上，敌人来的时候迅速围剿。代庖神父鼓掌表示认同，其他人则表示沉默。",
		"从茜茜口中得知，就在今晚敌人将举行大规模的夜袭，革命党们赶紧做好准备，蓄势待发。",
		"白慕容给了小东北一个话报机，只要对话报机呼叫支援，立刻就会有空中支援投下炸弹，威力十分夸张。此时此刻，小东北燃起了胜利的希望！",
		"有了空中支援以及各方爱国志士的抵抗，日军被打得落花流水，仓皇而逃，小东北看到疯狂逃窜的小鬼子们，觉得离胜利不远了！",
		"离胜利越来越近了，鸟山太君决定亲自出马，坐上自己的座驾鸟坦克，结束这场战争！小东北和茜茜抱在一起，一阵激情拥抱过后，土匪头抛给小东北一个媚眼，小东北打了一个寒颤，土匪头告诉他遇到危机的时候打电话支援，斧头帮的小弟们会立刻出现。一场终极大战就要开始了！",
		"小东北在一系列的打击中获得了无畏勇气和决心，一场血雨腥风过后小东北消灭了所有的敌人，可是,茜茜却在斗争中被日军杀害，死在了小东北的怀中。悲愤交加的小东北用黄金换了一把枪，告别了所有的牵挂，从此踏上了革命之路！"
	};
	
	public Story(int id)
	{
		this.id = id;
		
		// Every character is taken to be as wide as "正", and line spacing is 1.2 times that width,
		// so a width of 12 gives 144/10 = 14.
		_AUTO_OY = 12 * MyCanvas.g.getFont().stringWidth("正") / 10;
		
		// With width 12 a line holds 140/12 = 11 characters and a page holds 95/14 = 6 lines.
		int _AUTO_CharsPerLine = 140 / MyCanvas.g.getFont().stringWidth("正");
		_AUTO_Lines = 95 / _AUTO_OY;

		// split the story text into lines that fit the text area
		int strLen = _story[this.id].length();
		// Ceiling division: 100 characters at 11 per line give 9 full lines plus 1, and the last
		// line then takes the remaining 100 - 99 = 1 character.
		int lines = (strLen % _AUTO_CharsPerLine) == 0 ? strLen / _AUTO_CharsPerLine : strLen / _AUTO_CharsPerLine + 1;
		char[] temp = _story[this.id].toCharArray();
		int len = 0;
		
		story = new String[lines];
		for(int i = 0; i < lines; i++)
		{
			len = _AUTO_CharsPerLine;
			if(i == lines - 1)
			{
				len = strLen - _AUTO_CharsPerLine * i;
			}
			
			story[i] = new String(temp, i * _AUTO_CharsPerLine, len);
		}
		
		count = 0;
		
		pressed = false;
	}
	
	public void onEnter()
	{
		if(GameRecord.sfx == true)
		{
			Utility.stopAllSounds();
			Utility.playSound(0);
		}
	}
	
	public void onPause()
	{
		if(GameRecord.sfx == true)
		{
			Utility.stopSound(0);
		}
	}
	
	public void onResume()
	{
		if(GameRecord.sfx == true)
		{
			Utility.stopAllSounds();
			Utility.playSound(0);
		}
	}
	
	public void onMessage(int sender, int message, int data1, int data2)
	{
		if (message == MSG_KEY_PRESS)
		{
			pressed = true;
		}
		// A page turns only on a key release after a press, so each press advances exactly one
		// page.
		if (message == MSG_KEY_RELEASE && pressed == true)
		{
			pressed = false;
			
			// advance to the next page
			count += _AUTO_Lines;
			// Pages step by _AUTO_Lines, so 10 lines at 6 per page end the story on the second
			// release, when count reaches 12.
			if(count >= story.length)
			{
				// Ids inside the level range continue into level preparation; any other id returns
				// to the state beneath.
				if(id >= 0 && id < LEVEL_COUNT)
				{
					BrabeDex.changeState(new PrepareState());
					
					Utility.stopAllSounds();
					Utility.playSound(0);
				}
				else
				{
					BrabeDex.popState();
				}
			}
		}
	}

	public void onRender(long dtime)
	{
		Utility.drawImageLU(53);
		Utility.drawImageCenter(41);
		
		for(int i = 0; i < _AUTO_Lines; i++)
		{
			// Guards the final page, which may hold fewer than _AUTO_Lines lines.
			if(count + i < story.length)
			{
				Utility.drawStressedText(story[count + i], STORY_X, STORY_Y + i * _AUTO_OY, 20, 0xffffff, 0x000000);
			}
		}
	}
}
