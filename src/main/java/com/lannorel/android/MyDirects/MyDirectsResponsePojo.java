package com.lannorel.android.MyDirects;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson target for the directs reply. Each field name is its JSON key, and ReasonCode decides which
 * listener callback runs.
 */
public class MyDirectsResponsePojo {

    private List<MyDirect> MyDirects = new ArrayList<MyDirect>();
    private Integer ReasonCode;
    private String Reason;

    public List<MyDirect> getMyDirects() {
        return MyDirects;
    }

    public void setMyDirects(List<MyDirect> MyDirects) {
        this.MyDirects = MyDirects;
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
