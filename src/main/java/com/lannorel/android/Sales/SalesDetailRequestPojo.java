package com.lannorel.android.Sales;

/**
 * Request body. Gson uses the field names as JSON keys, so they must keep their exact spelling and case.
 * FileName is the file_name sendSalesDetail passes: the code chosen from the AllCodes of the sales
 * reply (AllCode.FileName). The detail reply names that code again as CodeNo.
 */
public class SalesDetailRequestPojo {
    private String LoginName;
    private String SesId;
    private String FDate;
    private String TDate;
    private String FileName;

    public SalesDetailRequestPojo(String LoginName, String SesId, String FDate, String TDate, String FileName) {
        this.LoginName = LoginName;
        this.SesId = SesId;
        this.FDate = FDate;
        this.TDate = TDate;
        this.FileName = FileName;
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

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }
}
