package com.lannorel.android.RepGenealogy;

/**
 * Gson target for the repurchase tree reply: the code and its member, then the left (L) and right
 * (R) members placed below it with the repurchase points of each side. Field names must match the JSON keys exactly.
 */
public class RepGenealogyDisplayResponsePojo {

    private Integer ReasonCode;
    private String Reason;
    private String CodeNo;
    private String MemName;
    private String LCodeNo;
    private String LMemName;
    private String LPt;
    private String RCodeNo;
    private String RMemName;
    private String RPt;

    public Integer getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(Integer ReasonCode) {
        this.ReasonCode = ReasonCode;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public String getCodeNo() {
        return CodeNo;
    }

    public void setCodeNo(String CodeNo) {
        this.CodeNo = CodeNo;
    }

    public String getMemName() {
        return MemName;
    }

    public void setMemName(String MemName) {
        this.MemName = MemName;
    }

    public String getLCodeNo() {
        return LCodeNo;
    }

    public void setLCodeNo(String LCodeNo) {
        this.LCodeNo = LCodeNo;
    }

    public String getLMemName() {
        return LMemName;
    }

    public void setLMemName(String LMemName) {
        this.LMemName = LMemName;
    }

    public String getLPt() {
        return LPt;
    }

    public void setLPt(String LPt) {
        this.LPt = LPt;
    }

    public String getRCodeNo() {
        return RCodeNo;
    }

    public void setRCodeNo(String RCodeNo) {
        this.RCodeNo = RCodeNo;
    }

    public String getRMemName() {
        return RMemName;
    }

    public void setRMemName(String RMemName) {
        this.RMemName = RMemName;
    }

    public String getRPt() {
        return RPt;
    }

    public void setRPt(String RPt) {
        this.RPt = RPt;
    }
}
