package com.lannorel.android.FAQs;

/**
 * Request body for the FAQ call. Gson serialises LoginName and SesId under exactly
 * these names.
 */
public class FAQRequestPojo {
    private String LoginName;
    private String SesId;

    public FAQRequestPojo(String LoginName, String SesId) {
        this.LoginName = LoginName;
        this.SesId = SesId;
    }
}
