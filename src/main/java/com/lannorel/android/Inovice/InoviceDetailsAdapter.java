/*
 * Binds each invoice line to one row view, reusing a recycled row when one is given and inflating
 * a new one only when none is.
 */
package com.lannorel.android.Inovice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannorel.android.R;

/**
 * Lines of the InvDtls array of the invoice: product, quantity and rate, amount, and tax.
 */
public class InoviceDetailsAdapter extends ArrayAdapter<InvDtls> {

    private LayoutInflater mInflater;

    public InoviceDetailsAdapter(Context context, InvDtls[] objects) {
        // Replaces a null array with an empty one, since ArrayAdapter wraps the array in a list
        // and cannot take null, so an invoice without lines shows an empty list.
        super(context, R.layout.invoice_details_row, objects != null ? objects : new InvDtls[0]);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When convertView is not null it is a recycled row of the same layout, so only its texts
        // need replacing.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.invoice_details_row, parent, false);
        }
        // Builds texts such as "2 x 150" and "Tax 5%: 7.50" from the string fields exactly as
        // received, without number formatting.
        InvDtls line = getItem(position);
        ((TextView) convertView.findViewById(R.id.invoice_prodname)).setText(line.getProdName());
        ((TextView) convertView.findViewById(R.id.invoice_qty_rate)).setText(line.getQty() + " x " + line.getRate());
        ((TextView) convertView.findViewById(R.id.invoice_amount)).setText(line.getAmount());
        ((TextView) convertView.findViewById(R.id.invoice_tax)).setText("Tax " + line.getTaxPer() + "%: " + line.getTaxAmt());
        return convertView;
    }
}
