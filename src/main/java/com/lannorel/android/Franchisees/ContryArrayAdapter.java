package com.lannorel.android.Franchisees;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter over a String[]; each row is the given layout, a single TextView.
 */
public class ContryArrayAdapter extends ArrayAdapter<String> {

    public ContryArrayAdapter(Context context, int layoutResourceID, String[] items) {
        super(context, layoutResourceID, items);
    }
}
