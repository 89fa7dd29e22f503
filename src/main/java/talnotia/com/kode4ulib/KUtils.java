package talnotia.com.kode4ulib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shared helpers: one preference store for the whole app, the installed-app check and the About
 * dialog.
 */
public class KUtils {
    private static final String PREFERENCES = "kode4ulib";

    /**
     * The application's store, so every Context passed reads and writes the same values.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing is saved under key.
     */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows the app's icon and name in a dialog.
     */
    public static void showAbout(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.about, null);
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(R.drawable.icon);
        ((TextView) view.findViewById(R.id.tvAppName)).setText(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
