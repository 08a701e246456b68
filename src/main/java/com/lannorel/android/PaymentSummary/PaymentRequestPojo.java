package com.lannorel.android.PaymentSummary;

/**
 * Request body. Gson uses the field names as JSON keys, so they must keep their exact spelling and case.
 */
public class PaymentRequestPojo {
    private String LoginName;
    private String SesId;

    public PaymentRequestPojo(String LoginName, String SesId) {
        this.LoginName = LoginName;
        this.SesId = SesId;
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
}
