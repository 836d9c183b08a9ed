/*
 * Drives the wave timer during play. onFrame advances elapsed time, releases enemy batches from
 * GameLogic.stage when their start second arrives, and posts MSG_WIN once the stage time has run
 * out with no wolves left; onRender draws a marker sliding along a bar.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.UniDefine;
import com.brabedex.VisualObject;

import javax.microedition.lcdui.Image;

import logic.data.Pawn;

import shell.Define;
import shell.Utility;

public class Progress extends VisualObject implements Define{
    private int _progress;
    private int _totaltime;
    private int _time;
    private int _nexttime;
    
	private int _AUTO_barlength;
	private int _AUTO_pox,_AUTO_poy;
    
    public Progress()
    {
    	Image tmpimg = Utility.getImage(54);
    	Image pimg = Utility.getImage(55);
        _AUTO_barlength = tmpimg.getWidth() ;
        _AUTO_pox = pimg.getWidth()/2;
        _AUTO_poy = pimg.getHeight()/2;
        
        _progress = 0;
        _totaltime = GameLogic.stage.StageTime;
        _time = 0;
        _nexttime = GameLogic.stage.getNextBatchTime();
    }
    
    public void onFrame(long delta)
    {
    	if(PlayState.paused) return;
    	_time += delta;
    	
    	// _nexttime is in seconds. A batch flagged by isNextBatchClear waits until wolf_count
    	// reaches 0; undoing the delta freezes the clock, and the bar with it, until then.
    	if(_time/1000 >= _nexttime) {
    		if(GameLogic.stage.isNextBatchClear()) {
    			if(GameLogic.wolf_count <= 0) {
    				spawnMonster(GameLogic.stage.popBatch());
		    		_nexttime = GameLogic.stage.getNextBatchTime();    				
    			} else {
    				_time -= delta;
    			}
    		} else {
		    	spawnMonster(GameLogic.stage.popBatch());
	    		_nexttime = GameLogic.stage.getNextBatchTime();
    		}
    	}
    	
    	// Per-mille progress, elapsed ms over total ms: 30000 ms of a 60 s stage gives 500.
    	_progress = 1000 * _time/(_totaltime*1000);
    	if(_progress >= 1000) {
			_progress = 1000;
			if(GameLogic.wolf_count == 0) {
				BrabeDex.postStateMessage(UniDefine.MSGSND_LOGIC, MSG_WIN,0,0);
			}
    	}
    }
    
    private void spawnMonster(int[] data) {
    	if(data == null) return;
    	for(int i=0;i<data.length;i++) {
    		GameLogic.regWolf(BrabeDex.addVisualObject(Pawn.createWolf(data[i]),1));
    	}
    }
    
    public void onRender(long delta)
    {
	    Utility.drawImage(54,PROGRESS_X,PROGRESS_Y); //bar
	    // The marker starts centred on the bar's right end at progress 0 and reaches the left end
	    // at 1000.
	    Utility.drawImage(55,PROGRESS_X - _AUTO_pox+_AUTO_barlength - _progress*_AUTO_barlength/1000,PROGRESS_Y+PROGRESS_OFFSETY - _AUTO_poy);
    }
}
