package com.lannorel.android.Inovice;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Lines of the InvDtls array of the invoice. No row layout yet: rows show toString().
 */
public class InoviceDetailsAdapter extends ArrayAdapter<InvDtls> {

    public InoviceDetailsAdapter(Context context, InvDtls[] objects) {
        super(context, android.R.layout.simple_list_item_1, objects != null ? objects : new InvDtls[0]);
    }
}
