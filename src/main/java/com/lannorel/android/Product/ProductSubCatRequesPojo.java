package com.lannorel.android.Product;

/**
 * Request body. Gson uses the field names as JSON keys, so they must keep their exact spelling and case.
 */
public class ProductSubCatRequesPojo {
    private String LoginName;
    private String SesId;
    private String CatSrNo;

    public ProductSubCatRequesPojo(String LoginName, String SesId, String CatSrNo) {
        this.LoginName = LoginName;
        this.SesId = SesId;
        this.CatSrNo = CatSrNo;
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

    public String getCatSrNo() {
        return CatSrNo;
    }

    public void setCatSrNo(String CatSrNo) {
        this.CatSrNo = CatSrNo;
    }
}
