/*
 * Body of a product detail request. ProductManager turns it into JSON with Gson, whose keys are
 * these field names (LoginName, SesId, ProdSrNo, Language), so renaming a field changes the JSON
 * sent. Language is empty on the first request and holds the spinner choice on later ones.
 */
package com.lannorel.android.Product;

public class ProductDetailRequestPojo {
    private String LoginName;

    private String SesId;

    private String ProdSrNo;
    private String Language;

    public ProductDetailRequestPojo(String loginName, String sesId, String prodSrNo, String language) {
        LoginName = loginName;
        SesId = sesId;
        ProdSrNo = prodSrNo;
        Language = language;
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

    public String getProdSrNo() {
        return ProdSrNo;
    }

    public void setProdSrNo(String prodSrNo) {
        ProdSrNo = prodSrNo;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
