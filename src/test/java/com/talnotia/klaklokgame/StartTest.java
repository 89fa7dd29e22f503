/*
 * Follows the launch path. With no saved language the launcher opens LanguageScreen; picking Khmer
 * saves "kh" under "lang" and starts MainActivity with the same "lang" extra, which then sets its
 * khmer typeface on the open button. With a language already saved, the launch activity finishes
 * itself and forwards straight to MainActivity.
 */
package com.talnotia.klaklokgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.talnotia.klaklokgame.osyeut.LanguageScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talnotia.com.kode4ulib.KUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsPickerAndPickOpensGame() throws Exception {
        Activity first = Device.launch();
        assertTrue(first instanceof LanguageScreen);
        assertFalse(first.isFinishing());

        first.findViewById(R.id.lKhmer).performClick();
        assertEquals("kh", KUtils.getString(context, "lang"));
        MainActivity game = (MainActivity) Device.follow(first);
        assertEquals("kh", game.getIntent().getStringExtra("lang"));
        assertNotNull(game.khmer);
        assertSame(game.khmer, ((Button) game.findViewById(R.id.bOpen)).getTypeface());
    }

    @Test
    public void savedLanguageGoesStraightToGame() throws Exception {
        KUtils.saveString(context, "lang", "en");
        Activity first = Device.launch();
        // Finishing shows the picker closed itself without waiting for a choice.
        assertTrue(first.isFinishing());
        assertTrue(Device.follow(first) instanceof MainActivity);
    }
}
