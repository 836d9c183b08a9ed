/*
 * Routes touch input to objects through up to 20 rectangular zones, each tied to an object id. A
 * press makes the lowest slot holding the point the active zone. Moves and releases then reach
 * only that zone, and only while the point stays inside it.
 */
package logic;

import com.brabedex.BrabeDex;
import com.brabedex.UniDefine;

import shell.Define;

public class TouchZoneManager implements Define
{
	private Zone[] _zones;
	private static final int MAX_ZONE = 20;
	/**
	 * Slot index of the zone that took the last press, or -1 when none is active.
	 */
	private int _active;
	
	public TouchZoneManager()
	{
		_zones = new Zone[MAX_ZONE];
		_active = -1;
	}
	
	public boolean onPressed(int x, int y)
	{
		for (int i = 0; i < MAX_ZONE; i++)
		{
			if (_zones[i] != null && inRect(x, y, _zones[i]))
			{
				BrabeDex.postObjectMessage(_zones[i].id, UniDefine.MSGSND_LOGIC, MSG_TOUCH_PRESS, x, y);
				_active = i;
				
				return true;
			}
		}
		
		return false;
	}
	
	public boolean onMoved(int x, int y)
	{
		// Leaving the rectangle only stops delivery. The zone stays active, so moving back inside
		// resumes it.
		if (_active >= 0 && _zones[_active] != null && inRect(x, y, _zones[_active]))
		{
			BrabeDex.postObjectMessage(_zones[_active].id, UniDefine.MSGSND_LOGIC, MSG_TOUCH_MOVE, x, y);
			return true;
		}
		
		return false;
	}
	
	public boolean onReleased(int x, int y)
	{
		// The release is delivered only when it lands inside the active zone, but any release
		// clears it.
		if (_active >= 0 && _zones[_active] != null && inRect(x, y, _zones[_active]))
		{
			BrabeDex.postObjectMessage(_zones[_active].id, UniDefine.MSGSND_LOGIC, MSG_TOUCH_RELEASE, x, y);
			_active = -1;
			return true;
		}
		_active = -1;
			
		return false;
	}
	
	/**
	 * Takes a slot index, not a zone id; empty or out-of-range slots give -1.
	 */
	public int getZoneId(int i)
	{
		if (i >= 0 && i < _zones.length && _zones[i] != null)
			return _zones[i].id;
		else
			return -1;
	}
	
	public void registerZone(int id, int x, int y, int w, int h)
	{
		for (int i = 0; i < MAX_ZONE; i++)
		{
			// The first empty slot wins, and with all 20 taken the zone is silently not added.
			if (_zones[i] == null)
			{
				_zones[i] = new Zone();
				_zones[i].x = x;
				_zones[i].y = y;
				_zones[i].w = w;
				_zones[i].h = h;
				_zones[i].id = id;
				
				return;
			}
		}
	}
	
	public void unregisterZone(int id)
	{
		for (int i = 0; i < MAX_ZONE; i++)
		{
			// Duplicate ids are allowed, but only the lowest slot holding the id is removed.
			if (_zones[i] != null && _zones[i].id == id)
			{
				_zones[i] = null;
				if (i == _active) _active = -1;
				
				return;
			}
		}
	}

	private class Zone
	{
		public int x, y;
		public int w, h;
		public int id;
	}
	
	public void reset()
	{
		for (int i = 0; i < _zones.length; i++)
		{
			_zones[i] = null;
		}
		
		_active = -1;
	}
	
	private static boolean inRect(int x, int y, Zone z)
	{
		// Edges are excluded: with x 10 and w 20, only x from 11 to 29 hits.
		if (x > z.x && x < z.x + z.w && y > z.y && y < z.y + z.h)
			return true;
		
		return false;
	}
}
