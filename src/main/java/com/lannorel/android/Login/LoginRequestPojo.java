/*
 * Login request body; Gson serialises the fields by name, so the JSON keys are LoginName, Pwd,
 * DeviceId, GcmId and V.
 */
package com.lannorel.android.Login;

public class LoginRequestPojo {


    String LoginName;
    String Pwd;
    String DeviceId;
    /**
     * Filled from AppPreference.getRegistrationId() by LoginActivity.
     */
    String GcmId;
    /**
     * Carries the client login version, which LoginActivity passes as "5.0".
     */
    String V;


    /**
     * Arguments come in the same order as the fields; LoginManager passes loginId, password,
     * deviceId, registrationID and version.
     */
    public LoginRequestPojo(String loginName, String pwd, String devideid, String gcmid, String v) {

        LoginName = loginName;
        Pwd = pwd;
        DeviceId = devideid;
        GcmId = gcmid;
        V = v;

    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String pwd) {
        Pwd = pwd;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getGcmId() {
        return GcmId;
    }

    public void setGcmId(String gcmId) {
        GcmId = gcmId;
    }

    public String getV() {
        return V;
    }

    public void setV(String v) {
        V = v;
    }
}
