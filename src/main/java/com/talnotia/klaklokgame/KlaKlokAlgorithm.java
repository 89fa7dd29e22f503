/*
 * Holds public, mutable starting values: money 10000, bet 100, and six betMoney entries at zero.
 */
package com.talnotia.klaklokgame;

public class KlaKlokAlgorithm {

    public int money = 10000;
    public int bet = 100;
    public int[] betMoney = {0, 0, 0, 0, 0, 0};
}
