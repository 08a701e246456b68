/*
 * Maps an array of RepSaleDtls onto repurchase_row views for a list; ArrayAdapter keeps the array
 * and serves getItem, and getView only fills in the three texts.
 */
package com.lannorel.android.Repurchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannorel.android.R;

/**
 * Rows of the repurchase list: bill number, date and net amount.
 */
public class RepurchaseAdapter extends ArrayAdapter<RepSaleDtls> {

    private LayoutInflater mInflater;

    public RepurchaseAdapter(Context context, RepSaleDtls[] objects) {
        super(context, R.layout.repurchase_row, objects);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself; parent is given only for
            // layout parameters.
            convertView = mInflater.inflate(R.layout.repurchase_row, parent, false);
        }
        // A recycled row still shows its earlier bill, so every field is set on each call.
        RepSaleDtls bill = getItem(position);
        ((TextView) convertView.findViewById(R.id.repurchase_billno)).setText(bill.getBillNo());
        ((TextView) convertView.findViewById(R.id.repurchase_billdate)).setText(bill.getBillDate());
        ((TextView) convertView.findViewById(R.id.repurchase_netamt)).setText(bill.getNetAmt());
        return convertView;
    }
}
