/*
 * Binds each NSDtls to a nextsale_row view, showing its serial number, date and code number as
 * labelled text. A null array is swapped for an empty one, so the list shows no rows and
 * ArrayAdapter never gets null. Row views are recycled with a ViewHolder stored as the view tag,
 * so the three findViewById lookups run only when a row is first inflated.
 */
package com.lannorel.android.PaymentStatement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannorel.android.R;

/**
 * Rows of the NSDtls array of the statement, one nextsale_row each: the date and the code.
 */
public class NextSaleAdapter extends ArrayAdapter<NSDtls> {

    public NextSaleAdapter(Context context, NSDtls[] objects) {
        super(context, R.layout.nextsale_row, objects != null ? objects : new NSDtls[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.nextsale_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.SrNo3 = (TextView) convertView.findViewById(R.id.nextsale_srno);
            viewHolder.CalDate = (TextView) convertView.findViewById(R.id.nextsale_caldate);
            viewHolder.codeno = (TextView) convertView.findViewById(R.id.nextsale_codeno);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries the holder that was attached when it was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NSDtls nsDtls = getItem(position);
        // String concatenation prints a null field as "null" after its label.
        viewHolder.SrNo3.setText("Sr. No. " + nsDtls.getSrNo3());
        viewHolder.CalDate.setText("Date: " + nsDtls.getCalDate());
        viewHolder.codeno.setText("Code No: " + nsDtls.getCodeno());
        return convertView;
    }

    /**
     * Caches the three text views of one row.
     */
    private class ViewHolder {
        private TextView SrNo3, CalDate, codeno;
    }
}
