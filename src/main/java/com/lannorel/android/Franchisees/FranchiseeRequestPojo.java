package com.lannorel.android.Franchisees;

/**
 * Request body for the franchisee shops call. Gson serialises LoginName and SesId under exactly
 * these names.
 */
public class FranchiseeRequestPojo {
    private String LoginName;
    private String SesId;

    public FranchiseeRequestPojo(String LoginName, String SesId) {
        this.LoginName = LoginName;
        this.SesId = SesId;
    }
}
