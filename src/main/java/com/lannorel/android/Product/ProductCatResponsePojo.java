package com.lannorel.android.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Filled by Gson from the reply; field names must match the JSON keys exactly. ProductManager compares ReasonCode as a number.
 */
public class ProductCatResponsePojo {
    /**
     * Starts as an empty list and stays empty if the JSON has no ProdCatData key.
     */
    private List<ProdCat> ProdCatData = new ArrayList<ProdCat>();
    private Integer ReasonCode;
    private String Reason;

    public List<ProdCat> getProdCatData() {
        return ProdCatData;
    }

    public void setProdCatData(List<ProdCat> prodCatData) {
        ProdCatData = prodCatData;
    }

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    /**
     * One category of the ProdCatData list; CatSrNo is sent back to ask for its sub-categories.
     */
    public static class ProdCat {
        private String CatSrNo;
        private String CatName;

        public String getCatSrNo() {
            return CatSrNo;
        }

        public void setCatSrNo(String catSrNo) {
            CatSrNo = catSrNo;
        }

        public String getCatName() {
            return CatName;
        }

        public void setCatName(String catName) {
            CatName = catName;
        }
    }
}
