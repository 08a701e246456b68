/*
 * Carries the five string values of one payment detail request; the constructor sets all of them
 * in one call and each has a plain getter and setter.
 */
package com.lannorel.android.PaymentSummary;

/**
 * Request body. Gson uses the field names as JSON keys, so they must keep their exact spelling and case.
 */
public class PaymentDetailRequestPojo {
    /**
     * Neither the constructor nor the setters check their input, so a null or oddly formatted
     * value stays in the object exactly as given.
     */
    private String LoginName;
    private String SesId;
    /**
     * FDate and TDate are plain strings; nothing here parses, validates or orders them.
     */
    private String FDate;
    private String TDate;
    private String PlanFlag;

    public PaymentDetailRequestPojo(String LoginName, String SesId, String FDate, String TDate, String PlanFlag) {
        this.LoginName = LoginName;
        this.SesId = SesId;
        this.FDate = FDate;
        this.TDate = TDate;
        this.PlanFlag = PlanFlag;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String SesId) {
        this.SesId = SesId;
    }

    public String getFDate() {
        return FDate;
    }

    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    public String getTDate() {
        return TDate;
    }

    public void setTDate(String TDate) {
        this.TDate = TDate;
    }

    public String getPlanFlag() {
        return PlanFlag;
    }

    public void setPlanFlag(String PlanFlag) {
        this.PlanFlag = PlanFlag;
    }
}
