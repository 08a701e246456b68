package com.lannorel.android.PaymentStatement;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Rows of the NSDtls array of the statement. No row layout yet: rows show toString().
 */
public class NextSaleAdapter extends ArrayAdapter<NSDtls> {

    public NextSaleAdapter(Context context, NSDtls[] objects) {
        super(context, android.R.layout.simple_list_item_1, objects != null ? objects : new NSDtls[0]);
    }
}
