/*
 * Checks the card helpers outside any activity. A Deck deals its codes, a Player scores the cards
 * added to it, PrintCard maps a code to its drawable, Khmer switches labels on its static isEn
 * flag, and Background tiles an image over a layout.
 */
package com.talnotia.klaklokgame.osyeut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import com.talnotia.klaklokgame.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardHelpersTest {

    /**
     * Builds a one-player hand from the codes in the order given and returns its calculateScore
     * result.
     */
    private static int score(String... cards) {
        Player player = new Player();
        player.setPName("Player1");
        for (String card : cards) {
            player.addCard(card);
        }
        return player.calculateScore();
    }

    @Test
    public void deckDealsFiftyTwoDistinctCodes() {
        Deck deck = new Deck();
        deck.print();
        Set<String> dealt = new HashSet<>();
        for (int i = 0; i < 52; i++) {
            String card = deck.getCard();
            // A code is a suit letter H, D, C or S followed by a rank from 1 to 13.
            assertTrue(card, card.matches("[HDCS]([1-9]|1[0-3])"));
            dealt.add(card);
        }
        assertEquals(52, dealt.size());
        // A 53rd draw throws, so callers must not draw past 52.
        assertThrows(ArrayIndexOutOfBoundsException.class, deck::getCard);
    }

    @Test
    public void handsScoreByTheirRules() {
        // Worked scores: 4 + 5 gives 20,000 and 3 + 5 gives 10,000; three aces give 5,000, three
        // sevens 4,000, and ranks 11, 12, 13 give 3,000. 12 + 7 scores 7, 7 + 13 + 9 scores 6, and
        // one card or four cards score 0.
        assertEquals(20000, score("H4", "D5"));
        assertEquals(10000, score("S3", "C5"));
        assertEquals(7, score("H12", "D7"));
        assertEquals(5000, score("H1", "D1", "S1"));
        assertEquals(4000, score("H7", "D7", "S7"));
        assertEquals(3000, score("H11", "D12", "S13"));
        assertEquals(6, score("H7", "S13", "D9"));
        assertEquals(0, score("H9"));
        assertEquals(0, score("H1", "H2", "H3", "H4"));
    }

    @Test
    public void cardCodesMapToTheirSuitImages() {
        assertEquals(R.drawable.c5, PrintCard.printImage("C5"));
        // Lower-case suit letters are accepted; an unknown suit or a rank past 13 falls back to
        // c1.
        assertEquals(R.drawable.s13, PrintCard.printImage("s13"));
        assertEquals(R.drawable.d1, PrintCard.printImage("D1"));
        assertEquals(R.drawable.h10, PrintCard.printImage("H10"));
        assertEquals(R.drawable.c1, PrintCard.printImage("X3"));
        assertEquals(R.drawable.c1, PrintCard.printImage("H14"));
    }

    @Test
    public void labelsFollowTheLanguage() {
        // isEn is static, so it holds for every later caller until set again.
        Khmer.isEn = true;
        assertEquals("Balance:", Khmer.MONEY());
        Khmer.isEn = false;
        assertEquals("ប្រាក់ :", Khmer.MONEY());
    }

    @Test
    public void backgroundTilesTheBgImage() {
        Context context = RuntimeEnvironment.getApplication();
        RelativeLayout layout = new RelativeLayout(context);
        new Background(layout, context);
        BitmapDrawable background = (BitmapDrawable) layout.getBackground();
        assertEquals(Shader.TileMode.REPEAT, background.getTileModeX());
        assertEquals(Shader.TileMode.REPEAT, background.getTileModeY());
    }
}
