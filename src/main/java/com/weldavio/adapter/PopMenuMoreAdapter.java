/*
 * Feeds a pop menu list from a list of PopMenuMoreItem. Rows are recycled, and each one's text and
 * colour are set from its item on every call to getView.
 */
package com.weldavio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldavio.R;
import com.weldavio.widget.pop_menu.PopMenuMoreItem;

import java.util.ArrayList;

/**
 * Rows of the "more" pop menu: the item's text, pink for the chosen one (resId equal to id),
 * black for the rest.
 */
public class PopMenuMoreAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<PopMenuMoreItem> items;

    public PopMenuMoreAdapter(Context context, ArrayList<PopMenuMoreItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PopMenuMoreItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item, so a click listener's id argument is the item's own id
        // rather than its position.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled one is given. A reused row still holds its
        // old text and colour until both are set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.line_pop_select, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.context_tv);
        PopMenuMoreItem item = items.get(position);
        textView.setText(item.getText());
        // Example: an item with id 3 and resId 3 is drawn pink; with resId 5 it is drawn black.
        textView.setTextColor(context.getResources().getColor(
                item.getResId() == item.getId() ? R.color.font_pink : R.color.font_black));
        return convertView;
    }
}
