package com.lannorel.android.PaymentStatement;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Rows of the PdDtls array of the statement. No row layout yet: rows show toString().
 */
public class paystateadapter extends ArrayAdapter<PdDtls> {

    public paystateadapter(Context context, PdDtls[] objects) {
        super(context, android.R.layout.simple_list_item_1, objects != null ? objects : new PdDtls[0]);
    }
}
