package com.lannorel.android.RepGenealogy;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson target for the codes reply. Each field name is its JSON key, and ReasonCode decides which
 * listener callback runs.
 */
public class RepGenealogyResponsePojo {

    private List<RepGenealogyCode> AllCodes = new ArrayList<RepGenealogyCode>();
    private Integer ReasonCode;
    private String Reason;

    public List<RepGenealogyCode> getAllCodes() {
        return AllCodes;
    }

    public void setAllCodes(List<RepGenealogyCode> AllCodes) {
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
