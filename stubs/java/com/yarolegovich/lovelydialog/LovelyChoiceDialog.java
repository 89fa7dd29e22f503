// Stand-in for lovely-dialog (no registry serves it): a list of rows from an adapter; a tapped row
// is handed to the listener and closes the dialog.
package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public class LovelyChoiceDialog extends TopBandDialog<LovelyChoiceDialog> {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    public LovelyChoiceDialog(Context context) {
        super(context);
    }

    public <T> LovelyChoiceDialog setItems(ArrayAdapter<T> adapter, OnItemSelectedListener<T> listener) {
        builder.setAdapter(adapter, (dialog, which) -> listener.onItemSelected(which, adapter.getItem(which)));
        return this;
    }
}
