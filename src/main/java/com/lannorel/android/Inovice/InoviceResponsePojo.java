package com.lannorel.android.Inovice;

/**
 * Filled by Gson from the reply; field names must match the JSON keys exactly.
 */
public class InoviceResponsePojo {
    private InvDtls[] InvDtls;

    public InvDtls[] getInvDtls() {
        return InvDtls;
    }

    public void setInvDtls(InvDtls[] InvDtls) {
        this.InvDtls = InvDtls;
    }
}
