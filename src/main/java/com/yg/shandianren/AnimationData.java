/*
 * Parses a binary sprite description into short arrays for tiles, frames and actions, then
 * attaches either one sheet bitmap or a set of per-tile bitmaps. Every constructor runs loadSpx
 * first. loadSpx checks a fixed header int, a version byte and a flags byte, then reads the tile,
 * frame and action tables in that order, so the stream layout must match exactly. When the flags
 * mark tile mode, the tile table is skipped and the bitmaps come from separate images. Any read or
 * format error is printed, and the tables stay filled only up to the point of failure.
 */
package com.yg.shandianren;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.DataInputStream;
import java.io.InputStream;

public class AnimationData {
	public static final int SPX_HEADER = 1397772888;
	public static final byte SPX_VERSION = 0x22;
	public static final byte SPX_BYTE_SEQUENCE_JAVA =(byte)0x01;
	
	/**
	 * Read as an int and narrowed to a byte, so counts above 127 wrap.
	 */
	byte actionCount;
	//每个动作: {数据长度, 帧数, 模式, 参数, 帧数据...}
	short[][] actionData;
	short frameCount;
	//每一帧: {数据长度, b0, b1, b2, x, y, w, h, 各段数据...}
	short[][] frameData;
	/**
	 * Also sizes the tiles array in tile mode, but tileData rows are read only when tile mode is
	 * off.
	 */
	short tileCount;
	//每个tile: 4个short
	short[][] tileData;
	
	Bitmap image;
	boolean tileMode = false;
	Bitmap[] tiles;
	
	public AnimationData(String filename, Bitmap image) 
	{
		this.image = null;
		this.tileMode = false;
		tiles = null;
		loadSpx(filename, image);
	}
	
	public AnimationData(String filename, String imgname)
	{		
		this.image = null;
		tileMode = false;
		tiles = null;
		loadSpx(filename, null);
		if (tileMode) {
			// Scans backwards for the last dot, so "hero.png" with three tiles loads "hero0.png",
			// "hero1.png" and "hero2.png". A name without a dot gets only the index appended.
			int startID = imgname.length() - 1;
			String name = null;
			String ext = null;
			
			for (int i = startID; i >= 0; --i)
			{
				if (imgname.charAt(i) == '.')
				{
					ext = imgname.substring(i);
					name = imgname.substring(0, i);
					System.out.println("name:" + name);
					break;
				}
			}
			if (ext == null)
			{
				ext = "";
				name = imgname;
			}
			tiles = new Bitmap[tileCount];
			String createName = null;
			for (int i = 0; i < tileCount; i++)
			{
				createName =  name + i + ext;
				System.out.println("load spx image\n");
				tiles[i] = UtilsBitmap.creatBitmap(createName);
			}			
		}
		else
		{
			setImage(UtilsBitmap.creatBitmap(imgname));
		}
	}
	
	/**
	 * The given tiles array is used as is, and tile mode is forced on after parsing whatever the
	 * flags byte says.
	 */
	public AnimationData(String filename, Bitmap[] images) 
	{
		loadSpx(filename, image);
		this.tiles = images;
		tileMode = true;
	}

	private void setImage(Bitmap image) {
		this.image = image;		
	}
	
	
	public void loadSpx(String filename, Bitmap image) 
	{
		short i=0;
		
		try {
			InputStream is;
			is = UtilsBitmap.loadResource( filename);			
			DataInputStream dis = new DataInputStream(is); 
			int header;
			header = dis.readInt();
			
			Log.v("loadSpx", "header==========" + header);
    		if (header != SPX_HEADER) {
    			throw new Exception("文件头不正确!");
    		}
    		byte version = dis.readByte();
    		Log.v("loadSpx", "version==========" + version);
    		if (version != SPX_VERSION) {
    			throw new Exception("版本不正确!");
    		}
    		byte flags = dis.readByte();
    		// Bit 0x01 must be set, or the file is rejected.
    		if ((flags & SPX_BYTE_SEQUENCE_JAVA) != SPX_BYTE_SEQUENCE_JAVA) {
    			throw new Exception("byte sequence error\n");
    		}
    		
    		//第2位表示tile模式
    		if ((flags & 0x02) == 0x02)
    		{
    			tileMode = true;
    		}
    		
        	System.out.println("timlMode:" +tileMode);
    		// The count arrives as an int but is kept as a short.
    		tileCount = (short) dis.readInt();
    		if(!tileMode)
    		{
    			short[][] tileDataTemp = new short[tileCount][4];
    			tileData = tileDataTemp;
    			for (i = 0; i < tileCount; i++) {
    				tileDataTemp[i][0] = (dis.readShort());
    				tileDataTemp[i][1] = dis.readShort();
    				tileDataTemp[i][2] = dis.readShort();
    				tileDataTemp[i][3] = dis.readShort();

    			}
    		}
    		
    		
   			frameCount = (short) dis.readInt();
    		short[][] tempFrameData = new short[frameCount][];
    		frameData = tempFrameData;
    		
    		for (i = 0; i < frameCount; i++) {
    			short headerLen;
    			short[] frameItem;
    			byte itemCount;
    			byte colorNum;
    			byte alphaNum;
    			
    			colorNum = (byte) dis.readInt();
    			alphaNum = (byte) dis.readInt();
    			itemCount = (byte) dis.readInt();
    			// Row length is 8 header shorts, plus 4 for each color and alpha entry, plus 2 for
    			// each item; for example 1 color, 0 alphas and 3 items give 8+4+6 = 18.
    			headerLen = (short) (8 + (colorNum + alphaNum) * 4 + (itemCount * 2));
    			frameItem = new short[headerLen];
    			tempFrameData[i] = frameItem;
    			frameItem[0] = headerLen;
    			frameItem[1] = colorNum;
    			frameItem[2] = alphaNum;
    			frameItem[3] = itemCount;

    			frameItem[4] = (dis.readShort());
				frameItem[5] = dis.readShort();
				frameItem[6] = dis.readShort();
				frameItem[7] = dis.readShort();

    			// Entries follow in the order colors, alphas, items, starting right after the 8
    			// header slots.
    			short offset = 8;
    			short j = 0;
    			for (j=0; j<colorNum; j++) {
    				frameItem[offset + 0] = dis.readShort();
    				frameItem[offset + 1] =dis.readShort();
    				frameItem[offset + 2] = dis.readShort();
    				frameItem[offset + 3] = dis.readShort();
    				offset += 4;
    			}
    			for (j=0; j<alphaNum; j++) {
    				frameItem[offset + 0] =dis.readShort();
    				frameItem[offset + 1] = dis.readShort();
    				frameItem[offset + 2] = dis.readShort();
    				frameItem[offset + 3] = dis.readShort();
    				offset += 4;
    			}
    			for (j=0; j<itemCount; j++) {
    				frameItem[offset + 0] =dis.readShort();
    				frameItem[offset + 1] = dis.readShort();
    				offset += 2;
    			}
    		}
    		
    		
    		actionCount = (byte) dis.readInt();
    		short[][] tempActionData = new short[actionCount][];
    		actionData = tempActionData;
    		for (i = 0; i < actionCount; i++) {
    			byte size;
    			byte mode;
    			short actionLen;
    			
				size = (byte) dis.readInt();
    			mode = dis.readByte();
    			//模式1时每帧占两个short
    			if (mode == 1) {
    				// Mode 1 doubles the whole row, header slots included, so size 5 gives
    				// (5+4)<<1 = 18 shorts although only 4+10 are filled; other modes give size+4,
    				// for example 7 for size 3.
    				actionLen = (short) ((size+4)<<1);
    			} else {
    				actionLen = (short) (size+4);
    			}
    			short[] actionItem = new short[actionLen];
    			tempActionData[i] = actionItem;
    			actionItem[0] = actionLen;
    			actionItem[1] = size;
    			actionItem[2] = mode;
				// The action parameter is read as an int and kept as a short.
				actionItem[3] =  (short) dis.readInt();
				
    			short offset = 4;
    			if (mode == 1) {
    				for (short j=0; j<size; j++) {
            			actionItem[offset] = (dis.readShort());
    					actionItem[offset+1] = (dis.readShort());
    					offset += 2;
    				}
    			} else {
    				for (short j=0; j<size; j++) {
    					actionItem[offset] =  dis.readShort();
    					offset++;
    				}
    			}
    			
    		}

    			// Stores the bitmap passed in; the image-name constructor passes null here and
    			// sets its sheet afterwards.
    			setImage(image);
    			is.close();

		} catch (Exception e) {
			// Errors are swallowed, so the caller gets an object whose counts and tables stop
			// where reading failed.
			e.printStackTrace();
		}
	
	}
	
	
}
