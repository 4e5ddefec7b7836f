/*
 * Static bitmap helpers that draw onto the shared MyView.canvas with MyView.paint: anchored
 * placement, region scaling, clipped drawing, transformed regions and rotate-and-scale, plus
 * loading from assets or resources. An anchor is a set of the bit constants below, and 0 is
 * treated as LEFT | TOP. drawRegion and drawRotateBitmap reset and rebuild the shared
 * MyView.matrix on each call. The clipping helpers wrap their clip in save and restore, so the
 * canvas clip is the same afterwards.
 */
package com.yg.shandianren;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

public final class UtilsBitmap
{
	/**solid SOLID # 0通过solid,把填充模式设置为实心*/
	public static final int SOLID =0;
	/**虚线dotted DOTTED# 1把填充模式设置为虚线*/
	public static final int DOTTED =1;
	/**水平居中HCENTER # 1
如果在一个半径为r的圆水平居中:
x坐标的范围是0 <= x <=2*r
y坐标的范围是-r <= y <=r*/
	public static final int HCENTER =             1;
	/**垂直居中VCENTER # 2如果在一个半径为r的圆竖直居中:
	x坐标的范围是-r <= x <=r
	y坐标的范围是0 <= y <=2*r*/
	public static final int VCENTER =             2;
	/**左对齐LEFT #4
	表示在边界框的左侧。如果一个对象左对齐边界框的x坐标,那么其范围要求是:
	x-x0的范围:0 <= x-x0< w
	y-y0的范围是-h <= y-y0<= h
	w与h是表示图像大小的变量。而x0与y0是参考点*/
	public static final int LEFT =                4;
	/**右对齐RIGHT #8
	表示在边界框的右侧。如果一个对象右对齐边界框的x坐标,那么其范围要求是:
	x-x0的范围:-w < x-x0<= 0
	y-y0的范围是-h <= y-y0<= h
	w与h是图像的大小的变量。而x0与y0是参考点表*/
	public static final int RIGHT =               8;
	/**顶对齐TOP#16
	表示边界框的顶端。顶端是直条纹部分。如果一个点被顶对齐边界框的y坐标,那么其范围要求是:
	x-x0范围:-w< =x-x0<= w;
	y-y0的范围是0 <= y-y0< h
	w与h是图像的大小的变量。而x0与y0是参考点*/
	public static final int TOP =                16;
	/**底对齐BOTTOM#32
	表示测位图的底部。如果一个点被底部对齐位图的y坐标,那么其范围要求是;
	x-x0范围:-w< =x-x0<= w;
	y-y0的范围是-h<y-y0<= 0
	w与h表示图像的大小。而x0与y0是参考点*/
	public static final int BOTTOM =              32;
	/**基线BASELINE#64
	表示基线垂直方向绘制文本。如果一个点与基线方向对齐的文本的y坐标,那么其范围要求是:
	x-x0范围:-w< =x-x0<= w;
	y-y0的范围是-h<y-y0<= 0
	w上h表示图像的大小。而x0与y0是参考点*/
	public static final int BASELINE =            64;
	/**
	 * 从assets中创建图片，路径：/example.gif
	 */
	public static Bitmap creatBitmap(String fileName) 
	{
		// loadResource strips the first character of fileName, so "/a.png" opens the asset
		// "a.png", and a failed open leaves is null.
		InputStream is = loadResource(fileName);
		Bitmap bt = BitmapFactory.decodeStream(is);				
		try 
		{
			if (is != null)
				is.close();
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return bt;
	}
	
	public static Bitmap creatBitmap(int resourceId) 
	{
		Bitmap bt = BitmapFactory.decodeResource(MyView.context.getResources(), resourceId);				
		return bt;
	}
	public static void drawBitmap(Bitmap bitmap, int x, int y, int anchor) 
	{
		// Here RIGHT and BOTTOM shift by the full size, while the VCENTER bit halves the width and
		// HCENTER halves the height; a 40 x 30 bitmap with VCENTER | BOTTOM at (100, 100) is drawn
		// at (80, 70).
		if (anchor == 0)
		{
			anchor = LEFT | TOP;
		}
		if ((anchor & RIGHT) != 0)
			x -= bitmap.getWidth();
		else if ((anchor & VCENTER) != 0)
			x -= bitmap.getWidth() >>> 1;

		if ((anchor & BOTTOM) != 0)
			y -= bitmap.getHeight();
		else if ((anchor & HCENTER) != 0)
			y -= bitmap.getHeight() >>> 1;
		
		MyView.canvas.drawBitmap(bitmap, x, y, MyView.paint);
	}
/**图片局部缩放*/	
	public static void drawBitmapZoom(Bitmap b, int src_x, int src_y,
			int width, int height, int des_x, int des_y, int newwidth, int newheight)
		{
			// Scales the width x height region at (src_x, src_y) to newwidth x newheight at
			// (des_x, des_y).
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
			MyView.canvas.drawBitmap(b, src, des, MyView.paint);
		}
/*局部裁减*图片位置x，图片位置y，裁减宽，裁减高，裁减位置x，裁减位置y*/
	public static void drawClipBitmapOnPosition(Bitmap image, int bitmapX,
			int bitmapY, int width, int height, int startX, int startY)
	{
		MyView.canvas.save();
		// The image is shifted so its point (bitmapX, bitmapY) lands on (startX, startY), and the
		// clip shows only width x height from there; with bitmapX 32 and startX 100 the image is
		// drawn at x 68.
		MyView.canvas.clipRect(startX, startY, startX + width, startY + height);
		MyView.canvas.drawBitmap(image, startX - bitmapX, startY - bitmapY, MyView.paint);
		MyView.canvas.restore();
	}
/*局部缩放！变换，锚点x，锚点y，锚点*/
	public static void drawRegion(Bitmap image, int x_src, int y_src,
			int width, int height, int transform, int x_dest, int y_dest, int anchor)
	{
		// The matrix flips or rotates the whole image about the origin, and newX and newY are the
		// offset that brings the chosen region's corner onto the destination after the translate
		// below; the clip then hides the rest of the image. Transforms outside 0 to 7 throw.
		MyView.matrix.reset();
		int newX;
		int newY;
		// 旋转90/270度时交换宽高用
		int temp;

		switch (transform) {
			case 0 : // TRANS_NONE

				newX = -x_src;
				newY = -y_src;
				break;

			case 1 : // TRANS_MIRROR_ROT180

				MyView.matrix.preScale(-1.0f, 1.0f);
				MyView.matrix.preRotate(-180.0f);
				newX = -x_src;
				newY = height + y_src;
				break;

			case 2 : // TRANS_MIRROR

				MyView.matrix.preScale(-1.0f, 1.0f);
				newX = width + x_src;
				newY = -y_src;
				break;

			case 3 : // TRANS_ROT180

				MyView.matrix.preRotate(180.0f);
				newX = width + x_src;
				newY = height + y_src;
				break;

			case 4 : // TRANS_MIRROR_ROT270

				MyView.matrix.preScale(-1.0f, 1.0f);
				MyView.matrix.preRotate(-270.0f);
				newX = -y_src;
				newY = -x_src;
				// On quarter turns the region's width and height swap places, so the anchor shift
				// and the clip below use the rotated size.
				temp = width;
				width = height;
				height = temp;
				break;

			case 5 : // TRANS_ROT90
				MyView.matrix.preRotate(90.0f);
				newX = height + y_src;
				newY = -x_src;
				temp = width;
				width = height;
				height = temp;
				break;

			case 6 : // TRANS_ROT270

				MyView.matrix.preRotate(270.0f);
				newX = -y_src;
				newY = width + x_src;
				temp = width;
				width = height;
				height = temp;
				break;

			case 7 : // TRANS_MIRROR_ROT90

				MyView.matrix.preScale(-1.0f, 1.0f);
				MyView.matrix.preRotate(-90.0f);
				newX = height + y_src;
				newY = width + x_src;
				temp = width;
				width = height;
				height = temp;
				break;

			default :

				throw new IllegalArgumentException("Bad transform");
		}

		boolean badAnchor = false;

		// The anchor needs exactly one vertical bit (TOP, BOTTOM or VCENTER) and one horizontal
		// bit (LEFT, RIGHT or HCENTER); BASELINE or any other mix throws.
		if (anchor == 0)
		{
			anchor = LEFT | TOP;
		}

		if ((anchor & BASELINE) != 0)
			badAnchor = true;

		if ((anchor & TOP) != 0)
		{
			if (((anchor & VCENTER) | (anchor & BOTTOM)) != 0)
				badAnchor = true;
		}
		else if ((anchor & BOTTOM) != 0)
		{
			if ((anchor & VCENTER) != 0)
				badAnchor = true;
			else
			{
				// BOTTOM moves the destination up by height - 1. VCENTER uses (height - 1) >>> 1,
				// since subtraction binds tighter than the shift, so a height of 30 moves it up
				// 14; the horizontal cases work the same way with width.
				y_dest -= height - 1;
			}
		}
		else if ((anchor & VCENTER) != 0)
			y_dest -= height - 1 >>> 1;
		else
			badAnchor = true;

		if ((anchor & LEFT) != 0)
		{
			if ((anchor & (HCENTER | RIGHT)) != 0)
				badAnchor = true;
		}
		else if ((anchor & RIGHT) != 0)
		{
			if ((anchor & HCENTER) != 0)
				badAnchor = true;
			else
			{
				x_dest -= width - 1;
			}
		}
		else if ((anchor & HCENTER) != 0)
		{
			x_dest -= width - 1 >>> 1;
		}
		else
			badAnchor = true;

		if (badAnchor)
		{
			throw new IllegalArgumentException("Bad Anchor");
		}
		MyView.canvas.save();
		MyView.canvas.clipRect(x_dest, y_dest, x_dest + width, y_dest + height);
		MyView.canvas.translate(x_dest + newX, y_dest + newY);
		MyView.canvas.drawBitmap(image, MyView.matrix, MyView.paint);
		MyView.canvas.restore();
	}
/*旋转缩放图片，图片，中心点x，中心点y，角度，倍率*/
	public static void drawRotateBitmap(Bitmap b, int x, int y, int angle,float p,int anchor)
	{
		// Scales b by p and rotates it by angle inside a zw x zh box that anchor places at (x, y).
		// TOP is tested before VCENTER, so a TOP bit leaves y unchanged.
		MyView.matrix.reset();
		
		// 取得缩放后的宽与高
		int zw = (int) (b.getWidth() * p);
		int zh = (int) (b.getHeight() * p);
		
		if (anchor == 0)
		{
			anchor = LEFT | TOP;
		}
		
		// 垂直方向
		if ((anchor & BOTTOM) != 0)
			y -= zh;
		else if ((anchor & TOP) != 0)
		{}
		else if ((anchor & VCENTER) != 0)
			y -= zh >>> 1;
		
		// 水平方向
		if ((anchor & RIGHT) != 0)
			x -= zw;
		else if ((anchor & HCENTER) != 0)
			x -= zw >>> 1;
		
		// 取得图片旋转后的坐标
		float []pos = getRotatePos(0, 0, zw/2, zh/2,angle);
		// dx and dy are the box centre (x + zw/2, y + zh/2) minus pos. The matrix then applies the
		// rotation about the origin, the scale by p, and this move, in that order.
		int dx = (int) (x +(-pos[0] + zw/2));
		int dy = (int) (y - (pos[1] - zh/2));
		
		// 旋转->缩放->偏移
		// 旋转后的边界也旋转角度
		MyView.matrix.postRotate(angle);
		MyView.matrix.postScale(p, p);
		MyView.matrix.postTranslate(dx, dy);
		MyView.canvas.drawBitmap(b,MyView.matrix, MyView.paint);
	}
/*旋转后坐标，旋转点x，旋转点y，目标x，目标y，角度*/
	public static float[] getRotatePos(float mx,float my,float rx,float ry,int ang)
	{
		float []pos = new float[2];
		
		// A rotation of (rx, ry) about (mx, my) by ang, with Maths.cos(ang)/4096 and
		// Maths.sin(ang)/4096 in the places of cosine and sine.
		pos[0] = (float) ((rx - mx)*((float)Maths.cos(ang)/4096.0f) - (float)Maths.sin(ang)/4096.0f*(ry - my) + mx);
		pos[1] = (float) ((rx - mx)*((float)Maths.sin(ang)/4096.0f) + (float)Maths.cos(ang)/4096.0f*(ry - my) + my);
		
		return pos;
	}
	public static InputStream loadResource(String fileName) 
	{
		// The first character is dropped without being checked. An empty name makes substring
		// throw StringIndexOutOfBoundsException, which is not caught here, and an asset that fails
		// to open prints the IOException and returns null.
		String fileV = fileName.substring(1, fileName.length());
		InputStream is = null;
		try 
		{
			AssetManager assetManager = MyView.context.getAssets();
			is = assetManager.open(fileV);
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return is;
	}

}
