/*
 * Builds fully initialised Role units for both sides of a battle by setting stats, a sprite, a
 * type code and a spawn position on a new Role. The hero and each kind of sheep take upgrade
 * levels from the shared GameRecord.upgrades array. createSheep turns a slot number into the right
 * per-kind builder and passes it that kind's upgrade level. Wolves are built by createWolf, which
 * scales health when GameRecord.hardcore is positive. Every member is static, and a builder given
 * a type or level it does not handle returns null, so callers must check the result.
 */
package logic.data;

import logic.Role;

import shell.GameRecord;
import shell.Utility;
import shell.cSprite;

/**
 * Holds no instance state; all stat tables and builders are static and read GameRecord and Utility
 * directly, so results depend on the saved upgrade and hardcore values at the moment of the call.
 */
public class Pawn
{
	/**
	 * Sheep type codes run from 10 to 18 and wolf codes from 0 to 5, so the two ranges never
	 * overlap and a Role.type value alone shows which builder produced it.
	 */
	public static final int SHEEP_YANG = 10;
	public static final int SHEEP_FENG = 11;
	public static final int SHEEP_ZHUANG = 12;
	public static final int SHEEP_ZHI = 13;
	public static final int SHEEP_NAI = 14;
	public static final int SHEEP_HERO = 15;
	public static final int SHEEP_TY1 = 16;
	public static final int SHEEP_TY2 = 17;
	public static final int SHEEP_TSC = 18;
	
	/**
	 * WOLF_PAO is 3 and WOLF_BANG is 4 even though they are declared in the other order;
	 * createWolf switches on these constants, so only the numbers matter, not the order of
	 * declaration.
	 */
	public static final int WOLF_LANG = 0;
	public static final int WOLF_DOU = 1;
	public static final int WOLF_ZHUANG = 2;
	public static final int WOLF_BANG = 4;
	public static final int WOLF_PAO = 3;
	public static final int WOLF_HERO = 5;
	
	/**
	 * These three tables are indexed by GameRecord.upgrades[0] minus one, so hero upgrade levels 1
	 * to 4 map to indexes 0 to 3. A level above 4 would index past the end and throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] UpgradeHp = {30,60,90,120};
	public static final int[] UpgradeDamage = {4,8,13,17};	
	public static final int[] UpgradeSeflHeal = {2,4,6,8};
	
	/**
	 * Starts from fixed base stats and then adds the bonuses for the saved hero upgrade level. For
	 * example, with upgrades[0] = 2 the hero gets hp and hpmax 100 + 60 = 160, attack 14 + 8 = 22
	 * and selfheal 2 + 4 = 6.
	 */
	public static Role createHero()
	{
		Role role = new Role();
		role.attack = 14;
		role.cd = 2; 
		role.hp = 100; 
		// hpmax is copied from hp before the upgrade bonus, and both fields then get the same
		// bonus, so the hero still starts at full health after upgrading.
		role.hpmax = role.hp;
		role.movespeed = 172; 
		role.offsetx = 0;
		role.offsety = 0;
		role.hpoffx = -14;
		role.hpoffy = -63;
		role.range = 200;
		// The hero uses its own sprite with animation index 5. It spawns at the fixed point (200,
		// 250) instead of the random y that walking sheep get.
		role.sp = cSprite.createSprite("/sheephero.aspr",new int[]{56});
		role.sp.setAnimation(5,1000,true);
		role.type = SHEEP_HERO;
		role.selfheal = 2;
		role.x = 200; 
		role.y = 250;
		
		// Level 0 means no upgrade, and this guard also keeps the lookup from using index -1.
		if(GameRecord.upgrades[0]>0)
		{
			role.hp+=Pawn.UpgradeHp[GameRecord.upgrades[0]-1];
			role.hpmax+=Pawn.UpgradeHp[GameRecord.upgrades[0]-1];
			role.attack+=UpgradeDamage[GameRecord.upgrades[0]-1];
			role.selfheal+= UpgradeSeflHeal[GameRecord.upgrades[0]-1];
		}
		return role;
	}
	
	/**
	 * The type argument here is a slot number from 1 to 8, not one of the SHEEP_ constants; each
	 * slot reads its own upgrade level from GameRecord.upgrades indexes 4 to 10. Slots 6 and 7
	 * both read upgrades[9], so the two units they build always share one level. Any other slot
	 * leaves role null and returns it.
	 */
	public static Role createSheep(int type)
	{
		Role role = null;
		switch(type)
		{
		case 1:
			role = createYang(GameRecord.upgrades[4]);
			break;
		case 2:
			role = createFeng(GameRecord.upgrades[5]);
			break;
		case 3:
			role = createZhuang(GameRecord.upgrades[6]);
			break;
		case 4:
			role = createZhi(GameRecord.upgrades[7]);
			break;
		case 5:
			role = createNai(GameRecord.upgrades[8]);
			break;
		case 6:
			role = createTY1(GameRecord.upgrades[9]);
			break;
		case 7:
			role = createTY2(GameRecord.upgrades[9]);
			break;
		case 8:
			role = createTSC(GameRecord.upgrades[10]);
			break;
		}
		return role;
	}
	
	/**
	 * Each level from 0 to 4 builds a fresh Role in which only attack and hp change: attack is 10
	 * + 2*level and hp is 35 + 7*level, so level 3 gives attack 16 and hp 56. Any other level
	 * falls through the switch and returns null.
	 */
	public static Role createYang(int level)
	{
		Role role = null;
		switch(level)
		{
		case 0:
			role = new Role();
			role.attack = 10;
			role.cd = 0; 
			role.hp = 35; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 50;
			role.sp = cSprite.createSprite("/sheep1.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_YANG;
			// Walking sheep start at x = -100, while wolves start at x = 500, so the sides begin
			// at opposite ends. y is 220 plus a random value from Utility.rndInt(60), which
			// spreads units of the same kind vertically.
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 1:
			role = new Role();
			role.attack = 12;
			role.cd = 0; 
			role.hp = 42; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 50;
			role.sp = cSprite.createSprite("/sheep1.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_YANG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 2:
			role = new Role();
			role.attack = 14;
			role.cd = 0; 
			role.hp = 49; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 50;
			role.sp = cSprite.createSprite("/sheep1.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_YANG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 3:
			role = new Role();
			role.attack = 16;
			role.cd = 0; 
			role.hp = 56; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 50;
			role.sp = cSprite.createSprite("/sheep1.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_YANG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 4:
			role = new Role();
			role.attack = 18;
			role.cd = 0; 
			role.hp = 63; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 50;
			role.sp = cSprite.createSprite("/sheep1.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_YANG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		}
		return role;
	}
	
	/**
	 * Only attack and hp vary with level. hp is 40 + 8*level (40 to 72), while attack follows 22,
	 * 26, 31, 35, 40, which is not a fixed step. Speed stays 36 and range stays 60 at every level,
	 * and a level outside 0 to 4 returns null.
	 */
	public static Role createFeng(int level)
	{
		Role role = null;
		switch(level)
		{
		case 0:
			role = new Role();
			role.attack = 22;
			role.cd = 0; 
			role.hp = 40; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 60;
			role.sp = cSprite.createSprite("/sheep2.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_FENG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 1:
			role = new Role();
			role.attack = 26;
			role.cd = 0; 
			role.hp = 48; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 60;
			role.sp = cSprite.createSprite("/sheep2.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_FENG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 2:
			role = new Role();
			role.attack = 31;
			role.cd = 0; 
			role.hp = 56; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 60;
			role.sp = cSprite.createSprite("/sheep2.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_FENG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 3:
			role = new Role();
			role.attack = 35;
			role.cd = 0; 
			role.hp= 64; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 60;
			role.sp = cSprite.createSprite("/sheep2.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_FENG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 4:
			role = new Role();
			role.attack = 40;
			role.cd = 0; 
			role.hp = 72; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 60;
			role.sp = cSprite.createSprite("/sheep2.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_FENG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		}
		return role;
	}

	/**
	 * Attack is 0 and cd is 2 at every level; only hp grows, as 200 + 40*level, so level 4 gives
	 * 360. Range is the shortest of the sheep builders at 40, and a level outside 0 to 4 returns
	 * null.
	 */
	public static Role createZhuang(int level)
	{
		Role role = null;
		switch(level)
		{
		case 0:
			role = new Role();
			role.attack = 0;
			role.cd = 2; 
			role.hp = 200; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 40;
			role.sp = cSprite.createSprite("/sheep3.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHUANG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 1:
			role = new Role();
			role.attack = 0;
			role.cd = 2; 
			role.hp = 240; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 40;
			role.sp = cSprite.createSprite("/sheep3.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHUANG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 2:
			role = new Role();
			role.attack = 0;
			role.cd = 2; 
			role.hp = 280; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 40;
			role.sp = cSprite.createSprite("/sheep3.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHUANG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 3:
			role = new Role();
			role.attack = 0;
			role.cd = 2; 
			role.hp = 320; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 40;
			role.sp = cSprite.createSprite("/sheep3.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHUANG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 4:
			role = new Role();
			role.attack = 0;
			role.cd = 2; 
			role.hp = 360; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 40;
			role.sp = cSprite.createSprite("/sheep3.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHUANG;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		}
		return role;
	}
	
	/**
	 * Range is 120 at every level, hp is 30 + 6*level, and attack rises 14, 17, 20, 22, 25, so the
	 * step is not constant. A level outside 0 to 4 returns null.
	 */
	public static Role createZhi(int level)
	{
		Role role = null;
		switch(level)
		{
		case 0:
			role = new Role();
			role.attack = 14;
			role.cd = 0; 
			role.hp = 30; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 120;
			role.sp = cSprite.createSprite("/sheep4.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 1:
			role = new Role();
			role.attack = 17;
			role.cd = 0; 
			role.hp = 36; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 120;
			role.sp = cSprite.createSprite("/sheep4.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 2:
			role = new Role();
			role.attack = 20;
			role.cd = 0; 
			role.hp = 42; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 120;
			role.sp = cSprite.createSprite("/sheep4.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 3:
			role = new Role();
			role.attack = 22;
			role.cd = 0;
			role.hp = 48; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 120;
			role.sp = cSprite.createSprite("/sheep4.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 4:
			role = new Role();
			role.attack = 25;
			role.cd = 0; 
			role.hp = 54; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 120;
			role.sp = cSprite.createSprite("/sheep4.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_ZHI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		}
		return role;
	}
	

	/**
	 * This unit does not walk in from the edge. It spawns at the fixed point (125, 150) with range
	 * 250. cd is 2 at level 0 and 4 at levels 1 to 4, attack is 35 + 7*level and hp is 30 +
	 * 6*level, so level 2 gives attack 49 and hp 42.
	 */
	public static Role createTY1(int level)
	{
		Role role = null;
		switch(level)
		{
		case 0:
			role = new Role();
			role.attack = 35;
			role.cd = 2; 
			role.hp = 30; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY1;
			role.x = 125;
			role.y = 150;
			break;
		case 1:
			role = new Role();
			role.attack = 42;
			role.cd = 4; 
			role.hp = 36; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY1;
			role.x = 125;
			role.y = 150;
			break;
		case 2:
			role = new Role();
			role.attack = 49;
			role.cd = 4; 
			role.hp = 42; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY1;
			role.x = 125;
			role.y = 150;
			break;
		case 3:
			role = new Role();
			role.attack = 56;
			role.cd = 4; 
			role.hp = 48; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY1;
			role.x = 125;
			role.y = 150;
			break;
		case 4:
			role = new Role();
			role.attack = 63;
			role.cd = 4; 
			role.hp = 54; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY1;
			role.x = 125;
			role.y = 150;
			break;
		}
		return role;
	}
	

	/**
	 * The stats match createTY1 level for level, including the cd change from 2 to 4 after level
	 * 0. Only the type code SHEEP_TY2 and the fixed spawn point (150, 117) differ. createSheep
	 * passes both builders the same upgrades[9] level, so changing stats in one without the other
	 * makes the pair diverge.
	 */
	public static Role createTY2(int level)
	{
		Role role = null;
		switch(level)
		{
		case 0:
			role = new Role();
			role.attack = 35;
			role.cd = 2; 
			role.hp = 30; 
			role.hpmax = role.hp;
			role.movespeed =36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY2;
			role.x = 150;
			role.y = 117;
			break;
		case 1:
			role = new Role();
			role.attack = 42;
			role.cd = 4; 
			role.hp = 36; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY2;
			role.x = 150;
			role.y = 117;
			break;
		case 2:
			role = new Role();
			role.attack = 49;
			role.cd = 4; 
			role.hp = 42; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY2;
			role.x = 150;
			role.y = 117;
			break;
		case 3:
			role = new Role();
			role.attack = 56;
			role.cd = 4; 
			role.hp = 48; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY2;
			role.x = 150;
			role.y = 117;
			break;
		case 4:
			role = new Role();
			role.attack = 63;
			role.cd = 4; 
			role.hp = 54; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/sheep6.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_TY2;
			role.x = 150;
			role.y = 117;
			break;
		}
		return role;
	}
	
	/**
	 * This unit uses the stonefall sprite with 65 as the sprite argument and animation index 2. It
	 * passes false as the last setAnimation argument, where every other builder passes true. It
	 * spawns at the fixed point (255, 225) with cd 3 at every level. Attack rises 32, 38, 44, 50,
	 * 63 and hp rises 30, 36, 42, 48, 57.
	 */
	public static Role createTSC(int level)
	{
		Role role = null;
		switch(level)
		{
		case 0:
			role = new Role();
			role.attack = 32;
			role.cd = 3; 
			role.hp = 30; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 200;
			role.sp = cSprite.createSprite("/stonefall.aspr",new int[]{65});
			role.sp.setAnimation(2,1000,false);
			role.type = SHEEP_TSC;
			role.x = 255;
			role.y = 225;
			break;
		case 1:
			role = new Role();
			role.attack = 38;
			role.cd = 3; 
			role.hp = 36; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 200;
			role.sp = cSprite.createSprite("/stonefall.aspr",new int[]{65});
			role.sp.setAnimation(2,1000,false);
			role.type = SHEEP_TSC;
			role.x = 255;
			role.y = 225;
			break;
		case 2:
			role = new Role();
			role.attack = 44;
			role.cd = 3; 
			role.hp = 42; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 250;
			role.sp = cSprite.createSprite("/stonefall.aspr",new int[]{65});
			role.sp.setAnimation(2,1000,false);
			role.type = SHEEP_TSC;
			role.x = 255;
			role.y = 225;
			break;
		case 3:
			role = new Role();
			role.attack = 50;
			role.cd = 3; 
			role.hp = 48; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 200;
			role.sp = cSprite.createSprite("/stonefall.aspr",new int[]{65});
			role.sp.setAnimation(2,1000,false);
			role.type = SHEEP_TSC;
			role.x = 255;
			role.y = 225;
			break;
		case 4:
			role = new Role();
			role.attack = 63;
			role.cd = 3; 
			role.hp = 57; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 200;
			role.sp = cSprite.createSprite("/stonefall.aspr",new int[]{65});
			role.sp.setAnimation(2,1000,false);
			role.type = SHEEP_TSC;
			role.x = 255;
			role.y = 225;
			break;
		}
		return role;
	}

	
	/**
	 * Speed 27 is the lowest of any sheep builder, and range 150 and cd 2 stay fixed. attack is 25
	 * + 5*level and hp is 45 + 9*level, so level 4 gives attack 45 and hp 81. A level outside 0 to
	 * 4 returns null.
	 */
	public static Role createNai(int level)
	{
		Role role = null;
		switch(level)
		{
		case 0:
			role = new Role();
			role.attack = 25;
			role.cd = 2; 
			role.hp = 45; 
			role.hpmax = role.hp;
			role.movespeed = 27; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 150;
			role.sp = cSprite.createSprite("/sheep5.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_NAI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 1:
			role = new Role();
			role.attack = 30;
			role.cd = 2; 
			role.hp = 54; 
			role.hpmax = role.hp;
			role.movespeed = 27; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 150;
			role.sp = cSprite.createSprite("/sheep5.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_NAI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 2:
			role = new Role();
			role.attack = 35;
			role.cd = 2;
			role.hp = 63;
			role.hpmax = role.hp;
			role.movespeed = 27; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 150;
			role.sp = cSprite.createSprite("/sheep5.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_NAI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 3:
			role = new Role();
			role.attack = 40;
			role.cd = 2; 
			role.hp = 72; 
			role.hpmax = role.hp;
			role.movespeed = 27; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 150;
			role.sp = cSprite.createSprite("/sheep5.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_NAI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		case 4:
			role = new Role();
			role.attack = 45;
			role.cd = 2; 
			role.hp = 81;
			role.hpmax = role.hp;
			role.movespeed = 27; 
			role.offsetx = 0;
			role.offsety = 0;
			role.hpoffx = -12;
			role.hpoffy = -62;
			role.range = 150;
			role.sp = cSprite.createSprite("/sheep5.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = SHEEP_NAI;
			role.x = -100;
			role.y = 220+Utility.rndInt(60);
			break;
		}
		return role;
	}
	
	/**
	 * Wolf strength does not depend on upgrades; the only outside input is GameRecord.hardcore.
	 * Every wolf spawns at x = 500 with offsetx -18 and hp offsets (5, -55), except WOLF_HERO,
	 * which uses hpoffy -95. Most kinds add a random value from Utility.rndInt(10) to their range,
	 * so wolves of one kind do not all stop at the same distance. An unknown type returns null.
	 */
	public static Role createWolf(int type)
	{
		Role role = null;
		switch(type)
		{
		case WOLF_LANG:
			role = new Role();
			role.attack = 8;
			role.cd = 0; 
			role.hp = 25; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = -18;
			role.offsety = 0;
			role.hpoffx = 5;
			role.hpoffy = -55;
			role.range = 50+Utility.rndInt(10);
			role.sp = cSprite.createSprite("/wolf1.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = WOLF_LANG;
			role.x = 500;
			role.y = 220+Utility.rndInt(60);
			
			// Hardcore mode raises health by half using integer math. The multiply comes before
			// the divide, so 25 becomes 25*15/10 = 37 with the fraction dropped. Dividing first
			// (15/10 = 1) would leave hp unchanged. hp and hpmax are scaled the same way, so the
			// wolf still starts at full health.
			if(GameRecord.hardcore>0)
			{
				role.hp = role.hp*15/10;
				role.hpmax = role.hpmax*15/10;
			}
			break;
		case WOLF_DOU:
			role = new Role();
			role.attack = 20;
			role.cd = 0; 
			role.hp = 30; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = -18;
			role.offsety = 0;
			role.hpoffx = 5;
			role.hpoffy = -55;
			role.range = 60+Utility.rndInt(10);
			role.sp = cSprite.createSprite("/wolf2.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = WOLF_DOU;
			role.x = 500;
			role.y = 220+Utility.rndInt(60);
			
			if(GameRecord.hardcore>0)
			{
				role.hp = role.hp*15/10;
				role.hpmax = role.hpmax*15/10;
			}
			break;
		// Attack is 0, cd is 4 and range is a fixed 40 with no random part, unlike the other
		// wolves. hp is 180, or 270 in hardcore.
		case WOLF_ZHUANG:
			role = new Role();
			role.attack = 0;
			role.cd = 4; 
			role.hp = 180; 
			role.hpmax = role.hp;
			role.movespeed = 45; 
			role.offsetx = -18;
			role.offsety = 0;
			role.hpoffx = 5;
			role.hpoffy = -55;
			role.range = 40;
			role.sp = cSprite.createSprite("/wolf3.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = WOLF_ZHUANG;
			role.x = 500;
			role.y = 220+Utility.rndInt(60);
			
			if(GameRecord.hardcore>0)
			{
				role.hp = role.hp*15/10;
				role.hpmax = role.hpmax*15/10;
			}
			break;
		// Range is 120 plus a random value, the same base as the sheep built by createZhi, and hp
		// is only 20, or 30 in hardcore.
		case WOLF_PAO:
			role = new Role();
			role.attack = 12;
			role.cd = 0; 
			role.hp = 20; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = -18;
			role.offsety = 0;
			role.hpoffx = 5;
			role.hpoffy = -55;
			role.range = 120+Utility.rndInt(10);
			role.sp = cSprite.createSprite("/wolf4.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = WOLF_PAO;
			role.x = 500;
			role.y = 220+Utility.rndInt(60);
			
			if(GameRecord.hardcore>0)
			{
				role.hp = role.hp*15/10;
				role.hpmax = role.hpmax*15/10;
			}
			break;
		// This is the slowest wolf at speed 27, with hp 100, or 150 in hardcore.
		case WOLF_BANG:
			role = new Role();
			role.attack = 18;
			role.cd = 0; 
			role.hp = 100; 
			role.hpmax = role.hp;
			role.movespeed = 27; 
			role.offsetx = -18;
			role.offsety = 0;
			role.hpoffx = 5;
			role.hpoffy = -55;
			role.range = 60+Utility.rndInt(10);
			role.sp = cSprite.createSprite("/wolf5.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = WOLF_BANG;
			role.x = 500;
			role.y = 220+Utility.rndInt(60);
			
			if(GameRecord.hardcore>0)
			{
				role.hp = role.hp*15/10;
				role.hpmax = role.hpmax*15/10;
			}
			break;
		// This wolf has hp 1350, which becomes 1350*15/10 = 2025 in hardcore. It spawns at the
		// fixed y of 250 instead of a random row.
		case WOLF_HERO:
			role = new Role();
			role.attack = 20;
			role.cd = 0; 
			role.hp = 1350; 
			role.hpmax = role.hp;
			role.movespeed = 36; 
			role.offsetx = -18;
			role.offsety = 0;
			role.hpoffx = 5;
			role.hpoffy = -95;
			role.range = 120+Utility.rndInt(10);
			role.sp = cSprite.createSprite("/wolfhero.aspr",new int[]{56});
			role.sp.setAnimation(0,1000,true);
			role.type = WOLF_HERO;
			role.x = 500;
			role.y = 250;
			
			if(GameRecord.hardcore>0)
			{
				role.hp = role.hp*15/10;
				role.hpmax = role.hpmax*15/10;
			}
			break;
		}
		return role;
	}
}
