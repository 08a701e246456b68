package com.lannorel.android.Sales;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson target for the sales reply. Each field name is its JSON key, and ReasonCode decides which
 * listener callback runs.
 */
public class SalesResponsePojo {

    /**
     * Stays an empty list when the reply has no AllCodes key, because the initializer runs before
     * Gson fills fields.
     */
    private List<AllCode> AllCodes = new ArrayList<AllCode>();
    /**
     * An Integer rather than an int, so a missing key leaves it null instead of 0. SalesManager
     * compares it with 1 and 2.
     */
    private Integer ReasonCode;
    private String Reason;
    private String FDate;
    private String TDate;

    /**
     * @return The ReasonCode
     */
    public Integer getReasonCode() {
        return ReasonCode;
    }

    /**
     * @param ReasonCode The ReasonCode
     */
    public void setReasonCode(Integer ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    /**
     * @return The Reason
     */
    public String getReason() {
        return Reason;
    }

    /**
     * @param Reason The Reason
     */
    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    /**
     * @return The FDate
     */
    public String getFDate() {
        return FDate;
    }

    /**
     * @param FDate The FDate
     */
    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    /**
     * @return The TDate
     */
    public String getTDate() {
        return TDate;
    }

    /**
     * @param TDate The TDate
     */
    public void setTDate(String TDate) {
        this.TDate = TDate;
    }

    /**
     * @return The AllCodes
     */
    public List<AllCode> getAllCodes() {
        return AllCodes;
    }

    /**
     * @param AllCodes The AllCodes
     */
    public void setAllCodes(List<AllCode> AllCodes) {
        this.AllCodes = AllCodes;
    }

}
