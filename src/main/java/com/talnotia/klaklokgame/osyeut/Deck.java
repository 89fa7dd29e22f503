/*
 * Builds a 52-card deck of strings like "S12" (suit letter H, D, C or S, then rank 1 to 13),
 * shuffles it once, and deals from the front.
 */
package com.talnotia.klaklokgame.osyeut;

import java.util.Collections;
import java.util.Vector;

public class Deck {
	private Vector<String> deck = new Vector<String>();

	public Deck() {
		for (int x = 0; x < 13; x++) {
			deck.add("H" + (x + 1));
			deck.add("D" + (x + 1));
			deck.add("C" + (x + 1));
			deck.add("S" + (x + 1));
		}

		Collections.shuffle(deck);
	}

	/**
	 * Reads indices 0 to 51, so call it only before any card is dealt.
	 */
	public void print() {
		for (int x = 0; x < 13; x++) {
			System.out.print(deck.get(x * 4 + 0) + "\t");
			System.out.print(deck.get(x * 4 + 1) + "\t");
			System.out.print(deck.get(x * 4 + 2) + "\t");
			System.out.print(deck.get(x * 4 + 3) + "\t");
			System.out.println("");
		}
	}

	/**
	 * Removes and returns the top card; once all 52 are dealt, get(0) throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getCard() {
		String cardName = deck.get(0);
		deck.remove(0);
		return cardName;
	}
}
