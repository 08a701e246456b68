/*
 * Binds each PdDtls to a paystate_row view, writing nine labelled values: serial number, cheque
 * number, bank, cheque date, amount, TDS, service charge, product deduction and cheque amount.
 * PaymentDetailActivity in the PaymentSummary package also uses it for the PdDtls array of its
 * reply. A null array yields an empty list, not a failure.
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
 * Rows of the PdDtls array of the statement, one paystate_row each: the cheque, its amount and
 * deductions.
 */
public class paystateadapter extends ArrayAdapter<PdDtls> {

    public paystateadapter(Context context, PdDtls[] objects) {
        // A null array is replaced by an empty PdDtls array before it reaches ArrayAdapter.
        super(context, R.layout.paystate_row, objects != null ? objects : new PdDtls[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; its ViewHolder is the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.paystate_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.SrNo1 = (TextView) convertView.findViewById(R.id.paystate_srno);
            viewHolder.chkno = (TextView) convertView.findViewById(R.id.paystate_chkno);
            viewHolder.bank = (TextView) convertView.findViewById(R.id.paystate_bank);
            viewHolder.chkDate = (TextView) convertView.findViewById(R.id.paystate_chkdate);
            viewHolder.Amount = (TextView) convertView.findViewById(R.id.paystate_amount);
            viewHolder.TDS = (TextView) convertView.findViewById(R.id.paystate_tds);
            viewHolder.Sc = (TextView) convertView.findViewById(R.id.paystate_sc);
            viewHolder.ProdDed = (TextView) convertView.findViewById(R.id.paystate_proded);
            viewHolder.chkamt = (TextView) convertView.findViewById(R.id.paystate_chkamt);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already has its holder attached as its tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Values are shown exactly as received, with no number or date formatting. A null value
        // prints as "null" after its label.
        PdDtls pdDtls = getItem(position);
        viewHolder.SrNo1.setText("Sr. No. " + pdDtls.getSrNo1());
        viewHolder.chkno.setText("Cheque No: " + pdDtls.getChkno());
        viewHolder.bank.setText("Bank: " + pdDtls.getBank());
        viewHolder.chkDate.setText("Cheque Date: " + pdDtls.getChkDate());
        viewHolder.Amount.setText("Amount: " + pdDtls.getAmount());
        viewHolder.TDS.setText("TDS: " + pdDtls.getTDS());
        viewHolder.Sc.setText("Service Charge: " + pdDtls.getSc());
        viewHolder.ProdDed.setText("Product Deduction: " + pdDtls.getProdDed());
        viewHolder.chkamt.setText("Cheque Amount: " + pdDtls.getChkamt());
        return convertView;
    }

    /**
     * One cached TextView for each value shown in the row.
     */
    private class ViewHolder {
        private TextView SrNo1, chkno, bank, chkDate, Amount, TDS, Sc, ProdDed, chkamt;
    }
}
