/*
 * Maps a card string such as "H12" (suit letter, then rank 1 to 13) to its card image resource id.
 * The suit letter is matched case-insensitively and picks one of four rank switches; a rank
 * outside 1 to 13 or an unknown suit leaves the default, the clubs ace image.
 */
package com.talnotia.klaklokgame.osyeut;

import com.talnotia.klaklokgame.R;

public class PrintCard {
	public static int printImage(String c) {
		// Fallback returned whenever no suit branch or case matches, e.g. "X5" or "C14" both yield
		// R.drawable.c1.
		int drawable = R.drawable.c1;
		// substring(0, 1) throws StringIndexOutOfBoundsException on an empty string, so callers
		// must pass at least one character.
		if (c.substring(0, 1).equalsIgnoreCase("C")) {// Clover
			// Everything after the suit letter is the rank; a non-numeric rank such as "Cx" throws
			// NumberFormatException.
			int cardn = Integer.parseInt(c.substring(1, c.length()));
			switch (cardn) {
			case 1:
				drawable = R.drawable.c1;
				break;
			case 2:
				drawable = R.drawable.c2;
				break;
			case 3:
				drawable = R.drawable.c3;
				break;
			case 4:
				drawable = R.drawable.c4;
				break;
			case 5:
				drawable = R.drawable.c5;
				break;
			case 6:
				drawable = R.drawable.c6;
				break;
			case 7:
				drawable = R.drawable.c7;
				break;
			case 8:
				drawable = R.drawable.c8;
				break;
			case 9:
				drawable = R.drawable.c9;
				break;
			case 10:
				drawable = R.drawable.c10;
				break;
			case 11:
				drawable = R.drawable.c11;
				break;
			case 12:
				drawable = R.drawable.c12;
				break;
			case 13:
				drawable = R.drawable.c13;
				break;
			}

		} else if (c.substring(0, 1).equalsIgnoreCase("S")) {// Spade
			// Each branch parses the rank itself, so only a recognized suit letter reaches
			// Integer.parseInt; an unknown suit followed by letters returns the default without
			// throwing.
			int cardn = Integer.parseInt(c.substring(1, c.length()));
			switch (cardn) {
			case 1:
				drawable = R.drawable.s1;
				break;
			case 2:
				drawable = R.drawable.s2;
				break;
			case 3:
				drawable = R.drawable.s3;
				break;
			case 4:
				drawable = R.drawable.s4;
				break;
			case 5:
				drawable = R.drawable.s5;
				break;
			case 6:
				drawable = R.drawable.s6;
				break;
			case 7:
				drawable = R.drawable.s7;
				break;
			case 8:
				drawable = R.drawable.s8;
				break;
			case 9:
				drawable = R.drawable.s9;
				break;
			case 10:
				drawable = R.drawable.s10;
				break;
			case 11:
				drawable = R.drawable.s11;
				break;
			case 12:
				drawable = R.drawable.s12;
				break;
			case 13:
				drawable = R.drawable.s13;
				break;
			}

		} else if (c.substring(0, 1).equalsIgnoreCase("D")) {// Diamond
			// Diamond ranks map one to one onto d1 to d13.
			int cardn = Integer.parseInt(c.substring(1, c.length()));
			switch (cardn) {
			case 1:
				drawable = R.drawable.d1;
				break;
			case 2:
				drawable = R.drawable.d2;
				break;
			case 3:
				drawable = R.drawable.d3;
				break;
			case 4:
				drawable = R.drawable.d4;
				break;
			case 5:
				drawable = R.drawable.d5;
				break;
			case 6:
				drawable = R.drawable.d6;
				break;
			case 7:
				drawable = R.drawable.d7;
				break;
			case 8:
				drawable = R.drawable.d8;
				break;
			case 9:
				drawable = R.drawable.d9;
				break;
			case 10:
				drawable = R.drawable.d10;
				break;
			case 11:
				drawable = R.drawable.d11;
				break;
			case 12:
				drawable = R.drawable.d12;
				break;
			case 13:
				drawable = R.drawable.d13;
				break;
			}

		} else if (c.substring(0, 1).equalsIgnoreCase("H")) {// Heart
			// Lowercase "h7" also lands here because the suit check ignores case.
			int cardn = Integer.parseInt(c.substring(1, c.length()));
			switch (cardn) {
			case 1:
				drawable = R.drawable.h1;
				break;
			case 2:
				drawable = R.drawable.h2;
				break;
			case 3:
				drawable = R.drawable.h3;
				break;
			case 4:
				drawable = R.drawable.h4;
				break;
			case 5:
				drawable = R.drawable.h5;
				break;
			case 6:
				drawable = R.drawable.h6;
				break;
			case 7:
				drawable = R.drawable.h7;
				break;
			case 8:
				drawable = R.drawable.h8;
				break;
			case 9:
				drawable = R.drawable.h9;
				break;
			case 10:
				drawable = R.drawable.h10;
				break;
			case 11:
				drawable = R.drawable.h11;
				break;
			case 12:
				drawable = R.drawable.h12;
				break;
			case 13:
				drawable = R.drawable.h13;
				break;
			}

		}

		return drawable;
	}

}
