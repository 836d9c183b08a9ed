package logic;

import com.brabedex.BrabeDex;
import com.brabedex.VisualObject;

public class SelfHeal extends VisualObject
{
	//sends a heal message to the hero, if present
	public SelfHeal(int amount)
	{
		VisualObject hobj = (VisualObject)BrabeDex.getGameObject(GameLogic.ID_hero);
		// Skipped while no hero exists, so the heal is dropped, not queued.
		if(hobj != null)
			BrabeDex.postObjectMessage(GameLogic.ID_hero, -3, 5, amount, 0);
	}
}
