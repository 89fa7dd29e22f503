/*
 * Plays MainActivity through Device as a player would. Grid taps place the stake on a cell and
 * lower the balance shown in the title, and the open button spins three wheels whose stopped faces
 * decide which cells win. Results are read back from the cells, the wheels, the latest alert
 * dialog and the saved preferences. Taps and clicks go through helpers that wait 10 ms afterwards,
 * so the main looper runs what they post before the assertions.
 */
package com.talnotia.klaklokgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.GridView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import talnotia.com.kode4ulib.KUtils;
import talnotia.com.wheel.WheelView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three wheel ids; the spin test counts how often each face index 0 to 5 appears across
     * them.
     */
    private static final int[] SLOTS = {R.id.slot_1, R.id.slot_2, R.id.slot_3};
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can move the activity through pause, stop and destroy and check what each step
     * saves.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity game;

    private void start() throws Exception {
        controller = Device.start(new Intent(context, MainActivity.class));
        game = controller.get();
    }

    private String title() {
        return game.getTitle().toString();
    }

    private GridView grid() {
        return game.findViewById(R.id.gridView);
    }

    /**
     * Takes the grid's child at the cell index, which matches the adapter position only while the
     * first cell is on screen.
     */
    private void tap(int cell) {
        grid().performItemClick(grid().getChildAt(cell), cell, 0);
        Device.wait(10);
    }

    private String cellText(int cell) {
        return ((TextView) grid().getChildAt(cell).findViewById(R.id.itemText)).getText().toString();
    }

    private int cellColor(int cell) {
        return ((CardView) grid().getChildAt(cell)).getCardBackgroundColor().getDefaultColor();
    }

    private WheelView wheel(int id) {
        return game.findViewById(id);
    }

    private AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Opens the stake dialog from bSetting and picks a row; later taps stake that row's amount.
     */
    private void chooseStake(int row) {
        Device.click(game.findViewById(R.id.bSetting));
        shadowOf(dialog()).clickOnItem(row);
        Device.wait(10);
    }

    @Test
    public void balanceStartsRestoresTopsUpAndIsSaved() throws Exception {
        start();
        assertEquals("\uD83D\uDCB0 10,000", title());
        // One tap at the default stake of 100 leaves 9,900, saved under "money" on pause and under
        // "score" once destroyed.
        tap(0);
        controller.pause();
        assertEquals("9900", KUtils.getString(context, "money"));
        controller.stop().destroy();
        assertEquals("9900", KUtils.getString(context, "score"));

        KUtils.saveString(context, "money", "1234567");
        start();
        assertEquals("\uD83D\uDCB0 1,234,567", title());

        // A saved balance of 0 is topped up to 500 on the next start, while a positive one such as
        // 1,234,567 is kept.
        KUtils.saveString(context, "money", "0");
        start();
        assertEquals("\uD83D\uDCB0 500", title());
    }

    @Test
    public void tapMovesStakeOntoCell() throws Exception {
        start();
        // Taps add up: 100 + 100 = 200 on cell 2, balance 10,000 − 200 = 9,800.
        tap(2);
        tap(2);
        assertEquals("200", cellText(2));
        assertEquals("0", cellText(1));
        assertEquals("\uD83D\uDCB0 9,800", title());
    }

    @Test
    public void stakeChoiceSetsStakeForLaterTaps() throws Exception {
        start();
        tap(0);
        // Row 3 is 5,000: cell 0 keeps its 100 and the balance falls to 10,000 − 100 − 5,000 =
        // 4,900.
        chooseStake(3);
        tap(1);
        assertEquals("100", cellText(0));
        assertEquals("5000", cellText(1));
        assertEquals("\uD83D\uDCB0 4,900", title());
    }

    @Test
    public void spinScoresTheFacesTheWheelsStopOnAndNextOpenClears() throws Exception {
        start();
        for (int cell = 0; cell < 6; cell++) {
            tap(cell);
        }
        // Held to check that pressing open ends the player loaded before it.
        MediaPlayer load = game.mediaPlayer;
        Device.click(game.findViewById(R.id.bOpen));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(load).getState());
        // A tap during the spin is refused, so cell 0 stays at 100.
        tap(0);
        assertEquals("100", cellText(0));
        Device.wait(2500);

        int[] shown = new int[6];
        for (int slot : SLOTS) {
            shown[wheel(slot).getCurrentItem()]++;
        }
        // Each face shown n times pays 100 × (n + 1): faces 2, 2 and 5 give 300 + 200 = 500, a
        // balance of 9,400 + 500 = 9,900. Shown faces turn green, the rest red.
        int win = 0;
        for (int face = 0; face < 6; face++) {
            win += shown[face] == 0 ? 0 : 100 * (shown[face] + 1);
            assertEquals(Color.parseColor(shown[face] == 0 ? "#F44336" : "#4CAF50"), cellColor(face));
        }
        AlertDialog result = dialog();
        // Row 0 of the result dialog is the total staked, 6 × 100; row 1 is the winnings.
        assertEquals(600, ((DonationOption) result.getListView().getAdapter().getItem(0)).amount);
        assertEquals(win, ((DonationOption) result.getListView().getAdapter().getItem(1)).amount);
        assertEquals("\uD83D\uDCB0 " + game.format(9400 + win), title());

        MediaPlayer shake = game.mediaPlayer;
        // The second press clears every cell to 0 and its colour, keeps the balance, and lets
        // staking resume.
        Device.click(game.findViewById(R.id.bOpen));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(shake).getState());
        for (int cell = 0; cell < 6; cell++) {
            assertEquals("0", cellText(cell));
            assertEquals(Color.parseColor("#fafafa"), cellColor(cell));
        }
        assertEquals("\uD83D\uDCB0 " + game.format(9400 + win), title());
        tap(5);
        assertEquals("100", cellText(5));
    }

    @Test
    public void wheelsStayOnTheSixFacesAndWrap() throws Exception {
        start();
        for (int slot : SLOTS) {
            assertTrue(wheel(slot).getCurrentItem() >= 0 && wheel(slot).getCurrentItem() < 6);
        }
        WheelView wheel = wheel(R.id.slot_1);
        // Wraps on the cyclic wheel: (−1 % 6 + 6) % 6 = 5.
        wheel.setCurrentItem(-1);
        assertEquals(5, wheel.getCurrentItem());
        // 76 items from face 5 ends on (5 + 76) % 6 = 3.
        wheel.scroll(6 * 12 + 4, 2000);
        Device.wait(2500);
        assertEquals(3, wheel.getCurrentItem());
    }

    @Test
    public void wheelsStartedTogetherStopApart() throws Exception {
        start();
        boolean apart = false;
        // Up to ten spins, since one spin may stop all three wheels alike by chance; passes once
        // any spin stops them apart.
        for (int spin = 0; spin < 10 && !apart; spin++) {
            for (int slot : SLOTS) {
                wheel(slot).setCurrentItem(0);
            }
            Device.click(game.findViewById(R.id.bOpen));
            Device.wait(2500);
            apart = wheel(R.id.slot_1).getCurrentItem() != wheel(R.id.slot_2).getCurrentItem()
                    || wheel(R.id.slot_1).getCurrentItem() != wheel(R.id.slot_3).getCurrentItem();
            Device.click(game.findViewById(R.id.bOpen));
        }
        assertTrue(apart);
    }

    @Test
    public void watchAdsCreditsTwentyThousand() throws Exception {
        start();
        chooseStake(5);
        // With the row 5 stake, a tap puts nothing on cell 0 and opens a dialog whose positive
        // button credits 20,000: 10,000 + 20,000 = 30,000.
        tap(0);
        Device.click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("\uD83D\uDCB0 30,000", title());
        assertEquals("0", cellText(0));

        shadowOf(game).clickMenuItem(R.id.m_morecoin);
        Device.click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("\uD83D\uDCB0 50,000", title());
    }

    @Test
    public void leaderboardShowsTheBalanceSubmittedOnPause() throws Exception {
        start();
        tap(0);
        controller.pause();
        // The reset button starts the leaderboard screen with the 9,900 submitted on pause.
        Device.click(game.findViewById(R.id.bReset));
        Intent leaderboard = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, leaderboard.getAction());
        assertEquals(game.getString(R.string.leaderboard_id), leaderboard.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        assertEquals(9900, leaderboard.getLongExtra(LeaderboardsClient.EXTRA_SCORE, -1));
    }

    @Test
    public void signInIsCheckedAtStartAndAskedFor() throws Exception {
        start();
        Device.wait(10);
        // The toast is read only after a second start, once the first start's sign-in work has
        // run.
        start();
        Device.wait(10);
        assertEquals("authenticated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheApp() throws Exception {
        start();
        // The About dialog uses the library's layout, so its name view is found by the library's R
        // id.
        shadowOf(game).clickMenuItem(R.id.m_about);
        TextView name = dialog().findViewById(talnotia.com.kode4ulib.R.id.tvAppName);
        assertEquals("Kla Klok", name.getText().toString());
    }
}
