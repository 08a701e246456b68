/*
 * Body of the profile fetch. Gson in ProfileManager.sendProfileRequest writes the two private
 * fields under the keys LoginName and SesId, spelled exactly as the fields are.
 */
package com.lannorel.android.UpdateProfile;

public class ProfileRequestPojo {

    private String LoginName;
    private String SesId;

    public ProfileRequestPojo(String loginName, String sesId) {
        LoginName = loginName;
        SesId = sesId;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getSesId() {
        return SesId;
    }

    public void setSesId(String sesId) {
        SesId = sesId;
    }
}
