package com.lannorel.android.Product;

/**
 * One entry of the ProductData list of the product list reply, filled by Gson. ProdSrNo is passed
 * on to the detail screen as its "product" extra.
 */
public class ProductDatum {
    private String ProdSrNo;
    private String ProdName;
    private String ProdAmt;

    public String getProdSrNo() {
        return ProdSrNo;
    }

    public void setProdSrNo(String prodSrNo) {
        ProdSrNo = prodSrNo;
    }

    public String getProdName() {
        return ProdName;
    }

    public void setProdName(String prodName) {
        ProdName = prodName;
    }

    public String getProdAmt() {
        return ProdAmt;
    }

    public void setProdAmt(String prodAmt) {
        ProdAmt = prodAmt;
    }
}
