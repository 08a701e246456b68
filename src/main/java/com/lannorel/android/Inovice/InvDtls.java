/*
 * Holds one invoice line as received, each value a string that InoviceDetailsAdapter writes into
 * its row without parsing or formatting.
 */
package com.lannorel.android.Inovice;

/**
 * One line of the InvDtls array of the invoice reply, filled by Gson.
 */
public class InvDtls {
    private String ProdName;
    /**
     * A row joins Qty and Rate as "Qty x Rate", e.g. "3 x 40". Amount is shown on its own and is
     * not recomputed from these two.
     */
    private String Qty;
    private String Rate;
    private String Amount;
    /**
     * A row shows TaxPer followed by "%", so "5" with a TaxAmt of "10" becomes "Tax 5%: 10".
     */
    private String TaxPer;
    private String TaxAmt;

    public String getProdName() {
        return ProdName;
    }

    public void setProdName(String ProdName) {
        this.ProdName = ProdName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String Rate) {
        this.Rate = Rate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getTaxPer() {
        return TaxPer;
    }

    public void setTaxPer(String TaxPer) {
        this.TaxPer = TaxPer;
    }

    public String getTaxAmt() {
        return TaxAmt;
    }

    public void setTaxAmt(String TaxAmt) {
        this.TaxAmt = TaxAmt;
    }
}
