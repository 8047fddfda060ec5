/*
 * Stand-in for the old Jimi image library (com.sun.jimi), which no registry serves: a small
 * working replacement on javax.imageio and java.awt.image, with only the members that
 * system.Drawing.image, Bitmap and ImageAnimator call.
 */
package com.sun.jimi.core.filters;

import java.awt.image.ImageProducer;

/**
 * Mirrors or turns an image. Types: 1 mirrors left to right, 2 top to bottom, 3 turns a quarter
 * clockwise and then mirrors left to right, 4 turns a quarter clockwise, 5 three quarters, 6 half.
 */
public class Flip extends BufferingFilter
{
	private final int type;

	public Flip(ImageProducer source, int type)
	{
		this.type = type;
	}

	int[] transform(int[] px, int w, int h, int[] outSize)
	{
		boolean turn = type == 3 || type == 4 || type == 5;
		int ow = turn ? h : w, oh = turn ? w : h;
		int[] out = new int[ow * oh];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int nx, ny;
				switch (type) {
					case 1: nx = w - 1 - x; ny = y; break;
					case 2: nx = x; ny = h - 1 - y; break;
					case 3: nx = y; ny = x; break;
					case 4: nx = h - 1 - y; ny = x; break;
					case 5: nx = y; ny = w - 1 - x; break;
					case 6: nx = w - 1 - x; ny = h - 1 - y; break;
					default: nx = x; ny = y; break;
				}
				out[ny * ow + nx] = px[y * w + x];
			}
		}
		outSize[0] = ow;
		outSize[1] = oh;
		return out;
	}
}
