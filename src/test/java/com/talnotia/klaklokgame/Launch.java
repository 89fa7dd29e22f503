package com.talnotia.klaklokgame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches the app as a device would and leaves under target/ a picture of
 * the first screen and, after a tap on English, one of the game.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Activity first = Device.launch();
        Device.wait(1000);
        Device.screenshot(first, "target/start.png");
        System.out.println("Launched " + first.getLocalClassName() + ": target/start.png");

        first.findViewById(R.id.lEnglish).performClick();
        Activity game = Device.follow(first);
        Device.wait(3000);
        Device.screenshot(game, "target/main.png");
        System.out.println("Tapped English, " + game.getLocalClassName() + ": target/main.png, title " + game.getTitle());
    }
}
