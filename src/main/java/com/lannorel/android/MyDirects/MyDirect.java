package com.lannorel.android.MyDirects;

/**
 * One entry of the MyDirects list: a member sponsored directly, with the code and date they
 * joined by. Filled by Gson, so the field names are the JSON keys.
 */
public class MyDirect {

    private String MemName;
    private String CodeNo;
    private String JoinDate;

    public String getMemName() {
        return MemName;
    }

    public void setMemName(String MemName) {
        this.MemName = MemName;
    }

    public String getCodeNo() {
        return CodeNo;
    }

    public void setCodeNo(String CodeNo) {
        this.CodeNo = CodeNo;
    }

    public String getJoinDate() {
        return JoinDate;
    }

    public void setJoinDate(String JoinDate) {
        this.JoinDate = JoinDate;
    }
}
