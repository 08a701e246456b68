package com.lannorel.android.Inovice;

/**
 * Request body for one bill's invoice. Gson uses the field names LoginName, SesId and BillNo as
 * the JSON keys.
 */
public class InoviceRequestPojo {

    private String LoginName;
    private String SesId;
    private String BillNo;

    public InoviceRequestPojo(String LoginName, String SesId, String BillNo) {
        this.LoginName = LoginName;
        this.SesId = SesId;
        this.BillNo = BillNo;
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

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }
}
