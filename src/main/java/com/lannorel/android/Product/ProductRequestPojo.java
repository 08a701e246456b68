/*
 * Body of a product list request, turned into JSON by Gson in sendProductRequest. The keys
 * LoginName, SesId and SubCatSrNo follow the field names, so renaming a field changes the JSON
 * sent.
 */
package com.lannorel.android.Product;

public class ProductRequestPojo {
    private String LoginName;
    private String SesId;
    private String SubCatSrNo;

    public ProductRequestPojo(String loginName, String sesId, String subCatSrNo) {
        LoginName = loginName;
        SesId = sesId;
        SubCatSrNo = subCatSrNo;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String sesId) {
        SesId = sesId;
    }

    public String getSubCatSrNo() {
        return SubCatSrNo;
    }

    public void setSubCatSrNo(String subCatSrNo) {
        SubCatSrNo = subCatSrNo;
    }
}
