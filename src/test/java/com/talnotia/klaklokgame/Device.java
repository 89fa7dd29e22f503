package com.talnotia.klaklokgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import moreapps.MoreAppsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, as a device would play it: launches activities from their intents, with the
 * more-apps stand-in serving and media info for MediaPlayer, and lets the clock run.
 */
public final class Device {
    private Device() {
    }

    /**
     * Launches what the package manager's launch intent for the app names.
     */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return Device.<Activity>start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
    }

    /**
     * Creates, starts and resumes the activity that intent names.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        MoreAppsServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /**
     * Starts the activity that from asked for last.
     */
    public static Activity follow(Activity from) throws Exception {
        return Device.<Activity>start(shadowOf(from).getNextStartedActivity()).get();
    }

    /**
     * Clicks view and lets what the click posts run.
     */
    public static void click(View view) {
        view.performClick();
        wait(10);
    }

    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Draws a frame of the screen, lets a second pass so that animations that start on the first
     * frame have run, and saves the second frame. Each frame takes the clock's time as its drawing
     * time, as a device's view root does.
     */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 2; frame++) {
            wait(1000);
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
