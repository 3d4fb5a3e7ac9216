/*
 * Binds two parallel arrays, names and drawable ids, into list rows. It reuses the platform's
 * one-line text row and adds the matching icon at its start, so the two arrays must line up index
 * for index.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Drawer menu: a row per item, its name with its icon beside it.
 */
public class MenuAdapter extends ArrayAdapter<String> {
    private final int[] icons;

    public MenuAdapter(Context context, String[] names, int[] icons) {
        super(context, android.R.layout.simple_list_item_1, names);
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a lone TextView. The row may be a recycled
        // convertView, so the icon is set again on every bind.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // icons needs at least as many entries as names, or this index throws; an id of 0 here
        // leaves the row with no icon.
        row.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
        return row;
    }
}
