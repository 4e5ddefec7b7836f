/*
 * Static geometry helpers for screen coordinates, plus sorting and a checksum. sin and cos fold
 * any whole-degree angle onto one quarter-wave table in fixed point, where 4096 stands for 1.
 * getCirclePos scales those values by a radius and shifts them back to pixels through toUnit.
 * updateCRC fills its lookup table on its first call and keeps it in a shared static field.
 */
package com.yg.shandianren;

public class Maths
{
	/**
	 * 91 entries, one per degree from 0 to 90.
	 */
	private static final int SIN_TABLE[] = { 0, 71, 142, 214, 285, 357, 428,
		499, 570, 641, 711, 781, 851, 921, 990, 1060, 1128, 1197, 1265, 1333,
		1400, 1468, 1534, 1600, 1665, 1730, 1795, 1859, 1922, 1985, 2048, 2109,
		2170, 2230, 2290, 2349, 2407, 2464, 2521, 2577, 2632, 2686, 2740, 2793,
		2845, 2896, 2946, 2995, 3043, 3091, 3137, 3183, 3227, 3271, 3313, 3355,
		3395, 3434, 3473, 3510, 3547, 3582, 3616, 3649, 3681, 3712, 3741, 3770,
		3797, 3823, 3849, 3872, 3895, 3917, 3937, 3956, 3974, 3991, 4006, 4020,
		4033, 4045, 4056, 4065, 4073, 4080, 4086, 4090, 4093, 4095, 4096 };
	
	public static double[] sinTable = { 0.174, 0.985 };
	public static double[] sinTable1 = { 0.383, 0.924 };
	
	private static int[] tanTable = { 414, 2414 };
	
	private static int[] crcTable = null;
	
	/**
	 * Newton iteration starting from 1.5, returning the earlier estimate once two estimates differ
	 * by under 0.001. For x = 4 the estimates run 1.5, 2.083, 2.0017, 2.0000007, so about 2.0
	 * comes back.
	 */
	public static double sqrt(double x)
	{
		double x2 = 1.5f;
		do
		{
			double x1 = x2;
			x2 = (x / x1 + x1) / 2;
			double distence = x1 - x2 > 0 ? x1 - x2 : x2 - x1;
			if (distence < 0.001)
			{
				return x1;
			}
		}
		while (true);
	}
	
	public static int getDistance(int x1, int y1, int x2, int y2)
	{
		// The cast truncates, so (0,0) to (1,1) gives 1.
		return (int) sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}
	
	public static int getSquareDistance(int x1, int y1, int x2, int y2)
	{
		return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
	}
	
	public static int[] getCirclePos(int x, int y, int sita, int r)
	{
		int[] pos = new int[2];
		pos[0] = toUnit(cos(sita) * r) + x;
		// y is subtracted so that positive angles point up on screen; sita 90 with r 100 gives (x,
		// y - 100).
		pos[1] = y - toUnit(sin(sita) * r);
		return pos;
	}
	
	public static int sin(int sita)
	{
		sita = sita % 360;
		if (sita < 0)
		{
			sita = 360 + sita;
		}
		// Negative angles were first shifted into 0..359, and each quadrant is mirrored onto the
		// table; sin(210) reads -SIN_TABLE[30] = -2048.
		return sita < 90 ? SIN_TABLE[sita] : sita < 180
			? SIN_TABLE[180 - sita]
			: sita < 270 ? -SIN_TABLE[sita - 180] : -SIN_TABLE[360 - sita];
	}
	
	public static int cos(int sita)
	{
		sita = sita % 360;
		if (sita < 0)
		{
			sita = 360 + sita;
		}
		return sita < 90 ? SIN_TABLE[90 - sita] : sita < 180
			? -SIN_TABLE[sita - 90]
			: sita < 270 ? -SIN_TABLE[270 - sita] : SIN_TABLE[sita - 270];
	}
	
	public static int toUnit(int u)
	{
		return u >> 12;
	}
	
	public static int getDirection(double[] rao, long fx, long fy, long tx, long ty)
	{
		if (fx == tx && fy == ty)
			return -1;
		// rt is greater than 0 when the target has the smaller y. The bands cut by rao give codes
		// that step clockwise on screen, from 0 for straight right to 4 for straight left.
		// Identical points return -1.
		double rt = (fy - ty) / sqrt((fx - tx) * (fx - tx) + (fy - ty) * (fy - ty));
		if (tx >= fx)
		{
			if (rt >= -rao[0] && rt <= rao[0])
				return 0;
			else if (rt > rao[0] && rt <= rao[1])
				return 7;
			else if (rt > rao[1] && rt <= 1)
				return 6;
			else if (rt >= -rao[1] && rt < -rao[0])
				return 1;
			else if (rt >= -1 && rt < -rao[1])
				return 2;
		}
		else if (tx < fx)
		{
			if (rt >= -rao[0] && rt <= rao[0])
				return 4;
			else if (rt > rao[0] && rt <= rao[1])
				return 5;
			else if (rt >= -rao[1] && rt < -rao[0])
				return 3;
			else if (rt < -rao[1])
				return 2;
			else if (rt > rao[1])
				return 6;
		}
		return -1;
	}
	
	/**
	 * Code 4 is the default and also covers a zero vector and steep moves toward smaller y. For dx
	 * 10 and dy 10, tang is 1000, which lies between the two tanTable bounds, so the result is 11.
	 */
	public static int getDirection(int dx, int dy)
	{
		int tang = 0;
		int port = 4;
		if (dx == 0)
		{
			if (dy > 0)
			{
				port = 5;
			}
		}
		else if (dx > 0)
		{
			if (dy > 0)
			{
				tang = Math.abs(dy * 1000 / dx);
				if (tang < tanTable[0])
				{
					port = 3;
				}
				else if (tanTable[0] <= tang && tang <= tanTable[1])
				{
					port = 11;
				}
				else
				{
					port = 5;
				}
			}
			else if (dy == 0)
			{
				port = 3;
			}
			else
			{
				tang = Math.abs(dy * 1000 / dx);
				if (tang < tanTable[0])
				{
					port = 3;
				}
				else if (tanTable[0] <= tang && tang <= tanTable[1])
				{
					port = 10;
				}
			}
		}
		else
		{
			if (dy > 0)
			{
				tang = Math.abs(dy * 1000 / dx);
				if (tang < tanTable[0])
				{
					port = 2;
				}
				else if (tanTable[0] <= tang && tang <= tanTable[1])
				{
					port = 9;
				}
				else
				{
					port = 5;
				}
			}
			else if (dy == 0)
			{
				port = 2;
			}
			else
			{
				tang = Math.abs(dy * 1000 / dx);
				if (tang < tanTable[0])
				{
					port = 2;
				}
				else if (tanTable[0] <= tang && tang <= tanTable[1])
				{
					port = 8;
				}
			}
		}
		
		return port;
	}
	
	public static void insertionSortSmall(int[] a)
	{
		for (int i = 1; i < a.length; i++)
		{
			for (int j = i; j > 0 && a[j] < a[j - 1]; j--)
			{
				int temp = a[j];
				a[j] = a[j - 1];
				a[j - 1] = temp;
			}
		}
	}
	
	public void quickSort(int[] data)
	{
		quickSort(data, 0, data.length - 1);
	}
	
	/**
	 * Uses the middle element as pivot; i and j swap out-of-place pairs until they cross, then
	 * each side recurses. An empty array gives high -1 and returns at once.
	 */
	public void quickSort(int[] data, int low, int high)
	{
		if (high <= low)
		{
			return;
		}
		int i = low;
		int j = high;
		int pivot = data[(low + high) / 2];
		while (i <= j)
		{
			while (i < high && data[i] < pivot)
			{
				i++;
			}
			while (j > low && data[j] > pivot)
			{
				j--;
			}
			if (i <= j)
			{
				int temp = data[i];
				data[i] = data[j];
				data[j] = temp;
				i++;
				j--;
			}
		}
		if (low < j)
		{
			quickSort(data, low, j);
		}
		if (i < high)
		{
			quickSort(data, i, high);
		}
	}
	
	/**
	 * Standard reflected CRC-32, starting from all ones with a final inversion. Each call
	 * restarts, so only the given range is checked.
	 */
	public static int updateCRC(byte[] bytes, int off, int len)
	{
		int crc = -1;
		if (crcTable == null)
		{
			crcTable = new int[256];
			for (int i = 0; i < 256; i++)
			{
				int c = i;
				for (int k = 0; k < 8; k++)
				{
					if ((c & 1) == 1)
					{
						c = 0xEDB88320 ^ (c >>> 1);
					}
					else
					{
						c = c >>> 1;
					}
				}
				crcTable[i] = c;
			}
		}
		for (int i = 0; i < len; i++)
		{
			// The 0xFF mask drops the byte's sign extension, keeping the index in 0..255.
			crc = crcTable[(crc ^ bytes[off + i]) & 0xFF] ^ (crc >>> 8);
		}
		return crc ^ 0xFFFFFFFF; // same as being xored with -1
	}
}
