package com.lannorel.android.Genology;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson target for the codes reply. Each field name is its JSON key, and ReasonCode decides which
 * listener callback runs.
 */
public class GenologyResponsePojo {

    private List<GenologyCode> AllCodes = new ArrayList<GenologyCode>();
    private Integer ReasonCode;
    private String Reason;

    public List<GenologyCode> getAllCodes() {
        return AllCodes;
    }

    public void setAllCodes(List<GenologyCode> AllCodes) {
        this.AllCodes = AllCodes;
    }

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
}
