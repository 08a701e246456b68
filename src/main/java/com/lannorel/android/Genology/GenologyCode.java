package com.lannorel.android.Genology;

/**
 * One entry of the AllCodes list of the codes reply, filled by Gson.
 */
public class GenologyCode {

    private String CodeNo;

    public String getCodeNo() {
        return CodeNo;
    }

    public void setCodeNo(String CodeNo) {
        this.CodeNo = CodeNo;
    }
}
