package com.lannorel.android.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Filled by Gson from the reply; field names must match the JSON keys exactly. ProductManager compares ReasonCode as a number.
 */
public class ProductSubCatResponsePojo {
    /**
     * Starts as an empty list and stays empty if the JSON has no ProdSubCatData key.
     */
    private List<ProdSubCat> ProdSubCatData = new ArrayList<ProdSubCat>();
    private Integer ReasonCode;
    private String Reason;

    public List<ProdSubCat> getProdSubCatData() {
        return ProdSubCatData;
    }

    public void setProdSubCatData(List<ProdSubCat> prodSubCatData) {
        ProdSubCatData = prodSubCatData;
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
     * One sub-category of the ProdSubCatData list; SubCatSrNo is sent back to ask for its products.
     */
    public static class ProdSubCat {
        private String SubCatSrNo;
        private String SubCatName;

        public String getSubCatSrNo() {
            return SubCatSrNo;
        }

        public void setSubCatSrNo(String subCatSrNo) {
            SubCatSrNo = subCatSrNo;
        }

        public String getSubCatName() {
            return SubCatName;
        }

        public void setSubCatName(String subCatName) {
            SubCatName = subCatName;
        }
    }
}
