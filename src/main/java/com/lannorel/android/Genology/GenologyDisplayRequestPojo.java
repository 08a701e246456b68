package com.lannorel.android.Genology;

/**
 * Request body for the tree below one code. Gson uses the field names as JSON keys; CodeNo is the
 * code chosen in the spinner.
 */
public class GenologyDisplayRequestPojo {

    private String LoginName;
    private String SesId;
    private String CodeNo;

    public GenologyDisplayRequestPojo(String LoginName, String SesId, String CodeNo) {
        this.LoginName = LoginName;
        this.SesId = SesId;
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

    public String getCodeNo() {
        return CodeNo;
    }

    public void setCodeNo(String CodeNo) {
        this.CodeNo = CodeNo;
    }
}
