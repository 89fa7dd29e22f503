/*
 * Runs a betting round over six faces shown both as grid cells and as faces on three slot wheels.
 * The player picks a stake from the settings dialog and taps cells to place it. The open button
 * then spins the wheels, and when a wheel stops, updateStatus pays out, colours the cells and
 * shows a result dialog. The next tap on the open button clears the board for a new round. The
 * `state` field gates every step. The balance lives in `algorithm.money`: onCreate loads it
 * through KUtils, and onPause saves it and submits it to the Play Games leaderboard.
 */
package com.talnotia.klaklokgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.yarolegovich.lovelydialog.LovelyChoiceDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import talnotia.com.kode4ulib.KUtils;
import talnotia.com.kode4ulib.TalnoTiaMainV2020;
import talnotia.com.wheel.OnWheelChangedListener;
import talnotia.com.wheel.OnWheelScrollListener;
import talnotia.com.wheel.WheelView;
import talnotia.com.wheel.widget.adapters.AbstractWheelAdapter;

/**
 * Listeners share the round's state through fields. `state` gates input, `algorithm` holds the
 * balance, the stake per tap and the six per-face stakes, and `list` holds the items the grid
 * adapter draws.
 */
public class MainActivity extends TalnoTiaMainV2020 {
    //region Variables
    private static final String SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_LEADERBOARD_UI = 9004;
    private static final int RC_UNUSED = 5001;

    private GoogleSignInClient mGoogleSignInClient;
    private LeaderboardsClient mLeaderboardsClient;
    private PlayersClient mPlayersClient;

    private String greetingMsg = "Welcome, ";
    private boolean greetingDisplayed;
    MediaPlayer mediaPlayer;

    ArrayList<GridItem> list;
    GridView gridView;
    MyGridViewAdapter adapter;
    KlaKlokAlgorithm algorithm;
    STATE state;
    /**
     * The cycle is BETTING, then FINISH on the open tap, then START when updateStatus pays out,
     * then BETTING again on the next open tap through resetGame.
     */
    enum STATE { START,BETTING, FINISH};
    Button bOpen;
    ImageButton bLeaderboard,bSetting;
    Animation spinner;
    Typeface khmer;
    Animation shake;


    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Incremented once each time the wheels are spun.
     */
    int adscount=1;

    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the AndroidX result API requires; the leaderboard screen is launched through it.
     */
    ActivityResultLauncher<Intent> leaderboardLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                }
            });
    //end region

    //region Wheels
    private boolean wheelScrolled = false;


    /**
     * Shared by all three wheels. Each wheel's scroll end calls updateStatus, which is the only
     * path from a spin to a payout.
     */
    OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
            wheelScrolled = true;
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            wheelScrolled = false;

            updateStatus();
        }

    };

    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (!wheelScrolled) {

            }
        }
    };
    //end region

    InterstitialAd interstitial;
    //region Init
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The ads SDK is set up here, before the interstitial load near the end of this method.
        MobileAds.initialize(this);

        PlayGamesSdk.initialize(this);


        // The Khmer typeface from assets, applied to the open button further down.
        khmer = Typeface.createFromAsset(getAssets(),"khmer.ttf");

        algorithm = new KlaKlokAlgorithm();
        // Rounds begin in BETTING so grid taps are accepted straight away.
        state = STATE.BETTING;
        Log.d("main",KUtils.getString(this, "money"));
        // An empty stored string, meaning nothing saved yet, gives 10000; otherwise the saved text
        // is parsed, so "2500" gives 2500.
        algorithm.money = "".equals(KUtils.getString(this, "money")) ? 10000 : Integer.parseInt(KUtils.getString(this, "money"));
        // A saved balance of exactly 0 becomes 500; any other value is kept.
        algorithm.money = algorithm.money == 0 ? 500 : algorithm.money;
        list = new ArrayList<>();

        // This order fixes face indexes 0 to 5 and matches the `items` array in
        // SlotMachineAdapter, so a wheel's current item indexes the same grid cell and the same
        // `betMoney` slot.
        list.add(new GridItem(R.drawable.kla2,0));
        list.add(new GridItem(R.drawable.klok2,0));
        list.add(new GridItem(R.drawable.morn2,0));
        list.add(new GridItem(R.drawable.pakong2,0));
        list.add(new GridItem(R.drawable.kdam2,0));
        list.add(new GridItem(R.drawable.trey2,0));

        //Load Animation for GridLayout (Rows & Columns)
        Animation animation  = AnimationUtils.loadAnimation(this, R.anim.gridanimation);

        //Implement GridLayout Animation
        GridLayoutAnimationController gridLayoutAnimationController = new
                GridLayoutAnimationController(animation, 0.25f, 0.25f);

        gridView = findViewById(R.id.gridView);
        adapter = new MyGridViewAdapter(this, list);
        gridView.setAdapter(adapter);

        // `position` is the cell index 0 to 5 and is used directly as the `betMoney` index.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Taps in FINISH or START are ignored, so stakes cannot change while the wheels
                 // spin or while a result is on screen.
                 if(state==STATE.BETTING) {
                     // Each tap stakes one `bet` and takes it off the balance at once. With a bet
                     // of 100, three taps on cell 2 make `betMoney[2]` 300 and lower the balance
                     // by 300. With a balance of 300 and a bet of 500, the tap is refused and the
                     // dialog appears.
                     if(algorithm.money>=algorithm.bet) {
                        algorithm.betMoney[position] += algorithm.bet;
                        algorithm.money -= algorithm.bet;
                        ((GridItem)gridView.getAdapter().getItem(position)).money = algorithm.betMoney[position];
                        adapter.notifyDataSetChanged();
                        setTitle("\uD83D\uDCB0 " + format(algorithm.money));
                     }
                     else
                     {
                         if(algorithm.money<2000){
                             new LovelyStandardDialog(MainActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                     .setTopColorRes(R.color.colorPrimary)
                                     .setButtonsColorRes(R.color.colorAccent)
                                     .setIcon(R.drawable.info)
                                     .setTitle("Sorry. Not Enough Money")
                                     .setMessage("Watch Ads to get 20000$ more.")
                                     .setNegativeButton("OK បិទ", null)
                                     .setPositiveButton("Watch Ads", new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             // The 20000 is credited whether or not an ad was
                                             // loaded and shown. `interstitial` stays null until
                                             // the load callback sets it.
                                             if (interstitial != null)
                                                 interstitial.show(MainActivity.this);
                                             algorithm.money +=20000;
                                             setTitle("\uD83D\uDCB0 " + format(algorithm.money));
                                             Toast.makeText(MainActivity.this,"Add 20000$",Toast.LENGTH_SHORT).show();
                                         }
                                     })
                                     .show();
                         }
                         else {
                             new LovelyStandardDialog(MainActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                     .setTopColorRes(R.color.colorPrimary)
                                     .setButtonsColorRes(R.color.colorAccent)
                                     .setIcon(R.drawable.info)
                                     .setTitle("Sorry. Not Enough Money")
                                     .setMessage("Watch Ads to get 20000$ more.")
                                     .setNegativeButton("OK បិទ", null)
                                     .setPositiveButton("Watch Ads", new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             if (interstitial != null)
                                                 interstitial.show(MainActivity.this);
                                             algorithm.money +=20000;
                                             setTitle("\uD83D\uDCB0 " + format(algorithm.money));
                                             Toast.makeText(MainActivity.this,"Add 20000$",Toast.LENGTH_SHORT).show();
                                         }
                                     })
                                     .show();
                         }
                     }

                }
            }
        });

        //Set Layout Animation on GridView
        gridView.setLayoutAnimation(gridLayoutAnimationController);

        // Each sound gets a new MediaPlayer; the open-button handler releases the previous one
        // before creating the next.
        mediaPlayer= MediaPlayer.create(this,R.raw.load);
        mediaPlayer.start();
        bOpen = findViewById(R.id.bOpen);
        bLeaderboard = findViewById(R.id.bReset);
        bSetting = findViewById(R.id.bSetting);

        bOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.out.println("state: "+state);

                // START is reached only after a payout, so this tap clears the finished board and
                // returns to BETTING.
                if(state==STATE.START) {
                    mediaPlayer.release();
                    mediaPlayer= MediaPlayer.create(MainActivity.this,R.raw.open);
                    mediaPlayer.start();
                    resetGame();
                }
                else if(state==STATE.BETTING){
                    // State moves to FINISH at once, so more taps do nothing until a wheel stops
                    // and updateStatus sets START.
                    mixWheel(R.id.slot_1);
                    mixWheel(R.id.slot_2);
                    mixWheel(R.id.slot_3);
                    state = STATE.FINISH;
                    mediaPlayer.release();
                    mediaPlayer= MediaPlayer.create(MainActivity.this,R.raw.shake);
                    mediaPlayer.start();
                    adscount++;
                }
            }
        });

        bLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLeaderBoard();
            }
        });


        bSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local `adapter` shadows the grid adapter field inside this listener.
                DonationAdapter adapter = new DonationAdapter(MainActivity.this, loadDonationOptions());

                LovelyChoiceDialog dialog = new LovelyChoiceDialog(MainActivity.this);
                dialog.setTopColorRes(R.color.colorAccent)
                        .setTitle("លុយចាក់ Bet Money")
                        .setIcon(R.drawable.cash)
                        .setItems(adapter, new LovelyChoiceDialog.OnItemSelectedListener<DonationOption>() {
                            @Override
                            public void onItemSelected(int position, DonationOption item) {
                                // The chosen amount becomes the stake each later grid tap adds;
                                // stakes already placed are unchanged.
                                if (algorithm != null)
                                    algorithm.bet = item.amount;
                            }
                        })
                        .show();

            }
        });

        spinner  = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.firstitem);

        // Wheels get their adapters and listeners here, before any spin can happen.
        initWheel(R.id.slot_1);
        initWheel(R.id.slot_2);
        initWheel(R.id.slot_3);

        setTitle("\uD83D\uDCB0 " + format(algorithm.money));

        bOpen.setTypeface(khmer);

        shake  = AnimationUtils.loadAnimation(this, R.anim.shake);

        GamesSignInClient gamesSignInClient = PlayGames.getGamesSignInClient(MainActivity.this);

        // The completion listener runs once the authentication check finishes. Leaderboard calls
        // in updateScore and showLeaderBoard go through the same Play Games client.
        gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> {
            boolean isAuthenticated =
                    (task.isSuccessful() && task.getResult().isAuthenticated());

            if (isAuthenticated) {
                // Continue with Play Games Services
                toast("authenticated");
            } else {
                // Not signed in yet: ask the player to sign in
                toast("not authenticated");
                // Not authenticated, so an interactive sign-in is requested.
                gamesSignInClient.signIn();
            }
        });

        loadAsync(1);



        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads one interstitial. The callback stores it in `interstitial`, or leaves null on
        // failure, and the watch-ads buttons read it.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitial reference will be null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        Log.i("Carousel", "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("Carousel", loadAdError.toString());
                        interstitial = null;
                    }
                });


    }

    public void toast(String msg)
    {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    //end Region

    //region redefine functions
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the greeting prefix followed by the name, and records that it was shown.
     */
    private void welcomeMessage(String name) {
        Toast.makeText(this, greetingMsg + name, Toast.LENGTH_SHORT).show();
        greetingDisplayed = true;
    }

    public void updateScore(long score)
    {
        // Submits the current balance as the score to the leaderboard whose id comes from a string
        // resource; called from onPause.
        PlayGames.getLeaderboardsClient(MainActivity.this).submitScore(getString(R.string.leaderboard_id), score);
    }

    public void showLeaderBoard()
    {
        // The leaderboard intent is fetched asynchronously and launched only in the success
        // listener; a failed fetch launches nothing.
        PlayGames.getLeaderboardsClient(this)
                .getLeaderboardIntent(getString(R.string.leaderboard_id))
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        leaderboardLauncher.launch(intent);
                    }
                });
    }

    private void onDisconnected() {
        // Drops both client references.
        mLeaderboardsClient = null;
        mPlayersClient = null;
    }


    private void handleException(Exception e, String details) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            apiException.getStatusCode();
        }

        // Shows a fixed "error" message for any exception passed in.
        new AlertDialog.Builder(this)
                .setMessage("error")
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }



    public void showResult(int bet,int win)
    {

        // DonationOption and DonationAdapter are reused as a two-row display of the total staked
        // and the total paid back. Selecting a row does nothing, and the dialog can be cancelled.
        List<DonationOption> options = new ArrayList<>();
        options.add(new DonationOption(bet, "លុយចាក់ Bet"));
        options.add(new DonationOption(win, "លុយឈ្នះ Win"));

        DonationAdapter adapter = new DonationAdapter(MainActivity.this, options);

        LovelyChoiceDialog dialog = new LovelyChoiceDialog(MainActivity.this);
        dialog.setTopColorRes(R.color.colorPrimary)
                .setTitle("លទ្ធផល Result")
                .setIcon(R.drawable.cash)
                .setItems(adapter, new LovelyChoiceDialog.OnItemSelectedListener<DonationOption>() {
                    @Override
                    public void onItemSelected(int position, DonationOption item) {

                    }
                })
                .setCancelable(true)
                .show();
    }


    public String format(int money)
    {
        // Groups thousands with commas, so 12345 becomes "12,345".
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(money);
    }


    private List<DonationOption> loadDonationOptions() {
        // Each option's amount is what the bSetting listener stores in `algorithm.bet`; the label
        // is display text only.
        List<DonationOption> options = new ArrayList<>();
        options.add(new DonationOption(100,"100 ដុល្លារ"));
        options.add(new DonationOption(500,"500 ដុល្លារ"));
        options.add(new DonationOption(1000,"1000 ដុល្លារ"));
        options.add(new DonationOption(5000,"5000 ដុល្លារ"));
        options.add(new DonationOption(10000,"10000 ដុល្លារ"));
        options.add(new DonationOption(50000,"50000 ដុល្លារ"));
        return options;
    }
    //endregion

    //region Game
    private void resetGame() {

        // resetGame sums whatever is still in `betMoney`, credits it back, and zeroes the stakes,
        // cell amounts and colours. After updateStatus has cleared `betMoney`, that sum is 0, so
        // in the normal flow only the display is reset.
        bOpen.setBackground(ContextCompat.getDrawable(this, R.drawable.button));
        int newmoney =0;
        // The bound 6 must equal the number of grid items and the length of `betMoney`.
        for(int i=0;i<6;i++) {
            newmoney+=algorithm.betMoney[i];
            algorithm.betMoney[i]= 0;
            ((GridItem)gridView.getAdapter().getItem(i)).money = 0;
            // Restores the default card and text colours that updateStatus overwrote.
            updateColor(i,"#fafafa","#FF4081");
        }
        algorithm.money += newmoney;
        setTitle("\uD83D\uDCB0 " + format(algorithm.money));
        adapter.notifyDataSetChanged();
        state = STATE.BETTING;
    }



    public void updateColor(int i,String bg,String fg)
    {
        // getChildAt counts the grid's current child views, so index i maps to cell i only while
        // all six cells are laid out starting from cell 0.
        CardView cv = (CardView) gridView.getChildAt(i);
        cv.setCardBackgroundColor(Color.parseColor(bg));
        TextView text = cv.findViewById(R.id.itemText);
        text.setTextColor(Color.parseColor(fg));

    }



    private void updateStatus() {

        // Called at each wheel's scroll end, but it acts only in FINISH and ends by setting START,
        // so it pays out once per spin.
        if(state==STATE.FINISH) {
            System.out.println("spin1: " + getWheel(R.id.slot_1).getCurrentItem());

            System.out.println("spin2: " + getWheel(R.id.slot_2).getCurrentItem());

            System.out.println("spin3: " + getWheel(R.id.slot_3).getCurrentItem());

            // Counts how many wheels show each face. Wheels stopping on 2, 2 and 4 give data[2] =
            // 2 and data[4] = 1.
            int[] data = {0, 0, 0, 0, 0, 0};
            data[getWheel(R.id.slot_1).getCurrentItem()]++;
            data[getWheel(R.id.slot_2).getCurrentItem()]++;
            data[getWheel(R.id.slot_3).getCurrentItem()]++;

            int[] results = {0, 0, 0, 0, 0, 0};

            int sumbetmoney = 0;
            int sumwinmoney = 0;
            for (int i = 0; i < 6; i++) {
                // A face shown n times pays the stake times n+1. With 100 on face 2 (n=2) the
                // result is 300, with 100 on face 4 (n=1) it is 200, and a face not shown pays 0.
                // Stakes already left the balance at tap time, so 300 is a net gain of 200.
                if (data[i] != 0) data[i] += 1;

                sumbetmoney += algorithm.betMoney[i];
                results[i] = algorithm.betMoney[i] * data[i];
                sumwinmoney += results[i];

            }

            // The dialog gets the total staked and the total paid back, both from this loop.
            showResult(sumbetmoney, sumwinmoney);
            algorithm.money += sumwinmoney;
            setTitle("\uD83D\uDCB0 " + format(algorithm.money));

            // The new background marks that the next open tap starts a fresh round.
            bOpen.setBackground(ContextCompat.getDrawable(this, R.drawable.saderm));

            // Every staked cell is painted red first, then the checks below repaint winning staked
            // cells green, so this order matters.
            for (int i = 0; i < 6; i++) {
                if (algorithm.betMoney[i] != 0)
                    updateColor(i, "#F44336", "#ffffff");
            }

            // A face shown on two or three wheels is repainted green each time, with the same
            // result.
            if (algorithm.betMoney[getWheel(R.id.slot_1).getCurrentItem()] != 0) {
                updateColor(getWheel(R.id.slot_1).getCurrentItem(), "#4CAF50", "#ffffff");
            }

            if (algorithm.betMoney[getWheel(R.id.slot_2).getCurrentItem()] != 0) {
                updateColor(getWheel(R.id.slot_2).getCurrentItem(), "#4CAF50", "#ffffff");
            }

            if (algorithm.betMoney[getWheel(R.id.slot_3).getCurrentItem()] != 0) {
                updateColor(getWheel(R.id.slot_3).getCurrentItem(), "#4CAF50", "#ffffff");
            }

            // Clear the bets only after the winning cells have been highlighted
            for (int i = 0; i < 6; i++) {
                algorithm.betMoney[i] = 0;
            }

            // Cell items still hold their stake amounts here, so cells keep showing the stakes
            // until resetGame zeroes them.
            adapter.notifyDataSetChanged();
            state = STATE.START;
        }
    }
    //endregion

    //region Wheel
    private void initWheel(int id) {
        // Each wheel gets its own adapter with its own bitmap cache.
        WheelView wheel = getWheel(id);
        wheel.setViewAdapter(new SlotMachineAdapter(this));
        // The start index is a random number from 0 to 9.
        wheel.setCurrentItem((int)(Math.random() * 10));
        wheel.addChangingListener(changedListener);
        wheel.addScrollingListener(scrolledListener);
        // The wheel is set to cyclic, and the scrolls in mixWheel move it up to 179 steps.
        wheel.setCyclic(true);
        wheel.setEnabled(false);
    }

    private WheelView getWheel(int id) {
        return findViewById(id);
    }


    private boolean test() {

            // Returns true only when slot 2 and slot 3 both show the same face as slot 1.
            int selectedItem = getWheel(R.id.slot_1).getCurrentItem();

            return  testWheelValue(R.id.slot_2, selectedItem) &&
                        testWheelValue(R.id.slot_3, selectedItem);

    }

    private boolean testWheelValue(int id, int item) {
        return getWheel(id).getCurrentItem() == item;
    }

    private void mixWheel(int id) {
        // Each call builds its own Random, so the three wheels draw independently.
        WheelView wheel = getWheel(id);

        Random rand = new Random();
        // A random 0..5, drawn for each wheel on its own, is the only part that sets which face
        // the wheel lands on.
        int faces = rand.nextInt(6);

        // Adding whole multiples of six faces, 0 to 29 turns, changes only the spin length. The
        // wheel ends that many faces past where it started, all within the same 2000 ms. For
        // example, 1 + 12*6 = 73 steps lands one face on.
        wheel.scroll(faces + rand.nextInt(30)*6, 2000);
    }

    //endregion

    //region Wheel Adapter
    private class SlotMachineAdapter extends AbstractWheelAdapter {
        /**
         * Tiles are square and sized from the full screen width. A 1080-pixel screen gives
         * (1080-100)/4 = 245 pixels.
         */
        final int IMAGE_WIDTH = (Resources.getSystem().getDisplayMetrics().widthPixels-100)/4 ;
        final int IMAGE_HEIGHT = IMAGE_WIDTH;
        final LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(IMAGE_HEIGHT, IMAGE_HEIGHT);


        /**
         * The same face order as the grid list, so wheel item i is grid cell i.
         */
        private final int items[] = new int[] {
                R.drawable.kla2,
                R.drawable.klok2,
                R.drawable.morn2,
                R.drawable.pakong2,
                R.drawable.kdam2,
                R.drawable.trey2

        };

        private Context context;

        /**
         * Soft references let the scaled bitmaps be reclaimed under memory pressure; getItem
         * reloads any that were cleared.
         */
        private List<SoftReference<Bitmap>> images;

        public SlotMachineAdapter(Context context) {
            this.context = context;
            this.images = new ArrayList<SoftReference<Bitmap>>(items.length);

            for (int id : items) {
                images.add(new SoftReference<Bitmap>(loadImage(id)));
            }
        }


        private Bitmap loadImage(int id) {
            // Decodes the full resource, scales it to the tile size, and recycles the unscaled
            // bitmap.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,IMAGE_WIDTH,IMAGE_HEIGHT,true);
            bitmap.recycle();
            return scaled;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            ImageView img;
            // A recycled view passed in by the wheel is reused instead of creating a new
            // ImageView.
            if (cachedView != null) {
                img = (ImageView) cachedView;
            } else {
                img = new ImageView(context);

            }

            img.setLayoutParams(params);
            Bitmap bmp = images.get(index).get();
            // A cleared soft reference returns null, so the image is decoded again and re-cached
            // at the same index.
            if (bmp == null) {
                bmp = loadImage(items[index]);
                images.set(index, new SoftReference<Bitmap>(bmp));
            }
            img.setImageBitmap(bmp);

            return img;
        }
    }
    //end region

    //region Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each menu id is checked separately, and every selection still falls through to the
        // superclass call at the end.
        if (id == R.id.m_about) {
            KUtils.showAbout(this);
        }
        if(id==R.id.m_morecoin)
        {
            // The same top-up dialog as the low-balance case in the grid click handler: it credits
            // 20000 and shows the ad if one is loaded.
            new LovelyStandardDialog(MainActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.colorPrimary)
                    .setButtonsColorRes(R.color.colorAccent)
                    .setIcon(R.drawable.info)
                    .setTitle("Sorry. Not Enough Money")
                    .setMessage("Watch Ads to get 20000$ more.")
                    .setNegativeButton("OK បិទ", null)
                    .setPositiveButton("Watch Ads", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (interstitial != null)
                                interstitial.show(MainActivity.this);
                            algorithm.money +=20000;
                            setTitle("\uD83D\uDCB0 " + format(algorithm.money));
                            Toast.makeText(MainActivity.this,"Add 20000$",Toast.LENGTH_SHORT).show();
                        }
                    })
                    .show();
        }
        if(id==R.id.m_more_app)
        {
            showMoreApp2018();
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region OnDestroy & onPause
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saved under "score"; onCreate reads the balance from "money", which onPause writes.
        KUtils.saveString(this,"score",""+algorithm.money);
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the current sound when the activity leaves the foreground.
        if(mediaPlayer!=null) mediaPlayer.stop();
        // Written on every pause under the key onCreate reads, so the balance carries into the
        // next launch.
        KUtils.saveString(MainActivity.this,"money",""+algorithm.money);
        // The current balance is sent to the leaderboard on every pause.
        updateScore(algorithm.money);
    }
//endregion
}
