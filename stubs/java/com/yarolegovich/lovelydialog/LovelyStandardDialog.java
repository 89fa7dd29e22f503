// Stand-in for lovely-dialog (no registry serves it): a message with up to two buttons; a button
// runs its listener, if any, and closes the dialog.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Wraps an Android AlertDialog whose buttons run their listener, if any, and then close it. The
 * ButtonLayout argument is ignored here, unlike lovely-dialog, which uses it to choose how the
 * buttons are laid out.
 */
public class LovelyStandardDialog extends TopBandDialog<LovelyStandardDialog> {
    /**
     * Buttons side by side, the one layout there is.
     */
    public enum ButtonLayout { HORIZONTAL }

    private int buttonsColorRes;

    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        super(context);
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        buttonsColorRes = colorRes;
        return this;
    }

    public LovelyStandardDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, clicked(listener));
        return this;
    }

    public LovelyStandardDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, clicked(listener));
        return this;
    }

    private static DialogInterface.OnClickListener clicked(View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }

    @Override
    public AlertDialog show() {
        AlertDialog dialog = super.show();
        if (buttonsColorRes != 0) {
            int color = ContextCompat.getColor(context, buttonsColorRes);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
        }
        return dialog;
    }
}
