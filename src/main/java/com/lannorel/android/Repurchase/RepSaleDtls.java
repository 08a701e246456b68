package com.lannorel.android.Repurchase;

/**
 * One repurchase bill of the RepSaleDtls array of the reply, filled by Gson.
 */
public class RepSaleDtls {
    private String BillNo;
    private String BillDate;
    private String NetAmt;

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }

    public String getBillDate() {
        return BillDate;
    }

    public void setBillDate(String BillDate) {
        this.BillDate = BillDate;
    }

    public String getNetAmt() {
        return NetAmt;
    }

    public void setNetAmt(String NetAmt) {
        this.NetAmt = NetAmt;
    }
}
