/*
 * Returns each UI label in English when the shared static isEn flag is true, else in Khmer; the
 * flag starts false, so Khmer is the default.
 */
package com.talnotia.klaklokgame.osyeut;

public class Khmer {
	public static boolean isEn;

	public static String MONEY() {
		return isEn ? "Balance:" : "ប្រាក់ :";
	}

	public static String BET() {
		return isEn ? "Bet: " : "មួយទឹក :";
	}

	public static String PLAY_AGAIN() {
		return isEn ? "Play Again?" : "លេងម្ដងទៀត ?";
	}

	public static String HELP() {
		return isEn ? "Help" : "ជំនួយ";
	}

	public static String OS() {
		return isEn ? "Os" : "អូស";
	}
}
