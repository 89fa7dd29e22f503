/*
 * Checks TalnoTiaMainV2020's more-apps, update and first-time features through MainActivity, which
 * is assigned to that type. Each test saves a language and starts the game while the more-apps
 * server that Device starts is serving. It then lets the background fetches finish, so the app
 * list, the pinned slots in specific and the update level are filled in before any dialog opens.
 * Rows and buttons are checked by the intents they start.
 */
package talnotia.com.kode4ulib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotia.klaklokgame.Device;
import com.talnotia.klaklokgame.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TalnoTiaMainV2020Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private TalnoTiaMainV2020 activity;

    /**
     * Starts the game with a saved language and lets its more-apps fetches from the stand-in end.
     */
    private void start(String lang) throws Exception {
        // Saved before start so the activity reads the language while it is created.
        KUtils.saveString(context, "lang", lang);
        // Must be installed before start so the AsyncTask fetches queue instead of running. runAll
        // then runs them, and idling the main looper delivers their results to the activity.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity = Device.<MainActivity>start(new Intent(context, MainActivity.class)).get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (AppItem app : activity.list) {
            titles.add(app.apptitle);
        }
        return titles;
    }

    private String nextUri() {
        // The data URI of the last activity started, a store or policy link.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void moreAppsShowFourAppsFromTheServer() throws Exception {
        start("en");
        assertTrue(titles().contains("Khmer SMS"));
        // No title appears twice in the list.
        assertEquals(new HashSet<>(titles()).size(), titles().size());
        activity.onBackPressed();
        assertTrue(dialog().isShowing());
        for (int name : new int[] {R.id.tvName, R.id.tvName2, R.id.tvName3, R.id.tvName4}) {
            assertTrue(titles().contains(text(name)));
        }
        ImageView icon = dialog().findViewById(R.id.iv1);
        // The icon arrives after the text, so this polls up to 500 times, sleeping 10 ms of real
        // time and running 10 ms of looper time each round.
        for (int tries = 0; icon.getDrawable() == null && tries < 500; tries++) {
            Thread.sleep(10);
            Device.wait(10);
        }
        assertNotNull(icon.getDrawable());

        Device.click(dialog().findViewById(R.id.itemThree));
        // The third row opens the store page of link_selected[2]; the indexes follow the row
        // order.
        assertEquals("market://details?id=" + activity.link_selected[2], nextUri());
        Device.click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(activity.privacypolicy_url, nextUri());

        shadowOf(activity).clickMenuItem(com.talnotia.klaklokgame.R.id.m_more_app);
        Device.click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstEntrySetsTheDialogAndInstalledAppsAreLeftOut() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "talnotia.com.khmersms";
        // An installed app is left out of the list, as is this app's own package.
        shadowOf(context.getPackageManager()).installPackage(installed);
        start("kh");
        // After a "kh" start, specific is "0", and titles and dialog labels are in Khmer.
        assertEquals("0", activity.specific);
        assertFalse(activity.list.isEmpty());
        for (AppItem app : activity.list) {
            assertFalse(app.applink.equals("talnotia.com.khmersms") || app.applink.equals(context.getPackageName()));
        }
        assertTrue(titles().contains("ប្រតិទិន"));

        activity.showMoreApp2018();
        assertEquals("ចាកចេញ", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("គោលការណ៍ឯកជនភាព", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("កម្មវិធីឥតគិតថ្លៃ", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void pinnedSlotsShowTheNamedApps() throws Exception {
        start("en");
        // "1#3" puts list entries 1 and 3 in the first two slots, so link_selected[1] holds entry
        // 3's package.
        activity.specific = "1#3";
        activity.showMoreApp2018();
        assertEquals(activity.list.get(1).apptitle, text(R.id.tvName));
        assertEquals(activity.list.get(3).apptitle, text(R.id.tvName2));
        assertEquals(activity.list.get(3).applink, activity.link_selected[1]);
    }

    @Test
    public void twoSlotVariantShowsTwoApps() throws Exception {
        start("en");
        // The two-row variant; its second row opens link_selected[1].
        activity.showMoreApp();
        assertTrue(titles().contains(text(R.id.tvName)));
        assertTrue(titles().contains(text(R.id.tvName2)));
        Device.click(dialog().findViewById(R.id.itemTwo));
        assertEquals("market://details?id=" + activity.link_selected[1], nextUri());
    }

    @Test
    public void withoutNetworkMoreAppsFinishesTheActivity() throws Exception {
        start("en");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(activity.internetAvailable());
        // With no active network both checks report false, and back press finishes without showing
        // any dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(activity.internetAvailable());
        assertFalse(TalnoTiaMainV2020.internetAvailable(context));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(dialog());
    }

    @Test
    public void forceUpdatePromptsByLevel() throws Exception {
        start("en");
        // Level "0" shows nothing, "1" a cancelable prompt with a dismiss button, and "2" one that
        // cannot be cancelled and has no dismiss button.
        activity.forceUpdate("0");
        assertNull(dialog());

        activity.forceUpdate("1");
        assertTrue(dialog().isShowing());
        assertTrue(shadowOf(dialog()).isCancelable());
        assertEquals(View.VISIBLE, dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        activity.forceUpdate("2");
        assertFalse(shadowOf(dialog()).isCancelable());
        assertEquals(View.GONE, dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        Device.click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=" + context.getPackageName(), nextUri());

        // the server marks this app's own entry for a hard update
        String served = System.getProperty("moreapps.data");
        // A temporary copy of apps.json with force_update "2" put before this app's package field,
        // read through moreapps.data for one start.
        Path data = Files.createTempDirectory("moreapps");
        Files.writeString(data.resolve("apps.json"), Files.readString(Paths.get(served, "apps.json"))
                .replace("\"package\": \"" + context.getPackageName() + "\",", "\"force_update\": \"2\", \"package\": \"" + context.getPackageName() + "\","));
        System.setProperty("moreapps.data", data.toString());
        // Drops earlier dialogs so the count below sees only those from the second start.
        ShadowDialog.reset();
        try {
            start("en");
        } finally {
            // Restored in finally so later tests read the original data even if start fails.
            System.setProperty("moreapps.data", served);
        }
        assertTrue(activity.forceUpdateDialog.isShowing());
        assertFalse(shadowOf(activity.forceUpdateDialog).isCancelable());
        // Exactly one dialog is showing: the hard-update prompt.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void firstTimeFlagIsGoneForGood() throws Exception {
        start("en");
        assertTrue(activity.isFirstTime);
        // firstTimeIsGone clears the field and saves "isFirstTime" as false, so the next start
        // reads false.
        activity.firstTimeIsGone();
        assertFalse(activity.isFirstTime);
        assertFalse(KUtils.getBoolean(context, "isFirstTime", true));
        start("en");
        assertFalse(activity.isFirstTime);
    }
}
