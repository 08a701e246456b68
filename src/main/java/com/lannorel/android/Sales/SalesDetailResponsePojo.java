/*
 * Holds one sales-detail reply that SalesManager fills from the response body with Gson and keeps
 * for listeners to read through getSalesDetailObject. Every field is a String, so values that look
 * numeric arrive as text and any parsing is left to the caller. Gson matches JSON keys to the
 * field names exactly, capital letters included, so renaming a field stops its key from being
 * filled and leaves the field null. SalesManager compares ReasonCode with the strings "1" and "2"
 * to pick the listener callback.
 */
package com.lannorel.android.Sales;

public class SalesDetailResponsePojo {



    private String Dur_PaidRPt;

    private String PaidRPt;

    /**
     * Text here, unlike SalesResponsePojo where the same key is an Integer; the manager matches it
     * with "1" for success and "2" for the session-out callback, and any other value counts as a
     * failure.
     */
    private String ReasonCode;

    private String PaidLPt;

    private String Dur_PaidLPt;

    private String BalPaidRPt;

    private String CodeNo;

    private String Head4;

    private String Head3;

    private String Head2;

    private String Head1;

    private String RatioPaidLPt;

    private String BalPaidLPt;

    private String RatioPaidRPt;

    /**
     * SalesManager never reads this text; it is only reachable through the getter after the
     * listener has been notified.
     */
    private String Reason;

    /**
     * Gson fills the fields by reflection rather than through these setters, so logic added to a
     * setter does not run when a reply is parsed.
     */
    public String getDur_PaidRPt() {
        return Dur_PaidRPt;
    }

    public void setDur_PaidRPt(String Dur_PaidRPt) {
        this.Dur_PaidRPt = Dur_PaidRPt;
    }

    public String getPaidRPt() {
        return PaidRPt;
    }

    public void setPaidRPt(String PaidRPt) {
        this.PaidRPt = PaidRPt;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getPaidLPt() {
        return PaidLPt;
    }

    public void setPaidLPt(String PaidLPt) {
        this.PaidLPt = PaidLPt;
    }

    public String getDur_PaidLPt() {
        return Dur_PaidLPt;
    }

    public void setDur_PaidLPt(String Dur_PaidLPt) {
        this.Dur_PaidLPt = Dur_PaidLPt;
    }

    public String getBalPaidRPt() {
        return BalPaidRPt;
    }

    public void setBalPaidRPt(String BalPaidRPt) {
        this.BalPaidRPt = BalPaidRPt;
    }

    public String getCodeNo() {
        return CodeNo;
    }

    public void setCodeNo(String CodeNo) {
        this.CodeNo = CodeNo;
    }

    public String getHead4() {
        return Head4;
    }

    public void setHead4(String Head4) {
        this.Head4 = Head4;
    }

    public String getHead3() {
        return Head3;
    }

    public void setHead3(String Head3) {
        this.Head3 = Head3;
    }

    public String getHead2() {
        return Head2;
    }

    public void setHead2(String Head2) {
        this.Head2 = Head2;
    }

    public String getHead1() {
        return Head1;
    }

    public void setHead1(String Head1) {
        this.Head1 = Head1;
    }

    public String getRatioPaidLPt() {
        return RatioPaidLPt;
    }

    public void setRatioPaidLPt(String RatioPaidLPt) {
        this.RatioPaidLPt = RatioPaidLPt;
    }

    public String getBalPaidLPt() {
        return BalPaidLPt;
    }

    public void setBalPaidLPt(String BalPaidLPt) {
        this.BalPaidLPt = BalPaidLPt;
    }

    public String getRatioPaidRPt() {
        return RatioPaidRPt;
    }

    public void setRatioPaidRPt(String RatioPaidRPt) {
        this.RatioPaidRPt = RatioPaidRPt;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    /**
     * Lists all fifteen fields in declaration order for debugging; string concatenation prints an
     * unset field as null instead of throwing.
     */
    @Override
    public String toString() {
        return "ClassPojo [Dur_PaidRPt = " + Dur_PaidRPt + ", PaidRPt = " + PaidRPt + ", ReasonCode = " + ReasonCode + ", PaidLPt = " + PaidLPt + ", Dur_PaidLPt = " + Dur_PaidLPt + ", BalPaidRPt = " + BalPaidRPt + ", CodeNo = " + CodeNo + ", Head4 = " + Head4 + ", Head3 = " + Head3 + ", Head2 = " + Head2 + ", Head1 = " + Head1 + ", RatioPaidLPt = " + RatioPaidLPt + ", BalPaidLPt = " + BalPaidLPt + ", RatioPaidRPt = " + RatioPaidRPt + ", Reason = " + Reason + "]";
    }
}
