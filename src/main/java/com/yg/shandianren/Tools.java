/*
 * Static helpers for the game's drawing and asset loading: sleeping, greyscale conversion,
 * stretching or placing bitmaps on a MyView's canvas, drawing numbers from a strip of digit
 * images, wrapping and measuring text, and decoding images from assets or raw resources. The text
 * helpers set typeface, size and colour on the Paint they are given and call reset() on it before
 * returning, so a caller cannot rely on those settings afterwards. loadImage opens assets through
 * MainActivity.context, so that static must be set before any image is loaded. The drawing helpers
 * keep no state of their own and draw straight onto the canvas passed in or held by the view.
 */
package com.yg.shandianren;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

//常用函数集
public class Tools 
{
	/**
	 * An interruption is caught and printed, the sleep ends early, and the thread's interrupt flag
	 * is not set again.
	 */
	public static void Sleep(long time)
	{
		try
		{
			Thread.sleep(time);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
	// 灰色图(黑白)
	public static Bitmap convertGreyImg(Bitmap img)
	{
		int width = img.getWidth();
		int height = img.getHeight();
		
		int []pixels = new int[width * height];
		
		// Pixels are copied row by row with stride width, so pixel (j, i) sits at index width * i
		// + j.
		img.getPixels(pixels, 0, width, 0, 0, width, height);
		
		// 图像处理
		for (int i = 0; i < height; i++)
		{
			for (int j = 0; j < width; j++)
			{
				int grey = pixels[width * i + j];
				
				// 保留原像素的透明度
				int alpha = grey >> 24 << 24;
				int red = ((grey & 0x00FF0000) >> 16);
				int green = ((grey & 0x0000FF00) >> 8);
				int blue = (grey & 0x000000FF);
				
				// The weights 0.3, 0.59 and 0.11 sum to 1, so the grey level stays in 0..255; red
				// 200, green 100 and blue 50 give 60 + 59 + 5.5 = 124.5, which truncates to 124.
				grey = (int)((float)red * 0.3 + (float)green * 0.59 + (float)blue * 0.11);
				// The same grey value goes into all three colour bytes, and the top byte keeps the
				// original alpha because the shift right then left only cleared the low 24 bits.
				grey = alpha | (grey << 16) | (grey << 8) | grey;
				pixels[width * i + j] = grey;
			}
		}
		
		// The result is a new ARGB_8888 bitmap, and img is only read.
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		
		return result;
	}
	//背景图的绘制
	public static void drawBg(MyView v,Bitmap bg)
	{
		// The whole bitmap is scaled into the rectangle from (0, 0) to (v.cw, v.ch), whatever its
		// own size.
		Rect rect1=new Rect(0,0,bg.getWidth(),bg.getHeight());
		Rect rect2=new Rect(0,0,v.cw,v.ch);
		v.canvas.drawBitmap(bg, rect1,rect2, null);
	}
	
	// 背景图的局部绘制
	public static void drawBg(MyView v,Bitmap bg,float x,float y)
	{
		Rect rect = new Rect(0,0,bg.getWidth(),bg.getHeight());
		// The bitmap is drawn at its natural size with its top-left corner at (x, y), so nothing
		// is scaled.
		RectF f2 = new RectF(x, y, x+bg.getWidth(), y+bg.getHeight());
		v.canvas.drawBitmap(bg, rect, f2, null);
	}
	//数字的绘制
	public static void drawNumByImage(Canvas canvas,Bitmap bitmap,int orix,int oriy,int num,Boolean isCenterX,Boolean isCenterY)
	{
		// The strip is read as ten equal cells for the digits 0 to 9, so bw is a tenth of its
		// width, and the minus sign is taken from source x = bw * 10, just past those cells.
		int bw = bitmap.getWidth()/10;
		int bh = bitmap.getHeight();
		int starX;
		int count = 1;
		Boolean isNegative = false;
		if (num < 0) {
			isNegative = true;
		}
		// count becomes the number of decimal digits plus one for a minus sign; for num = -45 the
		// loop finds 2 digits and the sign makes count 3.
		int tt = Math.abs(num)/10;
		while (tt > 0) {
			tt = tt/10;
			count ++ ;
		}
		if (isNegative) {
			count++;
		}
		tt = Math.abs(num);
		if (isNegative) {
			if (isCenterX) {
				// When centred, the number spans bw * count, so its left edge is orix -
				// bw*count/2; with bw 20 and count 3 that is orix - 30, where the sign goes.
				starX = orix - bw*count/2;
				drawregion(canvas,bitmap,bw*10,0,bw,bh,starX,isCenterY?oriy-bh/2:oriy,bw,bh);
			}else {
				starX = orix;
				drawregion(canvas, bitmap, bw*10, 0, bw, bh, starX, isCenterY?oriy-bh/2:oriy, bw, bh);
			}
		}
		// Digits are drawn least significant first, from right to left: digit i sits count - i - 1
		// cells from the left edge, so for -45 the 5 lands in cell 2 and the 4 in cell 1, after
		// the sign in cell 0.
		for (int i = 0; i < (isNegative ? count - 1 : count); i++)
		{
			if (isCenterX) {
				starX = orix - bw*count/2 + (count - i - 1) * bw;
				// isCenterY moves the top up by half the cell height, so oriy becomes the vertical
				// middle of the digits.
				drawregion(canvas,bitmap,(tt % 10) * bw,0,bw,bh,starX,isCenterY?oriy-bh/2:oriy,bw,bh);
			}else {
				starX = orix + (count - i - 1) * bw;
				drawregion(canvas,bitmap,(tt % 10) * bw,0,bw,bh,starX,isCenterY?oriy-bh/2:oriy,bw,bh);
			}
			tt /= 10;
		}
	}
	// 图片局部区域绘制
	public static void drawregion(Canvas canvas,Bitmap b, int src_x, int src_y,
			int width, int height, int des_x, int des_y, int newwidth, int newheight)
	{
		// A null or recycled bitmap is skipped without drawing anything.
		if (b != null && !b.isRecycled())
		{
			Rect src = new Rect();
			Rect des = new Rect();
			src.left = src_x;
			src.top = src_y;
			src.right = src_x + width;
			src.bottom = src_y + height;
			des.left = des_x;
			des.top = des_y;
			des.right = des_x + newwidth;
			des.bottom = des_y + newheight;
			// The width x height source region at (src_x, src_y) is scaled to newwidth x newheight
			// at (des_x, des_y).
			canvas.drawBitmap(b, src, des, null);
		}
	}
	
	/**
	 * Wraps str one character at a time so no line goes past width pixels, then draws the lines;
	 * the first baseline is at y and each later one is maxHeight lower. Widths are rounded up per
	 * character, so a line may break a little earlier than the exact text width would need.
	 */
	public static void drawtext(Canvas canvas,String str,int x,int y,int size,int color,int width,Paint p,Typeface font){ 
		Vector<String> s = new Vector<String>(); 
		int wordStartIndex = 0; 
		int paintWidthSize = 0; 
		int maxHeight = 0; 
		p.setTypeface(font); 
		p.setColor(color); 
		p.setTextSize(size); 
		Paint.FontMetrics fm= p.getFontMetrics(); 
		maxHeight =(int) Math.ceil(fm.descent - fm.top);
		int lineCount = 0; 
		int count = str.length(); 
		for(int i = 0; i < count; i++){ 
		char caget = str.charAt(i); 
		float[] widthTmp = new float[1]; 
		p.getTextWidths(String.valueOf(caget), widthTmp); 
		
		paintWidthSize += (int)Math.ceil(widthTmp[0]); 
		
		if (paintWidthSize > width && i > wordStartIndex){ 
		lineCount += 1; 
		String warp = str.substring(wordStartIndex, i); 
		s.addElement(warp); 
		wordStartIndex = i; 
		// The char that overflowed is measured again as the first char of the next line. A char
		// wider than width alone stays on its line.
		i--; 
		paintWidthSize = 0; 
		} else { 
		// The last character closes the final line with whatever remains; an empty str adds no
		// lines and draws nothing.
		if(i == count - 1){ 
		lineCount += 1; 
		String warp = str.substring(wordStartIndex, count); 
		s.addElement(warp); 
		} 
		} 
		} 
		for(int j = 0; j < lineCount; j++){ 
			canvas.drawText(s.elementAt(j), x, j*maxHeight+y, p); 
		} 
		// reset() clears the caller's Paint entirely, not just the typeface, colour and size set
		// above.
		p.reset(); 
		}

	/**
	 * The baseline is 6 pixels below y. In this float overload a whole value such as 3 prints as
	 * "3.0", and the colour comes before the text size, the reverse of the int overload below.
	 */
	public static void drawtext_num(float time,int x,int y, Canvas canvas, int Blue,int textsize)
	{
		Paint mpaint=new Paint();
		mpaint.setColor(Blue);
		mpaint.setTextSize(textsize);
		canvas.drawText(time+"", x, 6+y, mpaint);
	}
	public static void drawtext_num(int time,int x,int y, Canvas canvas, int textsize,int Blue)
	{
		Paint mpaint=new Paint();
		mpaint.setColor(Blue);
		mpaint.setTextSize(textsize);
		canvas.drawText(time+"", x, 6+y, mpaint);
	}
	//图片的绘制
		public static Bitmap getBitmap(Bitmap bgImage, int x, int y, int width, int height)
		{
			// Returns a width x height crop starting at (x, y); the rectangle must lie inside
			// bgImage or createBitmap throws.
			bgImage = Bitmap.createBitmap(bgImage, x, y, width, height);
			return bgImage;
		}
	// 获得文本占据的高度
	public static int getTextHeights(String str, Paint p,int width,int textsize,Typeface tp) {
		// Counts wrapped lines with the same per-character widths as drawtext and returns
		// lineCount * (line height + 1), so 3 lines of height 20 give 63.
		int height = 0;
		int paintWidthSize = 0;
		p.setTypeface(tp);
		p.setTextSize(textsize);
		Paint.FontMetrics fm= p.getFontMetrics(); 
		int heights = (int)Math.ceil(fm.descent - fm.top);
		int lineCount = 0;
		int count = str.length();
		for (int i = 0; i < count; i++) {
			char caget = str.charAt(i);
			float[] widthTmp = new float[1]; 
			p.getTextWidths(String.valueOf(caget), widthTmp); 
			
			paintWidthSize += (int)Math.ceil(widthTmp[0]); 
			
			if (paintWidthSize > width) {
				lineCount += 1;
				paintWidthSize = 0;
				// Stepping i back makes the character that overflowed count as the first one of
				// the next line.
				i--;
			} else {
				if (i == count - 1) {
					lineCount += 1;
				}
			}
		}

		height = (int) (lineCount*(heights+1));
		p.reset();
		return height;
	}
	
	//测量文本占据的宽度
	public static int getTextWidths(String str, Paint p,int textsize,Typeface tp) {
		// The width is the sum of each character's width rounded up, so widths 6.2 and 7.1 measure
		// 7 + 8 = 15.
		int width = 0;
		
		p.setTypeface(tp);
		p.setTextSize(textsize);
		int count = str.length();
		for (int i = 0; i < count; i++) {
			char caget = str.charAt(i);
			float[] widthTmp = new float[1]; 
			p.getTextWidths(String.valueOf(caget), widthTmp); 
			
			width += (int)Math.ceil(widthTmp[0]); 
		}
		p.reset();
		return width;
	}
	
	/**
	 * Decodes an asset, can apply an alpha mask, and can scale the result. If decodeStream yields
	 * null, getWidth throws and the catch returns null; any later exception returns the bitmap as
	 * far as it had got, after logging. A null or empty fileName returns null.
	 */
	public static Bitmap loadImage(String fileName,boolean isReset,int w,int h,boolean hasS,float dis)
	{
		Bitmap a = null;
		if(fileName != null && fileName.length() != 0)
		{
		try
		{
			InputStream in = MainActivity.context.getResources().getAssets().open(fileName);
			a = BitmapFactory.decodeStream(in);
			in.close();
			int width = a.getWidth();
			int height = a.getHeight();
			

			
			if(hasS)
			{
				// 取得遮罩文件路径
				String ms = null;
				// 查找'/'
				int i = fileName.lastIndexOf("/");
				if(i >= 0)
				{
					ms = fileName.substring(0, i + 1) + "s_" + fileName.substring(i + 1, fileName.length());
				}
				else
				{
					ms = "s_" + fileName;
				}
				
				ms = ms.replaceAll(".jpg", ".png");
				
				InputStream is = MainActivity.context.getResources().getAssets().open(ms);
				Bitmap mask = BitmapFactory.decodeStream(is);
				
				int m_w = mask.getWidth();
				int m_h = mask.getHeight();
				int []m = new int[m_w * m_h];
				int pixels[] = new int[width * height];
				
				mask.getPixels(m, 0, m_w, 0, 0, m_w, m_h);
				a.getPixels(pixels, 0, width, 0, 0, width, height);
				is.close();
				
				// The loop runs over the mask's pixel count and uses the same index in both
				// arrays, so the mask must be the same size as the image.
				for(i=0;i<m.length;i++)
				{
					int red = pixels[i] & 0x00FF0000;
					int green = pixels[i] & 0x0000FF00;
					int blue = pixels[i] & 0x000000FF;
					
					
					// The original alpha is dropped here, so a pixel where the mask is 0 ends up
					// fully transparent.
					pixels[i] = red|green|blue;
					
					if(m[i] != 0x00000000)
					{
						// Elsewhere the mask pixel's lowest byte becomes the alpha: a mask pixel
						// of 0xFFFFFFFF gives alpha 0xFF, and one of 0xFF808080 gives 0x80.
						pixels[i] = (m[i]<<24)&0xFF000000|pixels[i]&0x00FFFFFF;
					}
				}
				a = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
			}
			
			if(isReset == true)
			{
				// A 100 x 50 image with w 200 and h 100 gets factors 2 and 2. TrapManager passes w
				// and h of 0 with dis 1, so dis overrides both factors and its images keep their
				// size.
				float x=(float) w/(float) width;
				float y=(float) h/(float) height;
				if(dis!=0)
				{
					x=dis;
					y=dis;
				}
				Matrix m = new Matrix();  
				m.postScale(x,y);
				a = Bitmap.createBitmap(a, 0, 0, width, height, m, true);
			}
			
		}catch (Exception ex) {
			Log.d("tag","Load bmp: " + fileName + " is error~~~");
		}
		}
		return a;
	}
	public static Bitmap readBitMap(Context context, int resId){ 
        BitmapFactory.Options opt = new BitmapFactory.Options(); 
        // RGB_565 stores two bytes per pixel and has no alpha channel, so any transparency in the
        // resource is lost.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;  
        opt.inPurgeable = true; 
        opt.inInputShareable = true; 
        //获取资源图片 
        InputStream is = context.getResources().openRawResource(resId); 
        Bitmap bitmap = BitmapFactory.decodeStream(is,null,opt); 
        try { 
            is.close(); 
        } catch (IOException e) { 
            e.printStackTrace(); 
        } 
        return bitmap; 
}
}
