package com.talnotia.klaklokgame;

/**
 * One row of a choice dialog: an amount and its label.
 */
public class DonationOption {
    public int amount;
    public String description;

    public DonationOption(int amount, String description) {
        this.amount = amount;
        this.description = description;
    }
}
