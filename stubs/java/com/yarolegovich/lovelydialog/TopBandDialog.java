// Stand-in for lovely-dialog (no registry serves it): the part both of its dialogs share, an
// Android AlertDialog under a top band in a chosen colour with an icon and a title.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds an Android AlertDialog whose custom title is a padded row holding an icon and white text
 * on a colour band. Each setter returns the subclass through self(), so calls can be chained.
 */
abstract class TopBandDialog<D extends TopBandDialog<D>> {
    protected final Context context;
    protected final AlertDialog.Builder builder;
    private final LinearLayout top;
    private final ImageView icon;
    private final TextView title;

    TopBandDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(24, 0, 0, 0);
        top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(32, 32, 32, 32);
        top.addView(icon);
        top.addView(title);
        builder.setCustomTitle(top);
    }

    @SuppressWarnings("unchecked")
    private D self() {
        return (D) this;
    }

    public D setTopColorRes(int colorRes) {
        top.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return self();
    }

    public D setIcon(int iconRes) {
        icon.setImageResource(iconRes);
        return self();
    }

    public D setTitle(String text) {
        title.setText(text);
        return self();
    }

    public D setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return self();
    }

    public AlertDialog show() {
        return builder.show();
    }
}
