/*
 * Holds one payment summary reply: a reason code with its text, an FDate, and five Due/Paid pairs.
 * Every field is a String, so the values stay as text and nothing here parses or adds them; a key
 * missing from the reply leaves its field null.
 */
package com.lannorel.android.PaymentSummary;

/**
 * Filled by Gson from the reply; field names must match the JSON keys exactly. PaymentSumManager compares ReasonCode with "1" and "2".
 */
public class PaymentResponsePojo {
    /**
     * Unlike the Integer ReasonCode of PaymentDetailResponsePojo, this one is text, so checks
     * against it need string equality rather than a numeric comparison.
     */
    private String ReasonCode;
    private String Reason;
    private String FDate;
    /**
     * Each Due field pairs with the Paid field after it; adding a pair means a field whose name
     * matches the JSON key, plus its getter and setter.
     */
    private String FSDue;
    private String FSPaid;
    private String DirFSDue;
    private String DirFSPaid;
    private String NSDue;
    private String NSPaid;
    private String RoyDue;
    private String RoyPaid;

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public String getFDate() {
        return FDate;
    }

    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    public String getFSDue() {
        return FSDue;
    }

    public void setFSDue(String FSDue) {
        this.FSDue = FSDue;
    }

    public String getFSPaid() {
        return FSPaid;
    }

    public void setFSPaid(String FSPaid) {
        this.FSPaid = FSPaid;
    }

    public String getDirFSDue() {
        return DirFSDue;
    }

    public void setDirFSDue(String DirFSDue) {
        this.DirFSDue = DirFSDue;
    }

    public String getDirFSPaid() {
        return DirFSPaid;
    }

    public void setDirFSPaid(String DirFSPaid) {
        this.DirFSPaid = DirFSPaid;
    }

    public String getNSDue() {
        return NSDue;
    }

    public void setNSDue(String NSDue) {
        this.NSDue = NSDue;
    }

    public String getNSPaid() {
        return NSPaid;
    }

    public void setNSPaid(String NSPaid) {
        this.NSPaid = NSPaid;
    }

    public String getRoyDue() {
        return RoyDue;
    }

    public void setRoyDue(String RoyDue) {
        this.RoyDue = RoyDue;
    }

    public String getRoyPaid() {
        return RoyPaid;
    }

    public void setRoyPaid(String RoyPaid) {
        this.RoyPaid = RoyPaid;
    }
}
