/*
 * Request body for the forgot-password call; Gson turns the two fields into the JSON keys
 * LoginName3 and Pwd3, and LoginManager passes the PAN number as Pwd3.
 */
package com.lannorel.android.Login;

public class ForgetRequestPojo {


    String LoginName3;
    String Pwd3;

    public ForgetRequestPojo (String loginName3,String pwd3){
        LoginName3=loginName3;
        Pwd3= pwd3;

    }

    public String getLoginName3() {
        return LoginName3;
    }

    public void setLoginName3(String loginName3) {
        LoginName3 = loginName3;
    }

    public String getPwd3() {
        return Pwd3;
    }

    public void setPwd3(String pwd3) {
        Pwd3 = pwd3;
    }
}
