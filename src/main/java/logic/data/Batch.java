/*
 * Holds a Clear flag, a Time and its own copy of the given Wolves array.
 */
package logic.data;

class Batch
{
	public boolean Clear;
	public int Time;
	public int[] Wolves;
	
	public Batch(boolean clear, int time, int[] wolves)
	{
		Clear = clear;
		Time = time;
		Wolves = new int[wolves.length];
		for (int i = 0; i < wolves.length; i++)
			Wolves[i] = wolves[i];
	}
}
