/*
 * Plays a frame sequence at a screen position by mapping elapsed time onto indices in _seqs, whose
 * entries pick image ids from _images, and draws through Utility.drawImage. beginSprite must set
 * the total duration before playSprite advances the sequence once per tick.
 */
package shell;

import javax.microedition.lcdui.Graphics;

public class Sprite
{
	long	_alltime;
	long	_time;
	boolean	_loop;
	int[]	_seqs;
	int[]	_images;
	int		_x,_y;
	
	public Sprite(int[] images, int[] seqs) {
		_images = images;
		_seqs = seqs;
		_alltime = 0;
		_x = 0;
		_y = 0;
	}
	public void beginSprite(Graphics g, long alltime, boolean loop, boolean actions) {
		_alltime = alltime;
		_time = 0;
		_loop = loop;
		if (actions) {
			Utility.drawImage(_images[_seqs[0]], _x, _y);
		}
	}
	public boolean playSprite(Graphics g, long time) {
		_time += time;
		if (_time >= _alltime) {
			if (!_loop) {
				_alltime = 0;
				_time = 0;
				Utility.drawImage(_images[_seqs[_seqs.length-1]], _x, _y);
				return false;
			} else {
				// Looping drops whole cycles: time 950 with duration 400 keeps 150.
				long loopn = (_time / _alltime);
				_time -= loopn * _alltime;
			}
		}
		if (_alltime > 0) {
			// The frame index scales elapsed time over the sequence: 4 frames, duration 400 and
			// time 250 give frame 2.
			int pn = (int)(_seqs.length*_time/_alltime);
			Utility.drawImage(_images[_seqs[pn]], _x, _y);
		}
		return true;
	}
	public void playFrame(Graphics g, int frame) {
		Utility.drawImage(_images[_seqs[frame]], _x, _y);
	}
	public void resetSequence(int[] seqs) {
		_seqs = seqs;
		_time = 0;
	}
	
	public void setPos(int x, int y) {
		_x = x;
		_y = y;
	}
	
	public void movePos(int xad, int yad) {
		_x += xad;
		_y += yad;
	}
	
	public int getX() {return _x;}
	public int getY() {return _y;}
	
	public boolean isPlaying() {
		return (_alltime == 0 ? false : true);
	}
}
