/*
 * Stand-in for the plate engine, a vendor's native library that can't be had. It reads no
 * characters: it finds a blue or yellow plate by its colour in a frame's NV21 chroma and gives
 * back the fields that the result screen reads.
 */
package com.kernal.plateid;

public class PlateEngine {

	/** Fewest chroma samples of one colour that make a plate region. */
	private static final int MIN_SAMPLES = 4;

	/**
	 * Returns null where no plate colour covers MIN_SAMPLES samples. Else index 0 is the number
	 * ("" here), 1 the colour ("blue" or "yellow"), 7 to 10 the region's box as left, top, right,
	 * bottom in frame pixels; the other indexes stay null. The accurate mode looks at every chroma
	 * sample, the fast mode at every second one in each direction.
	 */
	public static String[] recognize(byte[] nv21, int width, int height, boolean accurate) {
		int step = accurate ? 1 : 2;
		// Per colour (0 blue, 1 yellow): sample count, then the box in chroma samples.
		int[][] regions = {{0, width, height, -1, -1}, {0, width, height, -1, -1}};
		for (int y = 0; y < height / 2; y += step) {
			for (int x = 0; x < width / 2; x += step) {
				// After the Y plane, each chroma sample is a V byte and a U byte.
				int i = width * height + y * width + 2 * x;
				int v = nv21[i] & 0xFF;
				int u = nv21[i + 1] & 0xFF;
				int colour = u > 160 && v < 110 ? 0 : (u < 90 && v > 140 ? 1 : -1);
				if (colour >= 0) {
					int[] region = regions[colour];
					region[0]++;
					region[1] = Math.min(region[1], x);
					region[2] = Math.min(region[2], y);
					region[3] = Math.max(region[3], x);
					region[4] = Math.max(region[4], y);
				}
			}
		}
		int colour = regions[0][0] >= regions[1][0] ? 0 : 1;
		int[] region = regions[colour];
		if (region[0] < MIN_SAMPLES) {
			return null;
		}
		// A chroma sample covers 2 x 2 pixels.
		String[] fields = new String[11];
		fields[0] = "";
		fields[1] = colour == 0 ? "blue" : "yellow";
		fields[7] = String.valueOf(2 * region[1]);
		fields[8] = String.valueOf(2 * region[2]);
		fields[9] = String.valueOf(2 * region[3] + 2);
		fields[10] = String.valueOf(2 * region[4] + 2);
		return fields;
	}
}
