/*
 * Tiles the bg drawable across the given layout as its background; the constructor does all the
 * work and keeps no state.
 */
package com.talnotia.klaklokgame.osyeut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import com.talnotia.klaklokgame.R;

public class Background{
    public Background(RelativeLayout layout,Context c){
        Bitmap loadedImage = BitmapFactory.decodeResource(c.getResources(), R.drawable.bg);
        BitmapDrawable bgBD = new BitmapDrawable(c.getResources(), loadedImage);
        // REPEAT on both axes tiles the bitmap across the whole layout instead of stretching one
        // copy.
        bgBD.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        layout.setBackground(bgBD);
    }
}
