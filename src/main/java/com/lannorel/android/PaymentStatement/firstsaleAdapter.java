package com.lannorel.android.PaymentStatement;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Rows of the FSDtls array of the statement. No row layout yet: rows show toString().
 */
public class firstsaleAdapter extends ArrayAdapter<FSDtls> {

    public firstsaleAdapter(Context context, FSDtls[] objects) {
        super(context, android.R.layout.simple_list_item_1, objects != null ? objects : new FSDtls[0]);
    }
}
