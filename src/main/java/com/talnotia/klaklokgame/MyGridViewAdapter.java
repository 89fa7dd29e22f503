/*
 * Feeds a grid with GridItem entries, showing each entry's money value as text and its image
 * resource. getView inflates grid_item only when no recycled view arrives, caching the two child
 * views in a holder stored as the row's tag so reuse skips the lookups.
 */
package com.talnotia.klaklokgame;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MyGridViewAdapter extends BaseAdapter {

    // Items shown in the grid
    private ArrayList<GridItem> list;
    // Constructor
    public MyGridViewAdapter(Context c,ArrayList<GridItem> lst){
        mContext = c;
        list = lst;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        View grid;
        if(convertView==null) {
            // The context passed to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

            grid = inflater.inflate(R.layout.grid_item, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.textViewItem = grid.findViewById(R.id.itemText);
            viewHolder.imageViewItem = grid.findViewById(R.id.itemImage);
            grid.setTag(viewHolder);
        }else{

            grid = convertView;
            viewHolder = (ViewHolderItem) grid.getTag();
        }

        // Concatenation turns the money value into text, so 500 is shown as "500".
        viewHolder.textViewItem.setText(list.get(position).money+"");
        // The tag is rewritten on every bind, so a recycled view always carries its current
        // position.
        viewHolder.textViewItem.setTag(position);
        viewHolder.imageViewItem.setImageResource(list.get(position).image);

        return grid;
    }

    static class ViewHolderItem {
        TextView textViewItem;
        ImageView imageViewItem;
    }
    private Context mContext;
}
