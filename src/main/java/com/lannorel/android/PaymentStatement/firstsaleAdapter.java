/*
 * Binds each FSDtls to a firstsale_row view. The three left/right pairs are merged into single
 * lines printed as "L / R", for paid points, ratio paid and carry forward. A null array becomes an
 * empty list. Rows are recycled with a ViewHolder kept as the view tag, so view lookups happen
 * once per inflated row. FirstSalesActivity uses it with a one-row array.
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
 * Rows of the FSDtls array of the statement, one firstsale_row each: the left and right points
 * paid, their ratio, the carry forward, the sets and the amount.
 */
public class firstsaleAdapter extends ArrayAdapter<FSDtls> {

    public firstsaleAdapter(Context context, FSDtls[] objects) {
        // A null array is swapped for an empty one, so the list shows no rows.
        super(context, R.layout.firstsale_row, objects != null ? objects : new FSDtls[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing parent with false takes the layout params from the ListView without
            // attaching the row; the ListView attaches the view itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.firstsale_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.SrNo2 = (TextView) convertView.findViewById(R.id.firstsale_srno);
            viewHolder.CalDate = (TextView) convertView.findViewById(R.id.firstsale_caldate);
            viewHolder.PaidPt = (TextView) convertView.findViewById(R.id.firstsale_paidpt);
            viewHolder.RatioPaidPt = (TextView) convertView.findViewById(R.id.firstsale_ratiopaidpt);
            viewHolder.Cf = (TextView) convertView.findViewById(R.id.firstsale_cf);
            viewHolder.Sets = (TextView) convertView.findViewById(R.id.firstsale_sets);
            viewHolder.Amt = (TextView) convertView.findViewById(R.id.firstsale_amt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FSDtls fsDtls = getItem(position);
        viewHolder.SrNo2.setText("Sr. No. " + fsDtls.getSrNo2());
        viewHolder.CalDate.setText("Date: " + fsDtls.getCalDate());
        // For example, PaidLPt "3" and PaidRPt "5" give "Paid Points L/R: 3 / 5". A null value
        // prints as "null".
        viewHolder.PaidPt.setText("Paid Points L/R: " + fsDtls.getPaidLPt() + " / " + fsDtls.getPaidRPt());
        viewHolder.RatioPaidPt.setText("Ratio Paid L/R: " + fsDtls.getRatioPaidLPt() + " / " + fsDtls.getRatioPaidRPt());
        viewHolder.Cf.setText("Carry Forward L/R: " + fsDtls.getBLCf() + " / " + fsDtls.getBRCf());
        viewHolder.Sets.setText("Sets: " + fsDtls.getSets());
        viewHolder.Amt.setText("Amount: " + fsDtls.getAmt());
        return convertView;
    }

    /**
     * Seven views for ten fields, because each of the three pairs shares one view.
     */
    private class ViewHolder {
        private TextView SrNo2, CalDate, PaidPt, RatioPaidPt, Cf, Sets, Amt;
    }
}
