/*
 * Holds one player's hand and scores it from the rank after each card's suit letter; calculate
 * also needs the name set through setPName, so calculateScore fails before setPName is called.
 */
package com.talnotia.klaklokgame.osyeut;

import java.util.Vector;

public class Player {
	private Vector<String> card = new Vector<String>();
	private String pName;
	public static final int NUM = 4;
	private boolean isOs = false;

	public void addCard(String cName) {
		card.add(cName);
	}

	public Vector<String> getCard() {
		return card;
	}

	public void setPName(String name) {
		pName = name;
	}

	public String getPName() {
		return pName;
	}

	public void setIsOs(boolean isOS) {
		isOs = isOS;
	}

	public boolean getIsOs() {
		return isOs;
	}

	public int calculateScore() {
		int total = 0;
		// Two cards: points are the rank sum mod 10 with 10 to 13 counting 0; 9 scores 20000 and 8
		// scores 10000, e.g. H4 and S5 give 9, so 20000.
		if (card.size() == 2) {
			total = calculate(pName) == 9 ? 20000 : calculate(pName) == 8 ? 10000
					: calculate(pName);
		} else if (card.size() == 3) {
			// Three aces are checked before three of a kind, which they would also match, so they
			// score 5000 rather than 4000.
			if (card.get(0).substring(1).equalsIgnoreCase("1")
					&& card.get(1).substring(1).equalsIgnoreCase("1")
					&& card.get(2).substring(1).equalsIgnoreCase("1")) {
				total = 5000;// 5 khmai
			} else if (card.get(0).substring(1)
					.equalsIgnoreCase(card.get(1).substring(1))
					&& card.get(1).substring(1)
							.equalsIgnoreCase(card.get(2).substring(1))) {
				total = 4000;// 4 yel
			} else if (Integer.parseInt(card.get(0).substring(1)) > 10
					&& Integer.parseInt(card.get(1).substring(1)) > 10
					&& Integer.parseInt(card.get(2).substring(1)) > 10) {
				total = 3000;
			} else {
				// E.g. D7, C9 and H12 give 7 + 9 + 0 = 16, so 6.
				total = calculate(pName);
			}
		} else {
			total = 0;// 0 point
		}

		return total;
	}

	private int calculate(String name) {
		// player names must be "Player" followed by a number
		Integer.parseInt(name.replace("Player", ""));
		int total = 0;
		for (int i = 0; i < card.size(); i++) {
			int c = Integer.parseInt(card.get(i).substring(1));
			if (c >= 10) {
				c = 0;
			}

			total += c;
		}

		return total % 10;
	}

}
