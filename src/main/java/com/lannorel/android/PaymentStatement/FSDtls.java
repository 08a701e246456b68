/*
 * Holds one first-sales row of the statement as plain strings. Gson fills it from matching JSON
 * keys, or FirstSalesActivity builds it from intent extras, and firstsaleAdapter renders it. Three
 * left/right pairs are shown side by side as "L / R": PaidLPt with PaidRPt, RatioPaidLPt with
 * RatioPaidRPt, and BLCf with BRCf. Every value stays text, so nothing here parses or checks
 * numbers.
 */
package com.lannorel.android.PaymentStatement;

/**
 * One row of the FSDtls array of the statement reply, filled by Gson.
 */
public class FSDtls {
    /**
     * Shown after the label "Sr. No. " at the top of the row.
     */
    private String SrNo2;
    private String CalDate;
    private String PaidLPt;
    private String PaidRPt;
    private String RatioPaidLPt;
    private String RatioPaidRPt;
    /**
     * BLCf and BRCf appear together on the row labelled "Carry Forward L/R".
     */
    private String BLCf;
    private String BRCf;
    /**
     * Sets and Amt are shown unchanged after "Sets: " and "Amount: ".
     */
    private String Sets;
    private String Amt;

    public String getSrNo2() {
        return SrNo2;
    }

    public void setSrNo2(String SrNo2) {
        this.SrNo2 = SrNo2;
    }

    public String getCalDate() {
        return CalDate;
    }

    public void setCalDate(String CalDate) {
        this.CalDate = CalDate;
    }

    public String getPaidLPt() {
        return PaidLPt;
    }

    public void setPaidLPt(String PaidLPt) {
        this.PaidLPt = PaidLPt;
    }

    public String getPaidRPt() {
        return PaidRPt;
    }

    public void setPaidRPt(String PaidRPt) {
        this.PaidRPt = PaidRPt;
    }

    public String getRatioPaidLPt() {
        return RatioPaidLPt;
    }

    public void setRatioPaidLPt(String RatioPaidLPt) {
        this.RatioPaidLPt = RatioPaidLPt;
    }

    public String getRatioPaidRPt() {
        return RatioPaidRPt;
    }

    public void setRatioPaidRPt(String RatioPaidRPt) {
        this.RatioPaidRPt = RatioPaidRPt;
    }

    public String getBLCf() {
        return BLCf;
    }

    public void setBLCf(String BLCf) {
        this.BLCf = BLCf;
    }

    public String getBRCf() {
        return BRCf;
    }

    public void setBRCf(String BRCf) {
        this.BRCf = BRCf;
    }

    public String getSets() {
        return Sets;
    }

    public void setSets(String Sets) {
        this.Sets = Sets;
    }

    public String getAmt() {
        return Amt;
    }

    public void setAmt(String Amt) {
        this.Amt = Amt;
    }
}
