/*
 * Fetches a JSON list of other apps in the background, then uses it for an update prompt and for a
 * "more apps" dialog shown on back press. onCreate starts MoreAppsTask when a network is up; the
 * task reads the first JSON entry as dialog settings (the slot selector in specific, title, button
 * labels, download icon) and later entries as apps, keeping only those not installed, and takes
 * this app's own update level. onPostExecute swaps in the list and calls forceUpdate. A back press
 * rebuilds the dialog from list and specific, saving the chosen packages in link_selected, which
 * the item click handlers pass to intentToStore.
 */
package talnotia.com.kode4ulib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TalnoTiaMainV2020 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds only apps not yet installed and never the first settings entry. It is empty until a
     * fetch completes, and each finished fetch replaces the whole list rather than adding to it.
     */
    ArrayList<AppItem> list = new ArrayList<>();
    /**
     * One package id per dialog slot, in slot order. The builders overwrite these after picking
     * apps, and showMoreApp writes only the first two, so if building fails early the click
     * handlers use whatever values were last stored.
     */
    String link_selected[] = {"com.talnotia.ektranslatorv2", "com.talnotia.khmerhoroscope2", "talnotia.com.khcnconversation", "talnotia.com.khmersms",};



    /**
     * dialog keeps the most recently built more-apps dialog and forceUpdateDialog keeps the update
     * prompt. Both are cancelled in onDestroy.
     */
    AlertDialog dialog, forceUpdateDialog;
    Typeface Khmer;
    /**
     * Copied from the first JSON entry's app_name and null until a fetch succeeds. A leading "0"
     * selects random slots; any other value is read as "a#b", two pinned list indices.
     */
    String specific;
    /**
     * These four defaults are used until the first JSON entry overwrites them in doInBackground.
     * An empty downloadButtonLink leaves the download icons without a URL.
     */
    String dialogTitle = "More Free apps";
    String leftbutton = "Exit";
    String rightbutton = "Privacy Policy";
    String downloadButtonLink = "";

    /**
     * Set from this app's own entry in the fetched list; forceUpdate only shows a dialog for "1"
     * or "2".
     */
    String updateForceNumber ="0"; //0: no update, 1: soft update, 2: hard update
    /**
     * Opened in a viewer by the positive button of both dialogs.
     */
    String privacypolicy_url = "https://apps.studio.example/moreapp/privacy_policy.php";
    /**
     * Mirrors the persisted boolean "isFirstTime", which defaults to true. Only firstTimeIsGone
     * clears it.
     */
    public boolean isFirstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The persisted flag is read before the fetch starts. When offline, loadAsync does
        // nothing, so list stays empty and specific stays null.
        isFirstTime = KUtils.getBoolean(this, "isFirstTime", true);
        loadAsync(1);
    }
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Android calls this overload only for activities declared with persistableMode
        // persistAcrossReboots; onCreate(Bundle) reads the saved flag in every case.
        isFirstTime = KUtils.getBoolean(this, "isFirstTime", true);
        System.out.println("firsttime; " + isFirstTime);
    }

    /**
     * Saves false through the application context and updates the field, so later onCreate calls
     * read false.
     */
    public void firstTimeIsGone(){
        KUtils.saveBoolean(getApplicationContext(), "isFirstTime", false);
        isFirstTime = false;
    }

    /**
     * Runs nothing when offline. Each call starts its own task, and every task that finishes
     * replaces list and rebuilds the update prompt.
     */
    public void loadAsync(int version){
        if(internetAvailable()) {
            new MoreAppsTask(version).execute();
        }
    }

    /**
     * Cancelling here keeps the dialog windows from staying attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(dialog != null){
            dialog.cancel();
        }
        if(forceUpdateDialog != null){
            forceUpdateDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns false when no active network is reported. Otherwise it is true while that network is
     * connected or connecting.
     */
    public boolean internetAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnectedOrConnecting();
    }

    /**
     * Does the same check as the instance method but works with any Context, so callers need no
     * activity.
     */
    public static boolean internetAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnectedOrConnecting();
    }

    /**
     * "1" shows a cancelable prompt with both buttons, and "2" shows a non-cancelable prompt with
     * only the update button. "0" or any other value builds the dialog without showing it.
     * Example: "2" skips the negative button and calls setCancelable(false), so back and outside
     * taps cannot close it.
     */
    public void forceUpdate(String forceNumber) {
        // Each finished fetch calls this, so an earlier prompt gives way to the new one.
        if(forceUpdateDialog != null) forceUpdateDialog.dismiss();
        forceUpdateDialog = new AlertDialog.Builder(TalnoTiaMainV2020.this).create();
        forceUpdateDialog.setTitle("Update Available");
        forceUpdateDialog.setMessage("ចុច Update ដើម្បីទាញយកជំនាន់ថ្មី");

        // The two-argument setButton sets the positive button. It opens the store listing for this
        // app's own package.
        forceUpdateDialog.setButton("អាប់ដេត - Update",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        intentToStore(getApplicationContext().getPackageName());
                    }
                });
        // The "later" button is added for every level except "2". Its listener is empty, so
        // tapping it only closes the prompt.
        if(!forceNumber.equalsIgnoreCase("2")){
            forceUpdateDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "ពេលក្រោយ",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
            });
        }
        if(forceNumber.equalsIgnoreCase("1")){
            forceUpdateDialog.setCancelable(true);
            forceUpdateDialog.show();
        }else if(forceNumber.equalsIgnoreCase("2")){
            forceUpdateDialog.setCancelable(false);
            forceUpdateDialog.show();
        }else if(forceNumber.equalsIgnoreCase("0")){
            // no update
        }
    }

    /**
     * super is not called, so back does not finish the activity directly. The dialog's negative
     * button finishes it, and so does LoadMoreApp2018 when offline.
     */
    @Override
    public void onBackPressed() {
        showMoreApp2018();
    }


    /**
     * Inflates a fresh four-slot view on each call and replaces dialog, but does not show it. When
     * offline it finishes the activity and leaves dialog as it was.
     */
    public void LoadMoreApp2018(){
        if(internetAvailable()) {
            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myView = factory.inflate(R.layout.moreapp2020, null);
            // The typeface is loaded from assets on every call and applied to all four name
            // labels.
            Khmer = Typeface.createFromAsset(getAssets(),"khmer.ttf");
            SmartImageView iv1 = myView.findViewById(R.id.iv1);
            SmartImageView iv2 = myView.findViewById(R.id.iv2);
            SmartImageView iv3 = myView.findViewById(R.id.iv3);
            SmartImageView iv4 = myView.findViewById(R.id.iv4);
            SmartImageView ivDownload1 = myView.findViewById(R.id.ivDownload1);
            SmartImageView ivDownload2 = myView.findViewById(R.id.ivDownload2);
            SmartImageView ivDownload3 = myView.findViewById(R.id.ivDownload3);
            SmartImageView ivDownload4 = myView.findViewById(R.id.ivDownload4);
            // All four download icons share the one image URL taken from the first JSON entry.
            ivDownload1.setImageUrl(downloadButtonLink);
            ivDownload2.setImageUrl(downloadButtonLink);
            ivDownload3.setImageUrl(downloadButtonLink);
            ivDownload4.setImageUrl(downloadButtonLink);
            TextView tvName1 = myView.findViewById(R.id.tvName);
            TextView tvName2 = myView.findViewById(R.id.tvName2);
            TextView tvName3 = myView.findViewById(R.id.tvName3);
            TextView tvName4 = myView.findViewById(R.id.tvName4);
            tvName1.setTypeface(Khmer);
            tvName2.setTypeface(Khmer);
            tvName3.setTypeface(Khmer);
            tvName4.setTypeface(Khmer);
            RelativeLayout itemOne = myView.findViewById(R.id.itemOne);
            RelativeLayout itemTwo = myView.findViewById(R.id.itemTwo);
            RelativeLayout itemThree = myView.findViewById(R.id.itemThree);
            RelativeLayout itemFour = myView.findViewById(R.id.itemFour);

            int Result1;
            int Result2;
            int Result3;
            int Result4;
            try {
                // "0..." picks random apps, otherwise "a#b" pins the first two list indices
                int specificParseIntValue = Integer.parseInt(specific.substring(0,1));
                if(specificParseIntValue == 0){
                    // Every index is shuffled in, then the first is taken and removed, four times
                    // over. This gives four distinct random indices when list has at least four
                    // apps; fewer makes get(0) throw, and the catch below handles it.
                    ArrayList<Integer> selectedList = new ArrayList<>();
                    for(int i = 0; i<list.size(); i++) {
                        selectedList.add(i);
                    }
                    Collections.shuffle(selectedList);
                    Result1 = selectedList.get(0);
                    selectedList.remove(0);
                    Collections.shuffle(selectedList);
                    Result2 = selectedList.get(0);
                    selectedList.remove(0);
                    Collections.shuffle(selectedList);
                    Result3 = selectedList.get(0);
                    selectedList.remove(0);
                    Collections.shuffle(selectedList);
                    Result4 = selectedList.get(0);
                    selectedList.remove(0);
                    iv1.setImageUrl(list.get(Result1).appimg);
                    iv2.setImageUrl(list.get(Result2).appimg);
                    iv3.setImageUrl(list.get(Result3).appimg);
                    iv4.setImageUrl(list.get(Result4).appimg);

                    tvName1.setText(list.get(Result1).apptitle);
                    tvName2.setText(list.get(Result2).apptitle);
                    tvName3.setText(list.get(Result3).apptitle);
                    tvName4.setText(list.get(Result4).apptitle);

                    // Links are written last, so if any earlier step throws, the click handlers
                    // keep the previous links.
                    link_selected[0] = list.get(Result1).applink;
                    link_selected[1] = list.get(Result2).applink;
                    link_selected[2] = list.get(Result3).applink;
                    link_selected[3] = list.get(Result4).applink;
                }else {
                    // These indices count positions in the filtered list. The same pair can name
                    // different apps on devices that have different apps installed.
                    Result1 = Integer.parseInt(specific.substring(0,specific.indexOf("#")));
                    Result2 = Integer.parseInt(specific.substring(specific.indexOf("#")+1, specific.length()));
                    // The two remaining slots are drawn only from indices other than the pinned
                    // pair, so at least two more apps must be in the list.
                    ArrayList<Integer> selectedList = new ArrayList<>();
                    for(int i = 0; i<list.size(); i++) {
                        if(i != Result1 && i != Result2){
                            selectedList.add(i);
                        }
                    }
                    Collections.shuffle(selectedList);
                    Result3 = selectedList.get(0);
                    selectedList.remove(0);
                    Collections.shuffle(selectedList);
                    Result4 = selectedList.get(0);
                    selectedList.remove(0);

                    System.out.println("image: " + list.get(Result1).appimg);
                    iv1.setImageUrl(list.get(Result1).appimg);
                    iv2.setImageUrl(list.get(Result2).appimg);
                    iv3.setImageUrl(list.get(Result3).appimg);
                    iv4.setImageUrl(list.get(Result4).appimg);

                    tvName1.setText(list.get(Result1).apptitle);
                    tvName2.setText(list.get(Result2).apptitle);
                    tvName3.setText(list.get(Result3).apptitle);
                    tvName4.setText(list.get(Result4).apptitle);

                    link_selected[0] = list.get(Result1).applink;
                    link_selected[1] = list.get(Result2).applink;
                    link_selected[2] = list.get(Result3).applink;
                    link_selected[3] = list.get(Result4).applink;
                }
            } catch (Exception e) {
                log(e.toString());
            }

            // Each handler reads link_selected when it is clicked, not when the dialog is built,
            // so a later rebuild changes where existing handlers go.
            itemOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToStore(link_selected[0]);
                }
            });
            itemTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToStore(link_selected[1]);
                }
            });
            itemThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToStore(link_selected[2]);
                }
            });
            itemFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToStore(link_selected[3]);
                }
            });
            // Buttons are set on the created dialog. An exception from a missing URL viewer is
            // caught and printed, and it does not close the activity.
            dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(dialogTitle);

            dialog.setButton(rightbutton,
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacypolicy_url)));
                            }catch (Exception e){
                                System.out.println(e.toString());
                            }
                        }
                    });

            // This button is the only path on the back-press flow that finishes the activity while
            // online.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, leftbutton,
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            dialog.setView(myView);
        }else{
            finish();
        }
    }

    /**
     * The null check covers a first back press while offline, when no dialog has been built yet.
     */
    public void showMoreApp2018(){
        LoadMoreApp2018();
        if(dialog != null){
            dialog.show();
        }
    }

    /**
     * A two-slot variant that uses the moreapp layout. It builds the dialog and shows it at once,
     * and when offline it finishes the activity.
     */
    public void showMoreApp() {
        if(internetAvailable()) {
            LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myView = factory.inflate(R.layout.moreapp, null);
            Khmer = Typeface.createFromAsset(getAssets(),"khmer.ttf");
            SmartImageView iv1 = myView.findViewById(R.id.iv1);
            SmartImageView iv2 = myView.findViewById(R.id.iv2);
            SmartImageView ivDownload1 = myView.findViewById(R.id.ivDownload1);
            SmartImageView ivDownload2 = myView.findViewById(R.id.ivDownload2);
            TextView tvName1 = myView.findViewById(R.id.tvName);
            TextView tvName2 = myView.findViewById(R.id.tvName2);
            tvName1.setTypeface(Khmer);
            tvName2.setTypeface(Khmer);
            RelativeLayout itemOne = myView.findViewById(R.id.itemOne);
            RelativeLayout itemTwo = myView.findViewById(R.id.itemTwo);

            // Result2 is redrawn until it differs from Result1. The size > 1 guard stops the loop
            // on a one-app list, where both slots show the same app. An empty list makes
            // nextInt(0) throw, and the catch below handles it.
            Random r = new Random();
            int Result1;
            int Result2;
            try {
                int specificParseIntValue = Integer.parseInt(specific.substring(0,1));
                if(specificParseIntValue == 0){
                    Result1 = r.nextInt(list.size());
                    Result2 = r.nextInt(list.size());
                    while(Result2 == Result1 && list.size() > 1){
                        Result2 = r.nextInt(list.size());
                    }
                    iv1.setImageUrl(list.get(Result1).appimg);
                    iv2.setImageUrl(list.get(Result2).appimg);

                    tvName1.setText(list.get(Result1).apptitle);
                    tvName2.setText(list.get(Result2).apptitle);

                    link_selected[0] = list.get(Result1).applink;
                    link_selected[1] = list.get(Result2).applink;
                }else {
                    // Both slots are pinned with no randomness. Example: "0#1" would have taken
                    // the random branch, but "2#5" shows list entries 2 and 5.
                    Result1 = Integer.parseInt(specific.substring(0,specific.indexOf("#")));
                    Result2 = Integer.parseInt(specific.substring(specific.indexOf("#")+1, specific.length()));

                    iv1.setImageUrl(list.get(Result1).appimg);
                    iv2.setImageUrl(list.get(Result2).appimg);

                    tvName1.setText(list.get(Result1).apptitle);
                    tvName2.setText(list.get(Result2).apptitle);

                    link_selected[0] = list.get(Result1).applink;
                    link_selected[1] = list.get(Result2).applink;
                }
            } catch (Exception e) {
                log(e.toString());
            }

            itemOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToStore(link_selected[0]);
                }
            });
            itemTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToStore(link_selected[1]);
                }
            });
            dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(dialogTitle);

            dialog.setButton(rightbutton,
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                System.out.println("privacy policy: " + privacypolicy_url);
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacypolicy_url)));
                            }catch (Exception e){
                                System.out.println(e.toString());
                            }
                        }
                    });

            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, leftbutton,
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            dialog.setView(myView);
            dialog.show();
        }else{
            finish();
        }
    }

    /**
     * Fills the dialog fields off the UI thread and then list on it. A back press before it
     * completes sees the field defaults.
     */
    private class MoreAppsTask extends AsyncTask<Void, Void, Void> {
        private int versionNumber;
        /**
         * Each task gets its own list, so tasks running at the same time never write into the list
         * the dialogs are reading.
         */
        private ArrayList<AppItem> loaded = new ArrayList<>();
        public MoreAppsTask(int version) {
            versionNumber = version;
        }
        @Override
        protected Void doInBackground(Void... params) {
            try
            {
                // Adds the "_en" suffix to the endpoint only when the saved "lang" string is
                // exactly "en"; any other value gives the default endpoint.
                String lang = ((KUtils.getString(TalnoTiaMainV2020.this, "lang").contentEquals("en"))?"_en":"");
                String jsonString = JsonUtils.getJSONString("https://apps.studio.example/moreapp/old/android"+lang+".php");
                System.out.println("more app link: " + "https://apps.studio.example/moreapp/old/android"+lang+".php");

                JSONObject jsonObject = new JSONObject(jsonString);
                // Each entry must have all six string keys. A missing key throws and stops the
                // loop, but entries read before it stay in loaded and are still published.
                JSONArray jArr = jsonObject.getJSONArray("ONLINE_MP3");

                for(int i =0; i < jArr.length(); i++)
                {
                    JSONObject obj = jArr.getJSONObject(i);

                    String appName = obj.getString("app_name");
                    String appImg = obj.getString("app_img");
                    String appPackage = obj.getString("app_package");
                    String appForceUpdate = obj.getString("app_force_update");
                    String appVersionCode = obj.getString("app_version_code");
                    String appPrivacy = obj.getString("app_privacy");

                    // Only spaces are encoded as %20 so the image loader gets a usable URL. No
                    // other characters are escaped.
                    appImg = appImg.replaceAll(" ", "%20");
                    // The settings entry reuses the app fields. app_name becomes specific,
                    // app_privacy becomes the title, app_package the left button, app_version_code
                    // the right button and app_img the download icon. These fields are written on
                    // the background thread.
                    if(i == 0){ // first entry holds the dialog settings
                        specific =  appName;
                        dialogTitle =  appPrivacy;
                        leftbutton =  appPackage;
                        rightbutton =  appVersionCode;
                        downloadButtonLink =  appImg;
                    }else{
                        // this app's own entry carries its update level
                        if(appPackage.equals(getPackageName())) updateForceNumber = appForceUpdate;
                        //check installed app
                        if(!KUtils.isAppInstalled(getApplicationContext(), appPackage)){
                            // Collected apart and handed to list on the UI thread, so a load
                            // replaces the list instead of appending to it.
                            loaded.add(new AppItem(appName, appImg, appPackage, appForceUpdate, appVersionCode,
                                    appPrivacy));
                        }
                    }
                }
            }
            catch (JSONException e)
            {
                // Errors are only printed. onPostExecute still runs, publishing any partial list
                // and the update level read so far.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the UI thread, so list is swapped there. forceUpdate is called on every
         * completion, even for "0", which only replaces the prompt without showing it.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            list = loaded;
            forceUpdate(updateForceNumber);
        }
    }

    /**
     * Logs at error level, using the simple class name as the tag.
     */
    public void log(String string)
    {
        Log.e(TalnoTiaMainV2020.class.getSimpleName(), string);
    }

    /**
     * Used for Market Intent actions
     */
    public void intentToStore(String applicationId){
        // If no app handles the market scheme, startActivity throws. The catch then opens the same
        // package on the web store page.
        String link = "market://details?id=" + applicationId;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link)));
        }catch (Exception e){
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + applicationId)));
        }
    }

    /**
     * The switch has no cases, so clicks routed to the activity as listener do nothing.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {

        }
    }
}
