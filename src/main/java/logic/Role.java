/*
 * Drives one combat unit, wolf or sheep, through messages, per-frame AI and rendering. onMessage
 * applies damage, healing and the hero's area attack, and removes the unit with death effects or
 * loot once hp falls to zero. onFrame runs a small state machine chosen by type, kept in _act,
 * that moves the unit, finds a target and starts an attack animation. onRender plays that
 * animation and, when playAnimation returns false, applies the hit or spawns a Bullet or Heal,
 * then sets _attacked so the next onFrame picks a new target. Wolves move toward lower x, sheep
 * toward higher x.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

import javax.microedition.lcdui.Display;

import logic.data.Pawn;

import shell.Define;
import shell.GameRecord;
import shell.MyCanvas;
import shell.Utility;
import shell.cMidlet;
import shell.cSprite;

//wolf: 0~9, sheep: 10~19
public class Role extends VisualObject implements Define
{
	//IDs of property
	public      static final int PID_HP = 2;
	/**
	 * getProperty and setProperty answer these two IDs from hp and hpmax; any other ID goes to
	 * VisualObject.
	 */
	public      static final int PID_HPMAX = 3;
	
	/**
	 * Sprite drawn in onRender; the AI selects its animations, and the end of a one-shot animation
	 * is what triggers the hit.
	 */
	public cSprite sp;
	public int type;//角色类型
	public int hpmax;//满血值
	public int hp;//当前血
	public int movespeed;//移动速度
	public int attack;//攻击力
	public int range;//攻击范围
	public int cd;//伤害产生的冷却
	public int offsetx, offsety;//角色绝对坐标和显示坐标的位移
	public int hpoffx, hpoffy;//血槽位移
	/**
	 * Amount each Role hands to SelfHeal once a second; SelfHeal posts it as MSG_HEAL to the hero,
	 * not to this unit.
	 */
	public int selfheal;
	/**
	 * Milliseconds left until the next SelfHeal; reset to 1000 after each one.
	 */
	private int _selfhealcd = 1000;

	/**
	 * A target ahead by more than range but less than this many pixels stops the walk so the unit
	 * can line up on y.
	 */
	private static final int APPROCH_DISTANCE = 300;
		
	/**
	 * Set by MSG_CAST_PANG and cleared by onRender once the area hit lands; while set, aiSheepHero
	 * returns at once.
	 */
	private boolean _pang;
	/**
	 * 1 walks and seeks, 2 attacks, 3 is a type-specific state (heal cast, tower cooldown,
	 * wolf-hero guard, hero strike); any other value goes to the default case, and for the sheep
	 * hero 0 means idle and ready to strike.
	 */
	private int _act; //current action state
	/**
	 * Milliseconds not yet turned into whole pixels of movement.
	 */
	private int _moveadd;
	private int _target;
	/**
	 * Set by onRender when the attack animation ends; the AI waits for it before picking the next
	 * target.
	 */
	private boolean _attacked;
	/**
	 * Counts down for the sheep healer and hero (cooldown), but counts up for the wolf hero (time
	 * spent in a state).
	 */
	private long _cdtimer;
	/**
	 * Cooldown for the tower types; the first one is 4000 ms, and later ones are cd seconds.
	 */
	private long _towercd = 4000;
	
	public void onMessage(int sidx, int msgid, int arg0, int arg1)
	{
		switch(msgid)
		{
		case MSG_HURT:
			// A wolf hero in its guard state (_act 3) takes no damage.
			if(type==Pawn.WOLF_HERO&&_act==3)
				return;
			hp -= arg0;
			// A unit dies when its hp reaches zero.
			if(hp <= 0)
			{
				// Types 10 and up are sheep; each sheep type picks its own DeathEffect variant.
				if(type >= 10)
				{
					GameLogic.unregSheep(getProperty(PID_ID));
					if(type==Pawn.SHEEP_YANG)
						new DeathEffect(2, x, y);
					else if(type==Pawn.SHEEP_FENG)
						new DeathEffect(3, x, y);
					else if(type==Pawn.SHEEP_HERO)
						new DeathEffect(4, x, y);
					else
						new DeathEffect(1, x, y);
				}
				else
				{
					GameLogic.unregWolf(getProperty(PID_ID));
					// Loot roll: 0 to 24 drops item 0 (25%), 25 to 50 drops item 1 (26%), 51 to 99
					// drops nothing.
					int fate = Utility.rndInt(100);
					if(fate<25)
						new Item(0, x, y);
					else if(fate<51)
						new Item(1, x, y);
					if(type==Pawn.WOLF_HERO)
					{
						new Effect(5, x, y);
						new Effect(6, x, y);
					}
					else
						new DeathEffect(0, x, y);
				}
				// PID_ID is used as this object's ID for removal and for messages.
				BrabeDex.deleteGameObject(getProperty(PID_ID));
				// The ID is read again after deleteGameObject, so losing the sheep hero ends the
				// game in the same way as a wolf crossing the left edge.
				if(type==Pawn.SHEEP_HERO)
					BrabeDex.postStateMessage(getProperty(PID_ID), MSG_GAMEOVER, 0, 0);
			}
			break;
		case MSG_HEAL:
			hp += arg0;
			// Healing is capped at hpmax.
			if(hp > hpmax)
				hp = hpmax;
			break;
		// Starts the hero's area strike; onRender deals the damage when this 500 ms animation
		// ends.
		case MSG_CAST_PANG:
			_pang = true;
			sp.setAnimation(2, 500, false);
			_act = 3;
			break;
		}
	}

	public Role()
	{
		// _act 0 falls into the default case of most AI methods, which switch it to walking on the
		// first frame.
		_act = 0;
		_moveadd = 0;
		_cdtimer = 0;
		_pang = false;
	}

	public void onFrame(long elapsed)
	{
		if(PlayState.paused)
			return;
		//每秒回血
		_selfhealcd -= elapsed;
		// The timer runs only while not paused, so one SelfHeal is made for each second of play.
		if(_selfhealcd <= 0)
		{
			new SelfHeal(selfheal);
			_selfhealcd = 1000;
		}
		// Each type maps to one AI routine; types not listed do nothing here.
		switch(type)
		{
		case Pawn.WOLF_LANG:
		case Pawn.WOLF_DOU:
		case Pawn.WOLF_PAO:
		case Pawn.WOLF_BANG:
			aiWolfMelee(elapsed);
			break;
		case Pawn.WOLF_ZHUANG:
			aiWolfDefend(elapsed);
			break;
		case Pawn.WOLF_HERO:
			aiWolfHero(elapsed);
			break;
		case Pawn.SHEEP_YANG:
		case Pawn.SHEEP_FENG:
		case Pawn.SHEEP_ZHI:
			// Melee sheep and the sheep hero act only while PlayState.state is 0; the other types
			// act in every state.
			if(PlayState.state==0)
				aiSheepMelee(elapsed);
			break;
		case Pawn.SHEEP_ZHUANG:
			aiSheepDefend(elapsed);
			break;
		case Pawn.SHEEP_NAI:
			aiSheepHealer(elapsed);
			break;
		case Pawn.SHEEP_HERO:
			if(PlayState.state==0)
				aiSheepHero(elapsed);
			break;
		case Pawn.SHEEP_TY1:
		case Pawn.SHEEP_TY2:
			aiSheepTower(elapsed);
			break;
		case Pawn.SHEEP_TSC:
			aiSheepTSC(elapsed);
			break;
		}
		// A wolf crossing the left edge posts the same MSG_GAMEOVER as the sheep hero's death.
		if(x < 0 && type < 10)
			BrabeDex.postStateMessage(getProperty(PID_ID), MSG_GAMEOVER, 0, 0);
	}

	public void onRender(long elapsed)
	{
		// Zero elapsed freezes the animation while the sprite is still drawn.
		if(PlayState.paused)
			elapsed = 0;
		VisualObject bg = (VisualObject)BrabeDex.getGameObject(GameLogic.ID_bg);
		// World x to screen x by subtracting the background scroll: x 500 with bg.x 200 draws at
		// 200 plus offsetx.
		int rx = x - bg.x;
		sp.x = rx + offsetx;
		sp.y = y + offsety;
		boolean bend = sp.playAnimation(elapsed);
		// The attack resolves at the end of animation 1: melee types post MSG_HURT with attack,
		// and ranged types spawn the Bullet kind that matches their type.
		if(!bend && _act==2)
		{
			switch(type)
			{
			case Pawn.WOLF_LANG:
			case Pawn.WOLF_DOU:
			case Pawn.WOLF_BANG:
			case Pawn.WOLF_HERO:
			case Pawn.SHEEP_YANG:
			case Pawn.SHEEP_FENG:
				BrabeDex.postObjectMessage(_target, getProperty(PID_ID), MSG_HURT, attack, 0);
				break;
			case Pawn.SHEEP_ZHI:
				new Bullet(0, getProperty(PID_ID), _target, attack);
				break;
			case Pawn.WOLF_PAO:
				new Bullet(1, getProperty(PID_ID), _target, attack);
				break;
			case Pawn.SHEEP_TY1:
			case Pawn.SHEEP_TY2:
				new Bullet(2, getProperty(PID_ID), _target, attack);
				break;
			case Pawn.SHEEP_TSC:
				new Bullet(3, getProperty(PID_ID), _target, attack);
				break;
			} 
			// Set for every type in state 2, even one with no case above, so the AI can move on.
			_attacked = true;
		}
		else if(!bend && _act==3 && type==Pawn.SHEEP_NAI)
		{
				// The healer's cast ends with a Heal of attack points on the target picked in
				// aiSheepHealer.
				new Heal(_target, attack);
				_attacked = true; 
		}
		else if(!bend && _act==3 && type==Pawn.SHEEP_HERO)
		{
			// The area hit of MSG_CAST_PANG: only the pang path resets _act to 0 here, while a
			// normal strike sets _attacked and aiSheepHero posts the damage.
			if(_pang)
			{
				new Effect(1, x+80, y);
				if(GameRecord.vibrate)
					Display.getDisplay(cMidlet.instance).vibrate(500);
				// Hits wolves strictly between x+40 and x+120; damage comes from PANG_DMG, indexed
				// by upgrade level 1, and is sent from ID_hero.
				int left = x+40;
				int right = x+120;
				for(int i=0; i<GameLogic.MAX_WOLF; i++)
				{
					VisualObject wobj = (VisualObject)BrabeDex.getGameObject(GameLogic.ID_wolves[i]);
					if(wobj != null && wobj.x>left && wobj.x<right)
						BrabeDex.postObjectMessage(GameLogic.ID_wolves[i], GameLogic.ID_hero, MSG_HURT, PANG_DMG[GameRecord.upgrades[1]], 0);
				}
				_pang = false;
				_act = 0;
				sp.setAnimation(5, 1000, true);
			}
			else
				_attacked = true;
		}
		// The bar is drawn only for damaged units: a 26 by 4 outline with the fill inside it.
		if(hp < hpmax)
		{
			int hx = sp.x + hpoffx;
			int hy = sp.y + hpoffy;
			MyCanvas.g.setColor(0);
			MyCanvas.g.drawRect(hx, hy, 26, 4);
			// The fill is proportional to health: with hp at half of hpmax, w is half of
			// HPBAR_WIDTH.
			int w = HPBAR_WIDTH * hp / hpmax;
			MyCanvas.g.setColor(39430);
			MyCanvas.g.fillRect(hx+1, hy+1, w, HPBAR_HEIGHT);
		}
	}

	public int getProperty(int pid)
	{
	    // seekHealTarget reads a sheep's health through this override.
	    if(pid == PID_HP)
		return hp;
	    else if(pid == PID_HPMAX)
		return hpmax;
	    else
		return super.getProperty(pid);
	}

	public boolean setProperty(int pid, int value)
	{
	    // No clamp here; a value above hpmax is stored as given.
	    if(pid == PID_HP)
	    {
		hp = value;
		return true;
	    }
	    else if(pid == PID_HPMAX)
	    {
		hpmax = value;
		return true;
	    }
	    return super.setProperty(pid, value);
	}
	
	private void aiSheepMelee(long elapsed)
	{
		// Walk right, stop short of a target to align, attack within range, then wait for
		// _attacked before choosing again.
		switch(_act)
		{
		case 1:
			//unattached...use the same move code as wolf, just the X switches
			_moveadd += elapsed;
			{
				// Turns the stored milliseconds into whole pixels and keeps the rest; movespeed
				// must be nonzero. At 30 px/s, 50 ms gives 1 px and leaves 50-33=17 ms; the next
				// 50 ms makes 67 ms, giving 2 px and leaving 1 ms.
				int mxpx = _moveadd * movespeed / 1000;
				x += mxpx;
				_moveadd -= 1000 * mxpx / movespeed;
			}
			if(x > SHEEP_DEST)
				x = SHEEP_DEST;
			{
				int tg = sheepSeekTarget();
				if(tg>=0)
				{
					VisualObject target = (VisualObject)BrabeDex.getGameObject(tg);
					// Never negative: sheepSeekTarget returns only wolves at or right of x.
					int dis = target.x - x;
					// Within the approach band the unit only moves y one pixel toward the target,
					// and returns before the range test.
					if(dis>range && dis<APPROCH_DISTANCE)
					{
						int dy = target.y - y;
						if(Math.abs(dy)>10)
						{
							if(dy > 0)
								y++;
							else
								y--;
						}
						return;
					}
					if(dis <= range)
						initAttack(tg);
				}
			}
			break;
		case 2:
			// Once the hit lands, the unit attacks again if a wolf is still in range, or else
			// walks again.
			if(_attacked)
			{
				int tg = sheepSeekTarget();
				if(tg >= 0)
				{
					int dis = ((VisualObject)BrabeDex.getGameObject(tg)).x - x;
					if(dis <= range)
						initAttack(tg);
					else
					{
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
				else
				{
					_act = 1;
					sp.setAnimation(0, 1000, true);
				}
			}
			break;
		default:
			_act = 1;
			break;
		}
	}

	/**
	 * Stationary shooter: fires at a wolf 100 to range pixels ahead, then cools down in state 3
	 * before looking again.
	 */
	private void aiSheepTSC(long elapsed)
	{
		switch(_act)
		{
		case 1:
		{
			int tg = sheepSeekTarget();
			if(tg >= 0)
			{
				int dis = ((VisualObject)BrabeDex.getGameObject(tg)).x - x;
				// Wolves closer than 100 pixels are not fired at.
				if(dis<=range && dis>=100)
				{
					_act = 2;
					_target = tg;
					_attacked = false;
					sp.setAnimation(1, 1000, false);
				}
			}
			break;
		}
		case 2:
			if(_attacked)
			{
				int tg = sheepSeekTarget();
				if(tg >= 0)
				{
					int dis = ((VisualObject)BrabeDex.getGameObject(tg)).x - x;
					if(dis<=range && dis>=100)
					{
						_act = 3;
						_target = tg;
						_attacked = false;
						// State 3 here is only the cooldown; onRender has no branch for this type
						// in state 3.
						sp.setAnimation(2, 1000, false);
					}
					else
					{
						_act = 1;
						sp.setAnimation(2, 1000, false);
					}
				}
				else
				{
					_act = 1;
					sp.setAnimation(2, 1000, false);
				}
			}
			break;
		case 3:
			// _towercd stays at or below zero until the reset, so the next cooldown starts at a
			// full cd*1000.
			if(_towercd > 0)
				_towercd -= elapsed;
			if(_towercd <= 0)
			{
				_towercd = cd*1000;
				_act = 1;
			}
			break;
		default:
			_act = 1;
			break;
		}
	}

	/**
	 * Same cycle as aiSheepTSC but with a 35 pixel minimum and looping animation 0 after a shot.
	 */
	private void aiSheepTower(long elapsed)
	{
		switch(_act)
		{
		case 1:
		{
			int tg = sheepSeekTarget();
			if(tg >= 0)
			{
				int dis = ((VisualObject)BrabeDex.getGameObject(tg)).x - x;
				if(dis<=range && dis>=35)
				{
					_act = 2;
					_target = tg;
					_attacked = false;
					sp.setAnimation(1, 1000, false);
				}
			}
			break;
		}
		case 2:
			if(_attacked)
			{
				int tg = sheepSeekTarget();
				if(tg >= 0)
				{
					int dis = ((VisualObject)BrabeDex.getGameObject(tg)).x - x;
					if(dis<=range && dis>=35)
					{
						_act = 3;
						_target = tg;
						_attacked = false;
						sp.setAnimation(0, 1000, true);
					}
					else
					{
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
				else
				{
					_act = 1;
					sp.setAnimation(0, 1000, true);
				}
			}
			break;
		case 3:
			if(_towercd > 0)
				_towercd -= elapsed;
			if(_towercd <= 0)
			{
				_towercd = cd*1000;
				_act = 1;
			}
			break;
		default:
			_act = 1;
			break;
		}
	}

	/**
	 * Same steps as aiSheepMelee.
	 */
	private void aiSheepDefend(long elapsed)
	{
		switch(_act)
		{
		case 1:
			//unattached...use the same move code as wolf, just the X switches
			_moveadd += elapsed;
			{
				int mxpx = _moveadd * movespeed / 1000;
				x += mxpx;
				_moveadd -= 1000 * mxpx / movespeed;
			}
			if(x > SHEEP_DEST)
				x = SHEEP_DEST;
			{
				int tg = sheepSeekTarget();
				if(tg >= 0)
				{
					VisualObject target = (VisualObject)BrabeDex.getGameObject(tg);
					int dis = target.x - x;
					if(dis>range && dis<APPROCH_DISTANCE)
					{
						int dy = target.y - y;
						if(Math.abs(dy)>10)
						{
							if(dy > 0)
								y++;
							else
								y--;
						}
						return;
					}
					if(dis <= range)
						initAttack(tg);
				}
			}
			break;
		case 2:
			if(_attacked)
			{
				int tg = sheepSeekTarget();
				if(tg >= 0)
				{
					int dis = ((VisualObject)BrabeDex.getGameObject(tg)).x - x;
					if(dis <= range)
						initAttack(tg);
					else
					{
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
				else
				{
					_act = 1;
					sp.setAnimation(0, 1000, true);
				}
			}
			break;
		default:
			_act = 1;
			break;
		}
	}

	/**
	 * Walk right until a damaged sheep is in reach, wait in state 2 for the cooldown, cast in
	 * state 3, then look again.
	 */
	private void aiSheepHealer(long elapsed)
	{
		if(_cdtimer > 0)
			_cdtimer -= elapsed;
		switch(_act)
		{
		case 1:
			//unattached...use the same move code as wolf, just the X switches
			_moveadd += elapsed;
			{
				int mxpx = _moveadd * movespeed / 1000;
				x += mxpx;
				_moveadd -= 1000 * mxpx / movespeed;
			}
			if(x > SHEEP_DEST)
				x = SHEEP_DEST;
			{
				int target = seekHealTarget();
				if(target >= 0)
				{
					_target = target;
					_act = 2;
					sp.setAnimation(1, 1000, true);
				}
			}
			break;
		case 2:
			// The cooldown is set when the cast starts, so the next cast waits cd seconds.
			if(_cdtimer <= 0)
			{
				_act = 3;
				_attacked = false;
				sp.setAnimation(2, 1000, false);
				_cdtimer = cd*1000;
			}
			break;
		case 3:
			// After a cast the healer stays in place while any sheep in reach is still damaged.
			if(_attacked)
			{
				int target = seekHealTarget();
				if(target >= 0)
				{
					_target = target;
					_act = 2;
					sp.setAnimation(1, 1000, true);
				}
				else
				{
					_act = 1;
					sp.setAnimation(0, 1000, true);
				}
			}
			break;
		default:
			_act = 1;
			break;
		}
	}

	/**
	 * Returns the ID of the first sheep in slot order at or left of this wolf, or -1.
	 */
	private int wolfSeekTarget()
	{
		int tg = -1;
		if(GameLogic.sheep_count > 0)
		{
			for(int i=0; i<GameLogic.MAX_SHEEP; i++)
			{
				VisualObject target = (VisualObject)BrabeDex.getGameObject(GameLogic.ID_sheeps[i]);
				// The scan stops at the first empty slot, so sheep after a gap are never seen.
				if(target == null)
					break;
				if(x >= target.x)
				{
					tg = GameLogic.ID_sheeps[i];
					break;
				}
 				if(target == null)
					break;
			}
		}
		return tg;
	}

	/**
	 * Returns the ID of the first wolf in slot order at or right of this unit, or -1; it stops at
	 * the first empty slot.
	 */
	private int sheepSeekTarget()
	{
		int tg = -1;
		if(GameLogic.wolf_count > 0)
		{
			for(int i=0; i<GameLogic.MAX_WOLF; i++)
			{
				VisualObject target = (VisualObject)BrabeDex.getGameObject(GameLogic.ID_wolves[i]);
				if(target == null)
					break;
				if(x <= target.x)
				{
					tg = GameLogic.ID_wolves[i];
					break;
				}
 				if(target == null)
					break;
			}
		}
		return tg;
	}

	/**
	 * Like sheepSeekTarget, but the first wolf must be more than 35 and less than range pixels
	 * ahead; closer or farther wolves are passed over.
	 */
	private int heroSeekTarget()
	{
		int tg = -1;
		if(GameLogic.wolf_count > 0)
		{
			for(int i=0; i<GameLogic.MAX_WOLF; i++)
			{
				VisualObject target = (VisualObject)BrabeDex.getGameObject(GameLogic.ID_wolves[i]);
				if(target == null)
					break;
				if(x <= target.x)
				{
					int dis = target.x - x;
					if(dis>35 && dis<range)
						return GameLogic.ID_wolves[i];
				}
 				if(target == null)
					break;
			}
		}
		return tg;
	}

	/**
	 * Returns the first sheep with hp below hpmax within range on either side, the healer itself
	 * included, or -1.
	 */
	private int seekHealTarget()
	{
		int tg = -1;
		if(GameLogic.sheep_count > 0)
		{
			for(int i=0; i<GameLogic.MAX_SHEEP; i++)
			{
				VisualObject target = (VisualObject)BrabeDex.getGameObject(GameLogic.ID_sheeps[i]);
				if(target == null)
					break;
				// These calls dispatch to Role.getProperty when the object is a Role.
				int hp = target.getProperty(PID_HP);
				int hpmax = target.getProperty(PID_HPMAX);
				int dis = Math.abs(target.x - x);
				if(hp<hpmax && dis<range)
				{
					tg = GameLogic.ID_sheeps[i];
					break;
				}
 				if(target == null)
					break;
			}
		}
		return tg;
	}

	/**
	 * Starts a one-shot animation 1; onRender applies the hit when it ends.
	 */
	private void initAttack(int target)
	{
		_act = 2;
		_target = target;
		_attacked = false;
		sp.setAnimation(1, 1000, false);
	}
	/**
	 * Same as initAttack but with animation 0, for the wolf hero.
	 */
	private void initAttackTank(int target)
	{
		_act = 2;
		_target = target;
		_attacked = false;
		sp.setAnimation(0, 1000, false);
	}

	/**
	 * Walk left, stop short of a target to align, attack within range, then re-check after each
	 * hit.
	 */
	private void aiWolfMelee(long elapsed)
	{
		switch(_act)
		{
		case 1:
			//not attacking. adjust position at most.
			_moveadd += elapsed;
			{
				int mxpx = _moveadd * movespeed / 1000;
				x -= mxpx;
				_moveadd -= 1000 * mxpx / movespeed;
			}
			//search target. prepare to attack
			{
				int tg = wolfSeekTarget();
				if(tg >= 0)
				{
					VisualObject target = (VisualObject)BrabeDex.getGameObject(tg);
					// Never negative: wolfSeekTarget returns only sheep at or left of this wolf.
					int dis = x - target.x;
					//approch
					if(dis>range && dis<APPROCH_DISTANCE)
					{
						int dy = target.y - y;
						if(Math.abs(dy)>10)
						{
							if(dy > 0)
								y++;
							else
								y--;
						}
						return;
					}
					if(dis <= range)
						initAttack(tg);
				}
			}
			break;
		case 2:
			if(_attacked)
			{
				int tg = wolfSeekTarget();
				if(tg >= 0)
				{
					VisualObject target = (VisualObject)BrabeDex.getGameObject(tg);
					int dis = x - target.x;
					if(dis <= range)
						initAttack(tg);
					else
					{
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
				else
				{
					_act = 1;
					sp.setAnimation(0, 1000, true);
				}
			}
			break;
		default:
			_act = 1;
			break;
		}
	}

	/**
	 * Same steps as aiWolfMelee.
	 */
	private void aiWolfDefend(long elapsed)
	{
		switch(_act)
		{
		case 1:
			//not attacking. adjust position at most.
			_moveadd += elapsed;
			{
				int mxpx = _moveadd * movespeed / 1000;
				x -= mxpx;
				_moveadd -= 1000 * mxpx / movespeed;
			}
			//search target. prepare to attack
			{
				int tg = wolfSeekTarget();
				if(tg >= 0)
				{
					VisualObject target = (VisualObject)BrabeDex.getGameObject(tg);
					int dis = x - target.x;
					//approch
					if(dis>range && dis<APPROCH_DISTANCE)
					{
						int dy = target.y - y;
						if(Math.abs(dy)>10)
						{
							if(dy > 0)
								y++;
							else
								y--;
						}
						return;
					}
					if(dis <= range)
						initAttack(tg);
				}
			}
			break;
		case 2:
			if(_attacked)
			{
				int tg = wolfSeekTarget();
				if(tg >= 0)
				{
					VisualObject target = (VisualObject)BrabeDex.getGameObject(tg);
					int dis = x - target.x;
					if(dis <= range)
						initAttack(tg);
					else
					{
						_act = 1;
						sp.setAnimation(0, 1000, true);
					}
				}
				else
				{
					_act = 1;
					sp.setAnimation(0, 1000, true);
				}
			}
			break;
		default:
			_act = 1;
			break;
		}
	}

		/**
		 * Switches at random between advancing (state 1) and guarding (state 3, immune in
		 * onMessage); each lasts just over 4000 ms of _cdtimer, then -1 sends it to the default
		 * case to roll again.
		 */
		private void aiWolfHero(long elapsed)
	{
		switch(_act)
		{
		case 1:
			// Time spent attacking in state 2 does not add to _cdtimer.
			_cdtimer += elapsed;
			if(_cdtimer > 4000)
			{
				_cdtimer = 0;
				_act = -1;
				return;
			}
			//not attacking. adjust position at most.
			_moveadd += elapsed;
			{
				int mxpx = _moveadd * movespeed / 1000;
				x -= mxpx;
				_moveadd -= 1000 * mxpx / movespeed;
			}
			//search target. prepare to attack
			{
				int tg = wolfSeekTarget();
				if(tg >= 0)
				{
					VisualObject target = (VisualObject)BrabeDex.getGameObject(tg);
					int dis = x - target.x;
					//approch
					if(dis>range && dis<APPROCH_DISTANCE)
					{
						int dy = target.y - y;
						if(Math.abs(dy)>10)
						{
							if(dy > 0)
								y++;
							else
								y--;
						}
						return;
					}
					// Uses animation 0 because animation 1 is the hero's walking loop.
					if(dis <= range)
						initAttackTank(tg);
				}
			}
			break;
		case 2:
			if(_attacked)
			{
				int tg = wolfSeekTarget();
				if(tg >= 0)
				{
					VisualObject target = (VisualObject)BrabeDex.getGameObject(tg);
					int dis = x - target.x;
					if(dis <= range)
						initAttackTank(tg);
					else
					{
						_act = 1;
						sp.setAnimation(1, 1000, true);
					}
				}
				else
				{
					_act = 1;
					sp.setAnimation(1, 1000, true);
				}
			}
			break;
		case 3:
			// While guarding the wolf hero stands still and seeks no target.
			_cdtimer += elapsed;
			if(_cdtimer > 4000)
			{
				_cdtimer = 0;
				_act = -1;
			}
			break;
		default:
			// Equal odds of advancing or guarding.
			if(Utility.rndInt(2)==0)
			{
				_act = 1;
				sp.setAnimation(0, 1000, true);
				_cdtimer = 0;
			}
			else
			{
				_act = 3;
				_cdtimer = 0;
				sp.setAnimation(1, 1000, true);
			}
			break;
		}
	}

	/**
	 * Player-driven: HeroControl 0 stops, 1 walks left, 2 walks right; while stopped the hero
	 * strikes the first wolf heroSeekTarget returns, at most once every 3000 ms.
	 */
	private void aiSheepHero(long elapsed)
	{
		if(_cdtimer > 0)
			_cdtimer -= elapsed;
		// During a pang the AI is frozen until onRender clears _pang.
		if(_pang)
			return;
		if(PlayState.state == 0)
		{
			// A state change resets _moveadd so leftover time from the old direction does not move
			// the hero.
			switch(PlayState.HeroControl)
			{
			case 0:
				if(_act==1 || _act==2)
				{
					_act = 0;
					sp.setAnimation(5, 1000, true);
				}
				break;
			case 1:
				if(_act != 1)
				{
					_act = 1;
					sp.setAnimation(1, 1000, true);
					_moveadd = 0;
				}
				break;
			case 2:
				if(_act != 2)
				{
					_act = 2;
					sp.setAnimation(0, 1000, true);
					_moveadd = 0;
				}
				break;
			}
		}
		
		switch(_act)
		{
		case 0:
			//attack
			if(_cdtimer <= 0)
			{
				// _cdtimer is set only when a target is found, so a strike starts as soon as one
				// comes in reach.
				int tg = heroSeekTarget();
				if(tg >= 0)
				{
					_act = 3;
					_attacked = false;
					sp.setAnimation(2, 500, false);
					_cdtimer = 3000;
					_target = tg;
				}
			}
			break;
		case 1:
			//用同一套代码移动，只是X轴的方向不同
			_moveadd += elapsed;
			{
				int mxpx = _moveadd * movespeed / 1000;
				x -= mxpx;
				_moveadd -= 1000 * mxpx / movespeed;
			}
			if(x > SHEEP_DEST)
				x = SHEEP_DEST;
			// Moving left stops at x 20.
			if(x < 20)
				x = 20;
			break;
		case 2:
			_moveadd += elapsed;
			{
				int mxpx = _moveadd * movespeed / 1000;
				x += mxpx;
				_moveadd -= 1000 * mxpx / movespeed;
			}
			if(x > SHEEP_DEST)
				x = SHEEP_DEST;
			break;
		case 3:
			// A normal strike deals damage here, after onRender sets _attacked at the end of the
			// 500 ms animation.
			if(_attacked)
			{
				_act = 0;
				BrabeDex.postObjectMessage(_target, getProperty(PID_ID), MSG_HURT, attack, 0);
				sp.setAnimation(5, 1000, true);
			}
			break;
		}
	}

}
