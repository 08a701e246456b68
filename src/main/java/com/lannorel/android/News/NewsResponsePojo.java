/*
 * Carries the news reply: a numeric ReasonCode, its Reason text and the NewsDtls rows, each with a
 * getter and setter.
 */
package com.lannorel.android.News;

public class NewsResponsePojo {
    private Integer ReasonCode;
    private String Reason;
    /**
     * Has no initial value, so it stays null until set, unlike an empty array.
     */
    private NewsDtls[] NewsDtls;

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

    public NewsDtls[] getNewsDtls() {
        return NewsDtls;
    }

    public void setNewsDtls(NewsDtls[] NewsDtls) {
        this.NewsDtls = NewsDtls;
    }
}
