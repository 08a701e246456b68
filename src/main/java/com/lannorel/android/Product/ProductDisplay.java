/*
 * One product's details, filled by Gson from the productDisplay array of a detail response; the
 * field names match the JSON keys. ProductDetailActivity shows the name, amount, size,
 * introduction, Contents1, benefits and dosage as text from the first entry only. The introduction
 * gets a space after each newline, and the other texts are shown as received. ProdSrNo is kept but
 * not displayed by the activity. Every value is a String, so the amount and size appear exactly as
 * the server formats them.
 */
package com.lannorel.android.Product;

public class ProductDisplay {
    private String ProdName;
    private String ProdSrNo;
    private String Introduction;
    private String ProdAmt;
    private String Benefits;
    private String Dosage;
    /**
     * Passed to NetworkImageView.setImageUrl, so it must be an address the shared ImageLoader can
     * download from.
     */
    private String ProdImgPath;
    private String Contents1;
    private String ProdSize;

    public String getProdName() {
        return ProdName;
    }

    public void setProdName(String prodName) {
        ProdName = prodName;
    }

    public String getProdSrNo() {
        return ProdSrNo;
    }

    public void setProdSrNo(String prodSrNo) {
        ProdSrNo = prodSrNo;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getProdAmt() {
        return ProdAmt;
    }

    public void setProdAmt(String prodAmt) {
        ProdAmt = prodAmt;
    }

    public String getDosage() {
        return Dosage;
    }

    public void setDosage(String dosage) {
        Dosage = dosage;
    }

    public String getProdImgPath() {
        return ProdImgPath;
    }

    public void setProdImgPath(String prodImgPath) {
        ProdImgPath = prodImgPath;
    }

    public String getContents1() {
        return Contents1;
    }

    public void setContents1(String contents1) {
        Contents1 = contents1;
    }

    public String getProdSize() {
        return ProdSize;
    }

    public void setProdSize(String prodSize) {
        ProdSize = prodSize;
    }

    public String getBenefits() {
        return Benefits;
    }

    public void setBenefits(String benefits) {
        Benefits = benefits;
    }

    @Override
    public String toString() {
        return "ClassPojo [ProdName = " + ProdName + ", ProdSrNo = " + ProdSrNo + ", Introduction = " + Introduction + ", ProdAmt = " + ProdAmt + ", Dosage = " + Dosage + ", ProdImgPath = " + ProdImgPath + ", Contents1 = " + Contents1 + ", ProdSize = " + ProdSize + ", Benefits = " + Benefits + "]";
    }
}
