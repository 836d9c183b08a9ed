/*
 * Runs the pre-level upgrade shop: a stage banner shows first, then a three-tab table of upgrades
 * that the player buys with GameRecord.money before starting the level. The eleven upgrade slots
 * form three groups: indices 0-3 on the hero tab, 4-8 on the sheep tab and 9-10 on the tower tab.
 * onMessage, onRender, checkPoint and drawItem all map between the global slot index and a row of
 * the current tab, so _menutype and _upgrade must agree with that split. Selecting an affordable
 * slot sets _confirm, which switches both input handling and drawing into a buy dialog; confirming
 * deducts the cost and raises GameRecord.upgrades for that slot.
 */
package logic;

import com.brabedex.EasyState;
import com.brabedex.BrabeDex;

import javax.microedition.lcdui.Image;

import shell.Define;
import shell.GameRecord;
import shell.Utility;
import shell.cMidlet;

public class PrepareState extends EasyState implements Define{
	/**
	 * Price of the next level of each upgrade slot: the row is the slot index 0-10 and the column
	 * is the slot's current level 0-3. Purchases are only allowed while the level is below 4, so
	 * the column index stays in range.
	 */
	public static final int[][] UpgradeCost = {
		{200, 250, 300, 350},
		{200, 250, 300, 350},
		{200, 250, 300, 350},
		{200, 250, 300, 350},
		{160, 250, 300, 350},
		{200, 250, 300, 350},
		{200, 250, 300, 350},
		{200, 250, 300, 350},
 		{200, 250, 300, 350},
		{200, 250, 300, 350},
		{200, 250, 300, 350}
	};
	
	/**
	 * Hit-box sizes taken from the item icon, play button and confirm button images, used by
	 * checkPoint and the touch handling.
	 */
	private int _AUTO_W,_AUTO_H;
	private int _BTN_W,_BTN_H;
	private int _CON_W,_CON_H;
	private boolean _confirm;
	/**
	 * _menutype is the visible tab; _tempmenutype holds the result of the tab hit test so that a
	 * miss (-1) does not overwrite it.
	 */
	private int _menutype=SHEEPMENU,_tempmenutype;
	/**
	 * Global slot index of the highlighted upgrade, or -1 after a touch that selected nothing
	 * buyable.
	 */
	private int _upgrade;
	/**
	 * _stagetimer counts rendered milliseconds while the stage banner (_showstage) is up.
	 */
	private long _stagetimer;
	private boolean _help,_showstage;
	
	/**
	 * Tab ids; checkMenuPoint returns the same values because its regions are ordered the same
	 * way.
	 */
	public static final int HEROMENU = 0;
	public static final int SHEEPMENU = 1;
	public static final int TOWERMENU = 2;
	
    public PrepareState()
    {
		Image tmpimg = Utility.getImage(35);
        _AUTO_W = tmpimg.getWidth();
        _AUTO_H = tmpimg.getHeight();

		tmpimg = Utility.getImage(20);
        _BTN_W = tmpimg.getWidth() ;
        _BTN_H = tmpimg.getHeight() ;
        
		tmpimg = Utility.getImage(24);
        _CON_W = tmpimg.getWidth() ;
        _CON_H = tmpimg.getHeight() ;
		_confirm = false;
		_upgrade = 0;
		
		_showstage = true;
		_stagetimer = 0;
        
    }
    
    public void onEnter(){
    	
	    // When GameLogic.allclear is set, this state is popped without doing anything else;
	    // clearing the flag first keeps it from firing again on a later entry.
	    if(GameLogic.allclear) {
	    	GameLogic.allclear = false;
	    	BrabeDex.popState();
	    	return;
	    }
	    
	    if(GameLogic.showstage) {
	    	GameLogic.showstage = false;
	    	_showstage = true;
	    	_stagetimer = 0;
	    }
		
		// The help overlay is armed only on level 1 while intro flag 1 is still set, and the flag
		// is consumed here, so it shows once.
		if(GameRecord.intros[1] && GameRecord.currlevel == 1) {
			_help = true;
			GameRecord.intros[1] = false;
		}
    	
    	// Starts looping sound 0 only when it is not already playing, so re-entering does not
    	// restart the track.
    	if(!Utility.isSoundPlaying(0) && GameRecord.sfx) {
			Utility.stopAllSounds();
			Utility.playSoundLoop(0);
		}
    	
    	// Highlights the first slot of the current tab: 0, 4 or 9.
    	switch(_menutype) {
	    	case HEROMENU: _upgrade = 0; break;
	    	case SHEEPMENU: _upgrade = 4; break;
	    	case TOWERMENU: _upgrade = 9; break;
        }
        
    }
    
    public void onFrame(long delta)
    {
    	
    	// On level 0 with no money the shop is skipped once the banner ends: PlayState is pushed,
    	// or, when GameLogic.returning is set, that flag is cleared and this state is popped
    	// instead.
    	if(GameRecord.currlevel == 0 && GameRecord.money == 0 && !_showstage) {
			if(GameLogic.returning) {
				GameLogic.returning = false;
				BrabeDex.popState();
				return;
			}
			
			BrabeDex.pushState(new PlayState(GameRecord.currlevel));
			return;
    	}
    	
        
    }

    public void onMessage(int sender,int msg,int x,int y)
    {
    	// The banner blocks all input; only the timer in onRender clears it.
    	if(_showstage) return;
    	
		// key command: the key code arrives in x
		if(msg == MSG_KEY_PRESS) {
		    if(_confirm) {
		    	if(x == KC_LSOFT) { //Confirm buy
		    		// Buys at the current level's price and then raises the level; affordability
		    		// was already checked when _confirm was set.
		    		GameRecord.money -= UpgradeCost[_upgrade][GameRecord.upgrades[_upgrade]];
		    		GameRecord.upgrades[_upgrade]++;
					_confirm = false;
		    	}
		    	if(x == KC_RSOFT) {
					_confirm = false;
		    	}
		    } else {
		    	if(x == KC_LSOFT) { //1st menu btn
		    		_help = false;
		        	BrabeDex.pushState(new PlayState(GameRecord.currlevel));
		    	}
		    	if(x == KC_RSOFT) {
		        	BrabeDex.popState();
		    	}
		    	// LEFT and RIGHT cycle the tabs with wrap-around and move the highlight to the new
		    	// tab's first slot. After the decrement, (m+1)*4-4 equals 4*m, giving 0 for hero
		    	// and 4 for sheep.
		    	if(x == KC_LEFT) {
		    		if(_menutype == HEROMENU) {
		    			_menutype =  TOWERMENU;
		    			_upgrade = 9;
		    		} else {
		    			_menutype--;
		    			_upgrade = (_menutype+1)*4-4;
		    		}
		    	}
		    	if(x == KC_RIGHT) {
		    		if(_menutype == TOWERMENU) {
		    			_upgrade = 0;
		    			_menutype = HEROMENU;
		    		} else {
		    			_menutype++;
		    			// After the increment, (m+1)^2 gives the first slot: m=1 gives 4 and m=2
		    			// gives 9.
		    			_upgrade = (_menutype+1)*(_menutype+1);
		    		}
		    	}
		    	// UP and DOWN wrap inside the group ranges 0-3, 4-8 and 9-10; for example, UP from
		    	// 4 goes to 8 and DOWN from 10 goes to 9.
		    	if(x == KC_UP) {
		    		if(_upgrade < 4) _upgrade = _upgrade-1<0?3:_upgrade-1;
		    		else if(_upgrade >= 4 && _upgrade < 9) _upgrade = _upgrade-1<4?8:_upgrade-1;
		    		else _upgrade = _upgrade-1<9?10:_upgrade-1;
		    	}
		    	if(x == KC_DOWN) {
		    		if(_upgrade < 4) _upgrade = _upgrade+1>3?0:_upgrade+1;
		    		else if(_upgrade >= 4 && _upgrade < 9) _upgrade = _upgrade+1>8?4:_upgrade+1;
		    		else _upgrade = _upgrade+1>10?9:_upgrade+1;
		    	}
		    	if(x == KC_OK) {//Buy 
		    		// The confirm dialog opens only for a selected, unlocked, not-maxed upgrade the
		    		// player can afford. Otherwise the key does nothing.
		    		if(_upgrade >= 0 && GameRecord.upgrades[_upgrade] < 4 && GameRecord.unlocks[_upgrade]) {
		    			if(UpgradeCost[_upgrade][GameRecord.upgrades[_upgrade]] <= GameRecord.money) {
			    			_confirm = true;
							_help = false;
			    		}
		    		}
		    	}
		    }
		}//End of d-pad click
		
		//Screen touched
		if(msg == MSG_TOUCH_RELEASE) {
		    if(_confirm) {
		    	//If touch inside confirm button (image 24, bottom left) then buy
		    	if(Utility.inRect(5,289,_CON_W,_CON_H,x,y)) {
		    		GameRecord.money -= UpgradeCost[_upgrade][GameRecord.upgrades[_upgrade]];
		    		GameRecord.upgrades[_upgrade]++;
					_confirm = false;
		    	}
		    	// Cancel button, drawn as image 25 at (209,289).
		    	if(Utility.inRect(209,289,_CON_W,_CON_H,x,y)) {
					_confirm = false;
		    	}
		    } else {
		    	//Check if touch inside upgrade item
		    	_upgrade = checkPoint(x,y);
				// The item hit test above runs against the tab shown before this touch; a tab hit
				// switches the tab afterwards.
				_tempmenutype = checkMenuPoint(x,y);
				if(_tempmenutype != -1) _menutype = _tempmenutype;
		    	// A touched slot that is locked, maxed or unaffordable is deselected (-1) instead
		    	// of opening the dialog; when no slot is hit, the touch is tested against the
		    	// bottom buttons.
		    	if(_upgrade >= 0) {
		    		if(GameRecord.upgrades[_upgrade] < 4 && GameRecord.unlocks[_upgrade]) {
		    			if(UpgradeCost[_upgrade][GameRecord.upgrades[_upgrade]] <= GameRecord.money) {
			    			_confirm = true;
							_help = false;
			    		} else _upgrade = -1;
		    		} else _upgrade = -1;
		    	} else {
		    		// back is drawn at the bottom right, play at the bottom left
		    		if(Utility.inRect(SCREEN_W-_BTN_W,SCREEN_H-_BTN_H,_BTN_W,_BTN_H,x,y)) {
		        		BrabeDex.popState();
		    		}
		    		if(Utility.inRect(0,SCREEN_H-_BTN_H,_BTN_W,_BTN_H,x,y)) {
		        		_help = false;
		        		BrabeDex.pushState(new PlayState(GameRecord.currlevel));
		    		}
		    	}
		    }
		}
    }

    public void onRender(long delta)
    {
    	Utility.drawImageLU(53);
	    
        // Half-transparent black layer (alpha 0x80) over the background, under everything else.
        Utility.fillAlphaRect(0,0,SCREEN_W,SCREEN_H,0x000000,0x80);
        
        //Draw Upgrade Table
        if(!_showstage) {
        switch(_menutype) {
        case HEROMENU:
        Utility.drawImageCenter(17);
        // Each row is drawn one of three ways: a locked slot shows the lock icon with no level or
        // cost and is not dimmed; a maxed slot (level 4) shows its level with no cost and is
        // dimmed; any other slot shows its cost and is dimmed only when money is short.
        for(int i=0;i<4;i++) {
        	int icon = i==0?35:85+i;
        	int lockicon = 85;
        	if(GameRecord.unlocks[i])
        		if(GameRecord.upgrades[i] > 3) drawItem(1,i,icon,GameRecord.upgrades[i],0,false);
        		else drawItem(1,i,icon,GameRecord.upgrades[i],UpgradeCost[i][GameRecord.upgrades[i]],(UpgradeCost[i][GameRecord.upgrades[i]] <= GameRecord.money));
        	else drawItem(1,i,lockicon,-1,0,true);
        }
        break;
        case SHEEPMENU:
        Utility.drawImageCenter(18);
        // Sheep slots 4-8 map to rows 0-4 and icons 69-73; the tower slots below map to rows 0-1
        // and icons 74-75.
        for(int i=4;i<9;i++) {
        	int icon = 68+i-3;
        	int lockicon = 68;
        	if(GameRecord.unlocks[i])
        		if(GameRecord.upgrades[i] > 3) drawItem(1,i-4,icon,GameRecord.upgrades[i],0,false);
        		else drawItem(1,i-4,icon,GameRecord.upgrades[i],UpgradeCost[i][GameRecord.upgrades[i]],(UpgradeCost[i][GameRecord.upgrades[i]] <= GameRecord.money));
        	else drawItem(1,i-4,lockicon,-1,0,true);
        }
        break;
        case TOWERMENU:
        Utility.drawImageCenter(19);
        for(int i=9;i<11;i++) {
        	int icon = 68+i-3;
        	int lockicon = 68;
        	if(GameRecord.unlocks[i])
        		if(GameRecord.upgrades[i] > 3) drawItem(1,i-9,icon,GameRecord.upgrades[i],0,false);
        		else drawItem(1,i-9,icon,GameRecord.upgrades[i],UpgradeCost[i][GameRecord.upgrades[i]],(UpgradeCost[i][GameRecord.upgrades[i]] <= GameRecord.money));
        	else drawItem(1,i-9,lockicon,-1,0,true);
        }
        break;
        }
        
		Utility.drawNumber(77,UPGRADE_MONEY_X,UPGRADE_MONEY_Y,UI_MONEY_W,UI_MONEY_H,GameRecord.money,0);

		Utility.drawImageRD(26);
		Utility.drawImageLD(20);
		
		// The buy dialog dims the table a second time and shows the stat changes of the
		// highlighted slot. _upgrade is a valid slot here because _confirm is only set after a
		// slot index of at least 0 was chosen.
		if(_confirm) {
		Utility.fillAlphaRect(0,0,SCREEN_W,SCREEN_H,0x000000,0x80);
	    Utility.drawImageCenter(34);
	    Utility.drawImage(25,209,289);
	    Utility.drawImage(24,5,289);
	    
	    switch(_upgrade) {
        case 0:
    		Utility.drawImage(83,82,128);
    		Utility.drawImage(81,82,155);
    		Utility.drawImage(80,82,182);
    		Utility.drawImage(84,140,130);
    		Utility.drawImage(84,140,157);
    		Utility.drawImage(84,140,185);
    		Utility.drawNumber(82,155,131,8,8,30,0);
    		Utility.drawNumber(82,155,159,8,8,2,0);
    		Utility.drawNumber(82,155,187,8,8,4,0);
        break;
        case 1:
    		Utility.drawImage(80,82,155);
    		Utility.drawImage(84,140,157);
    		// The gain shown is PANG_DMG at the next level minus PANG_DMG at the current one; for
    		// example, level 1 shows PANG_DMG[2]-PANG_DMG[1].
    		Utility.drawNumber(82,155,159,8,8,PANG_DMG[GameRecord.upgrades[1]+1]-PANG_DMG[GameRecord.upgrades[1]],0);
        break;
        case 2:
    		Utility.drawImage(78,82,155);
    		Utility.drawImage(84,140,157);
    		Utility.drawNumber(82,155,159,8,8,1,0);
        break;
        case 3:
    		Utility.drawImage(80,82,155);
    		Utility.drawImage(84,140,157);
    		// Same next-level difference, taken from STONE_DMG.
    		Utility.drawNumber(82,155,159,8,8,STONE_DMG[GameRecord.upgrades[3]+1]-STONE_DMG[GameRecord.upgrades[3]],0);
        break;
        case 4:
    		Utility.drawImage(83,82,138);
    		Utility.drawImage(80,82,168);
    		Utility.drawImage(84,140,140);
    		Utility.drawImage(84,140,170);
    		Utility.drawNumber(82,155,141,8,8,7,0);
    		Utility.drawNumber(82,155,171,8,8,2,0);
        break;
        case 5:
    		Utility.drawImage(83,82,138);
    		Utility.drawImage(80,82,168);
    		Utility.drawImage(84,140,140);
    		Utility.drawImage(84,140,175);
    		Utility.drawNumber(82,155,141,8,8,8,0);
    		Utility.drawNumber(82,155,177,8,8,4,0);
        break;
        case 6:
    		Utility.drawImage(83,82,155);
    		Utility.drawImage(84,140,157);
    		Utility.drawNumber(82,155,159,8,8,40,0);
        break;
        case 7:
    		Utility.drawImage(83,82,138);
    		Utility.drawImage(80,82,172);
    		Utility.drawImage(84,140,140);
    		Utility.drawImage(84,140,175);
    		Utility.drawNumber(82,155,141,8,8,6,0);
    		Utility.drawNumber(82,155,177,8,8,3,0);
        break;
        case 8:
    		Utility.drawImage(83,82,138);
    		Utility.drawImage(80,82,172);
    		Utility.drawImage(84,140,140);
    		Utility.drawImage(84,140,175);
    		Utility.drawNumber(82,155,141,8,8,9,0);
    		Utility.drawNumber(82,155,177,8,8,5,0);
        break;
        case 9:
    		Utility.drawImage(80,82,155);
    		Utility.drawImage(84,140,157);
    		Utility.drawNumber(82,155,159,8,8,7,0);
        break;
        case 10:
    		Utility.drawImage(80,82,155);
    		Utility.drawImage(84,140,157);
    		Utility.drawNumber(82,155,159,8,8,6,0);
        break;
	    }
		}//end confirm
		
		// The help hint appears only on the sheep tab and stays until the player plays or opens a
		// buy dialog.
		if(_help && _menutype == SHEEPMENU) {
			Utility.drawImage(43,120,85);
		}
        
        }//end !_showstage
        
        if(_showstage) {
        	// Banner timing advances in onRender, so it depends on frames being drawn. After 2000
        	// ms the banner clears, except on level 4 while GameRecord.no4 is not 2; there it
        	// stays up and the canvas flag isNO4 is set instead.
        	_stagetimer += delta;
        	if(_stagetimer > 2000) {
        		if(GameRecord.currlevel ==4 && GameRecord.no4 != 2) {
        			cMidlet._canvas.isNO4 = true;
        		} else if(GameRecord.currlevel == 4 && GameRecord.no4 == 2) {
        			_showstage = false;
        		} else _showstage = false;
        	}
	        if(GameRecord.currlevel == 0) { //intro
	        	Utility.drawImageCenter(49);
	        } else {
	        	Utility.drawImageCenter(50);
	        	
	        	// One-digit level numbers are drawn at a fixed x of 104; two-digit numbers use
	        	// LEVEL_X.
	        	if(GameRecord.currlevel < 10)
	        		Utility.drawNumber(51,104,LEVEL_Y,LEVEL_W,LEVEL_H,GameRecord.currlevel,0);
	        	else
	        		Utility.drawNumber(51,LEVEL_X,LEVEL_Y,LEVEL_W,LEVEL_H,GameRecord.currlevel,0);
	        }
        }
    }
    
    /**
     * Returns the global slot index of the item row under (x,y) on the current tab, or -1. All
     * rows sit in grid column 1, and the edges are exclusive, so a touch exactly on an icon border
     * misses.
     */
    public int checkPoint(int x,int y) {
    	switch(_menutype) {
    		case HEROMENU:
        for(int i=0;i<4;i++) {    	//check for hero only
        		int poy = 0+i;
        		int pox = 1;
        		int tpx = UPGRADE_ITEM_X+pox*UPGRADE_ITEM_OX;
        		int tpy = UPGRADE_ITEM_Y+poy*UPGRADE_ITEM_OY;
        		
        		if(x > tpx && x < tpx+_AUTO_W && y > tpy && y < tpy+_AUTO_H) return i;
        }
        break;
       case SHEEPMENU:
        for(int i=4;i<9;i++) {
        		int poy = i-4;
        		int pox = 1;
        		int tpx = UPGRADE_ITEM_X+pox*UPGRADE_ITEM_OX;
        		int tpy = UPGRADE_ITEM_Y+poy*UPGRADE_ITEM_OY;
        		
        		if(x > tpx && x < tpx+_AUTO_W && y > tpy && y < tpy+_AUTO_H) return i;
        }
        break;
        case TOWERMENU:
        for(int i=9;i<11;i++) {
        		int poy = i-9;
        		int pox = 1;
        		int tpx = UPGRADE_ITEM_X+pox*UPGRADE_ITEM_OX;
        		int tpy = UPGRADE_ITEM_Y+poy*UPGRADE_ITEM_OY;
        		
        		if(x > tpx && x < tpx+_AUTO_W && y > tpy && y < tpy+_AUTO_H) return i;
        }
        break;
        }
        
        return -1;
    }
    
    /**
     * Returns the tab id under (x,y), or -1. Three 57x75 regions span x 40-97 and stack from y=62,
     * so y=100 gives 0, y=150 gives 1 and y=250 gives 2; the shared borders y=137 and y=212 match
     * no tab.
     */
    public int checkMenuPoint(int x,int y) {
        for(int i=0;i<3;i++) {
        		int poy = i;
        		int tpx = 40;
        		int tpy = 62+poy*75;
        		
        		if(x > tpx && x < tpx+57 && y > tpy && y < tpy+75) return i;
        }
        
    	return -1;
    }
    
    /**
     * Draws one table row at grid column pox and row poy. An upgrade of -1 hides the level badge,
     * a cost of 0 hides the price, and cond false dims the 29x29 icon area; the level shown is
     * upgrade+1.
     */
    public void drawItem(int pox,int poy,int icon,int upgrade,int cost,boolean cond) {
		// row keeps the grid row for the highlight test after poy is turned into pixels. That
		// test's formula gives 0, 4 and 9 for tabs 0, 1 and 2; for tab 1, (1+7)/2 = 4.
		int row = poy;
		pox = UPGRADE_ITEM_X+pox*UPGRADE_ITEM_OX;
		poy = UPGRADE_ITEM_Y+poy*UPGRADE_ITEM_OY;
		Utility.drawImage(icon,pox,poy);
		if(upgrade >= 0) {
			Utility.drawImage(36,pox+UPGRADE_LEVEL_OX,poy+UPGRADE_LEVEL_OY);
			Utility.drawNumber(76,pox+UPGRADE_LEVELNUM_OX,poy+UPGRADE_LEVELNUM_OY,UI_UPGRADENUM_W,UI_UPGRADENUM_H,upgrade+1,0);
		}
		if(cost > 0) {
			Utility.drawImage(37,pox+UPGRADE_REQUIRE_OX,poy+UPGRADE_REQUIRE_OY);
			Utility.drawNumber(76,pox+UPGRADE_REQUIRENUM_OX,poy+UPGRADE_REQUIRENUM_OY,UI_UPGRADENUM_W,UI_UPGRADENUM_H,cost,0);
		}
		if(!cond)
			Utility.fillAlphaRect(pox,poy,29,29,0x000000,0x80);
		// first upgrade index of the current menu plus the row
		if(_upgrade == (_menutype*_menutype + 7*_menutype)/2 + row) 
			Utility.drawImage(52,pox+10,poy+10);
	}
}
