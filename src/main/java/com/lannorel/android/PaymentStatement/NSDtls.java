package com.lannorel.android.PaymentStatement;

/**
 * One row of the NSDtls array of the statement reply, filled by Gson.
 */
public class NSDtls {
    private String SrNo3;
    private String CalDate;
    private String codeno;

    public String getSrNo3() {
        return SrNo3;
    }

    public void setSrNo3(String SrNo3) {
        this.SrNo3 = SrNo3;
    }

    public String getCalDate() {
        return CalDate;
    }

    public void setCalDate(String CalDate) {
        this.CalDate = CalDate;
    }

    public String getCodeno() {
        return codeno;
    }

    public void setCodeno(String codeno) {
        this.codeno = codeno;
    }
}
