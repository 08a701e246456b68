/*
 * Holds the header of one invoice plus its lines. InoviceManager keeps the last parsed one and
 * InoviceActivity shows the header, while the lines arrive as InvDtls entries, the type
 * InoviceDetailsAdapter binds. Amounts are kept as strings and shown as received.
 */
package com.lannorel.android.Inovice;

/**
 * Filled by Gson from the reply; field names must match the JSON keys exactly.
 */
public class InoviceResponsePojo {
    /**
     * Boxed, so it is null when the key is absent; InoviceManager tests it against 1 and 2.
     */
    private Integer ReasonCode;
    /**
     * InoviceActivity shows this text when the reply fails, and uses a generic message instead if
     * it is null or empty.
     */
    private String Reason;
    private String BillNo;
    private String BillDate;
    private String MemName;
    private String TotAmt;
    private String TotTax;
    private String NetAmt;
    /**
     * Named like its type so that it matches the JSON key InvDtls. It is null when the reply has
     * no lines, and InoviceDetailsAdapter turns null into an empty list.
     */
    private InvDtls[] InvDtls;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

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

    public String getMemName() {
        return MemName;
    }

    public void setMemName(String MemName) {
        this.MemName = MemName;
    }

    public String getTotAmt() {
        return TotAmt;
    }

    public void setTotAmt(String TotAmt) {
        this.TotAmt = TotAmt;
    }

    public String getTotTax() {
        return TotTax;
    }

    public void setTotTax(String TotTax) {
        this.TotTax = TotTax;
    }

    public String getNetAmt() {
        return NetAmt;
    }

    public void setNetAmt(String NetAmt) {
        this.NetAmt = NetAmt;
    }

    public InvDtls[] getInvDtls() {
        return InvDtls;
    }

    public void setInvDtls(InvDtls[] InvDtls) {
        this.InvDtls = InvDtls;
    }
}
