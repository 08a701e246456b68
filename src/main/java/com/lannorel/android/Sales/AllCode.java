package com.lannorel.android.Sales;

/**
 * One entry of the AllCodes list of the sales reply, filled by Gson. FileName is one of the
 * member's codes: the spinner shows it and sendSalesDetail sends it back as its file_name.
 */
public class AllCode {

    private String FileName;

    /**
     * @return The FileName
     */
    public String getFileName() {
        return FileName;
    }

    /**
     * @param FileName The FileName
     */
    public void setFileName(String FileName) {
        this.FileName = FileName;
    }
}
