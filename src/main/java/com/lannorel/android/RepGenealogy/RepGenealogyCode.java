package com.lannorel.android.RepGenealogy;

/**
 * One entry of the AllCodes list of the codes reply, filled by Gson.
 */
public class RepGenealogyCode {

    private String CodeNo;

    public String getCodeNo() {
        return CodeNo;
    }

    public void setCodeNo(String CodeNo) {
        this.CodeNo = CodeNo;
    }
}
