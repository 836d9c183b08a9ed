package logic;

import com.brabedex.BrabeDex;
import com.brabedex.UniDefine;
import com.brabedex.VisualObject;

import shell.Define;

public class SelfHeal extends VisualObject
{
	//sends a heal message to the hero, if present
	public SelfHeal(int amount)
	{
		VisualObject hobj = (VisualObject)BrabeDex.getGameObject(GameLogic.ID_hero);
		// Skipped while no hero exists, so the heal is dropped, not queued.
		if(hobj != null)
			BrabeDex.postObjectMessage(GameLogic.ID_hero, UniDefine.MSGSND_LOGIC, Define.MSG_HEAL, amount, 0);
	}
}
