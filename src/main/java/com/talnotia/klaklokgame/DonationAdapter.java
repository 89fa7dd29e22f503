/*
 * Turns each DonationOption into a list row showing its amount and description. getView reuses the
 * row the list passes back and inflates item_donate_option only when there is none.
 */
package com.talnotia.klaklokgame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of amounts and labels for the stake and result dialogs.
 */
public class DonationAdapter extends ArrayAdapter<DonationOption> {

    public DonationAdapter(Context context, List<DonationOption> options) {
        // Layout id 0 because getView inflates and fills its own rows, so the superclass's default
        // row layout is never used.
        super(context, 0, options);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.item_donate_option, parent, false);
        }
        DonationOption option = getItem(position);
        ((TextView) row.findViewById(R.id.amount)).setText(String.valueOf(option.amount));
        ((TextView) row.findViewById(R.id.description)).setText(option.description);
        return row;
    }
}
