/*
 * Pairs an image value with a money amount; the constructor takes image first, then money.
 */
package com.talnotia.klaklokgame;

public class GridItem {
    public int money, image;

    public GridItem(int image, int money) {
        this.money = money;
        this.image = image;
    }

}
