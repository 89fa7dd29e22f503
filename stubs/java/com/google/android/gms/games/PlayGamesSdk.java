// Stand-in for Google Play Games v2 (no registry serves it): no Play Games service runs here.
package com.google.android.gms.games;

import android.content.Context;

public class PlayGamesSdk {
    public static void initialize(Context context) {
    }
}
