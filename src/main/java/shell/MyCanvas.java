/*
 * Full-screen canvas that runs the game, with all drawing going to a 240 by 320 back buffer
 * through the static g. Each paint advances the BrabeDex frame by the elapsed milliseconds, then
 * draws the buffer scaled to the display. A background thread repaints about every 100 ms and
 * carries out purchase requests flagged by isUC and isNO4. Touch and key events are forwarded
 * unchanged as state messages.
 */
package shell;

import add.addConfig;

import com.brabedex.BrabeDex;
import com.brabedex.UniDefine;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logic.GameLogic;
import logic.LogoState;
import logic.MenuState;

import uc.payment.PayPlatform;

public class MyCanvas extends Canvas implements Runnable, Define, Reso{

	private boolean isRunning = false;
	private Image bufferImage = Image.createImage(SCREEN_W, SCREEN_H);
	private long _tick_last;
	/**
	 * Graphics of the back buffer, shared statically so other classes draw into it; paint's own
	 * parameter of the same name shadows it.
	 */
	public static Graphics g;
	/**
	 * Purchase request flags; run clears each one after a single payment attempt.
	 */
	public boolean isUC;
	public boolean isNO4;
	boolean result;

    public MyCanvas(cMidlet midlet) {
        
        // 屏幕适应
        setFullScreenMode(true);
        addConfig.SCREEN_RW = getWidth();
        addConfig.SCREEN_RH = getHeight();
        g = bufferImage.getGraphics();
        isRunning = true;
        _tick_last = System.currentTimeMillis();

        GameLogic.initGame();
        
        // create first state
        BrabeDex.startBrabeDex(new LogoState());
        
        // 启动游戏线程
        new Thread(this).start();
        
    }

	protected void paint(Graphics g) {
		Utility.fillRect(0,0,SCREEN_W,SCREEN_H,0x000000);
		    // 没有返回程序需要退出
		    long _tick_current = System.currentTimeMillis();
		    long tk = _tick_current - _tick_last;
		    _tick_last = _tick_current;
		    // tk is the time since the previous paint, and a false return ends the game after
		    // saving.
		    if (!BrabeDex.getInstance().updateFrame(tk))
		    {
		        // exit
		    	GameRecord.instance().write();
		        cMidlet.instance.notifyDestroyed();
		    }
			// Unless the display matches the buffer size, a new scaled image is built on every
			// paint.
			g.drawImage(createResizeImage(bufferImage,getWidth(),getHeight()), 0, 0, 0);
	}
	
	protected void hideNotify() {
    	BrabeDex.getInstance().pauseGame();
    }
    
    protected void showNotify() {
    	BrabeDex.getInstance().resumeGame();
    }

	// 翻译屏幕事件消息
	public void pointerPressed(int x, int y)	{
		BrabeDex.postStateMessage(UniDefine.MSGSND_SYSTEM, MSG_TOUCH_PRESS, x, y);
	}

	public void pointerDragged(int x, int y)
	{
		BrabeDex.postStateMessage(UniDefine.MSGSND_SYSTEM, MSG_TOUCH_MOVE, x, y);
	}

	public void pointerReleased(int x, int y) {
		BrabeDex.postStateMessage(UniDefine.MSGSND_SYSTEM, MSG_TOUCH_RELEASE, x, y);
	}

	public void keyPressed(int keyCode) {
		BrabeDex.postStateMessage(UniDefine.MSGSND_SYSTEM, MSG_KEY_PRESS, keyCode, 0);
	}

	public void keyReleased(int keyCode) {
		BrabeDex.postStateMessage(UniDefine.MSGSND_SYSTEM, MSG_KEY_RELEASE, keyCode, 0);
	}

	public Image createResizeImage(Image src, int w, int h) {
		int srcWidth = src.getWidth();
		int srcHeight = src.getHeight();
		if ((w == srcWidth) && (h == srcHeight))
			return src;

		// A -1 size keeps the aspect ratio: 240 by 320 scaled with w 480 and h -1 gives h 640.
		if (h == -1)
			h = (srcHeight * w) / srcWidth;

		if (w == -1)
			w = (srcWidth * h) / srcHeight;

		int[] pixels = new int[srcWidth * srcHeight];
		int[] desPixels = new int[w * h];

		// 取缓存图像的像素值
		src.getRGB(pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);

		int[] ach = new int[h]; // 保存第几行像素
		int[] acw = new int[w]; // 保存第几列像素

		int sx = 0, dx = 0;
		int sy = 0, dy = 0;
		int m = 0;
		int n = 0;
		// Nearest-neighbour mapping: two accumulators step through source and destination rows
		// together, storing in ach the source row for each new row. Scaling 2 rows to 4 fills ach
		// with 0, 0, 1, 1.
		int maxlen = srcHeight > h ? srcHeight : h;

		for (int i = 0; i <= maxlen; i++) 	// 填缩放后新图像各个像素值
		{
			ach[m] = (short) sy; 			// 缩放后第几行像素
			dy += srcHeight; 				// 原图像纵向累加
			n += h; 						// 新图像纵向累加
			if (dy > maxlen) 				// 由于都是整数运算，所以相除不尽的
			{
				dy -= maxlen;
				sy++;
			}
			if (n > maxlen) {
				n -= maxlen;
				m++;
			}
		}
		
		maxlen = srcWidth > w ? srcWidth : w;
		m = 0;
		n = 0;
		for (int i = 0; i <= maxlen; i++) 	// 填缩放后新图像各个像素值
		{
			acw[n] = (short) sx; 		// 缩放后第几列像素
			dx += srcWidth; 			// 原图像横向累加
			m += w; 					// 新图像横向累加
			if (dx > maxlen) 			// 由于都是整数运算，所以相除不尽的
			{
				dx -= maxlen;
				sx++;
			}
			if (m > maxlen) 			// 由于都是整数运算，所以相除不尽的
			{
				m -= maxlen;
				n++;
			}
		}

		int p = 0; // 新图像数组索引
		int ok = -1;
		int offset = 0; // 原图像新填入第几行像素时偏移值
		for (int i = 0; i < h; i++) {

			if (ok == ach[i]) 			// 如果与前一行是同一个像素行数
			{
				System.arraycopy(desPixels, p - w, desPixels, p, w); 		//复制前一行数据
			} 
			else 
			{
				int k = 0; 												/* 新图像列计数 */
				for (int j = 0; j < w; j++) {
					// Each destination pixel takes the source pixel at column acw[j] of the
					// current source row.
					desPixels[p + k++] = pixels[offset + acw[j]];
				}
				offset += (ach[i] - ok) * srcWidth; 				// 计算偏移
			}
			ok = ach[i]; 					// 第几行像素
			p += w;							// 新像素
		}

		// The pixel array is used with alpha, so transparent buffer pixels stay transparent.
		return Image.createRGBImage(desPixels, w, h, true);	// 新图像
	}

	// 以下为游戏线程：支付、绘图、显示
	public void run() {
		while (isRunning) {
	
			if(isUC){
				result = PayPlatform.launchPay(cMidlet.instance, cMidlet._canvas, "购买金条x2", "133", "52", "01", "01", 20);
				if(result){
					PayPlatform.updatePaidMoney("20",0);
					//支付后处理游戏逻辑
					GameRecord.gold+=2;
					GameRecord.instance().write();
				}
				isUC = false;
			} 

            if (isNO4) {
            	result = PayPlatform.launchPay(cMidlet.instance, cMidlet._canvas, "激活全部关卡", "133", "52", "01", "01", 40);
            	if(result){
            		PayPlatform.updatePaidMoney("40",0);
            		GameRecord.no4 = 2;
            		GameRecord.instance().write();
            	}else{
            		// When the all-levels payment returns false, the game changes to the menu
            		// state.
            		BrabeDex.changeState(new MenuState());
            	}               
            	isNO4 = false; 
            }     
			repaint();
			serviceRepaints();
			try {
				// The 100 ms sleep caps the loop at about ten repaints a second.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
