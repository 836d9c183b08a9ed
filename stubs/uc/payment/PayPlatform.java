package uc.payment;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the phone billing SDK, which can't be had here. It charges nothing and answers
 * unpaid; only a test may set paid.
 */
public class PayPlatform
{
	public static boolean paid = false;

	public static boolean launchPay(MIDlet midlet, Canvas canvas, String item, String code1,
			String code2, String code3, String code4, int price)
	{
		return paid;
	}

	public static void updatePaidMoney(String money, int type)
	{
	}
}
