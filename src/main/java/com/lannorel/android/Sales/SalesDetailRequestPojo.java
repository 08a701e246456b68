package com.lannorel.android.Sales;

/**
 * Request body. Gson uses the field names as JSON keys, so they must keep their exact spelling and case.
 * CodeNo is the member code whose sales details are asked for, the key SalesDetailResponsePojo
 * answers with.
 */
public class SalesDetailRequestPojo {
    private String LoginName;
    private String SesId;
    private String FDate;
    private String TDate;
    private String CodeNo;

    public SalesDetailRequestPojo(String LoginName, String SesId, String FDate, String TDate, String CodeNo) {
        this.LoginName = LoginName;
        this.SesId = SesId;
        this.FDate = FDate;
        this.TDate = TDate;
        this.CodeNo = CodeNo;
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

    public String getCodeNo() {
        return CodeNo;
    }

    public void setCodeNo(String CodeNo) {
        this.CodeNo = CodeNo;
    }
}
