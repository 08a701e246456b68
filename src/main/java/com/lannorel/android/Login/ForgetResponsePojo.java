/*
 * Holds the forgot-password reply parsed by Gson in LoginManager; a ReasonCode of "1", "2" or
 * anything else selects success, login redirect or failure, and Reason is the text shown to the
 * user.
 */
package com.lannorel.android.Login;

public class ForgetResponsePojo {


    private String ReasonCode;

    private String Reason;

    public String getReasonCode ()
    {
        return ReasonCode;
    }

    public void setReasonCode (String ReasonCode)
    {
        this.ReasonCode = ReasonCode;
    }

    public String getReason ()
    {
        return Reason;
    }

    public void setReason (String Reason)
    {
        this.Reason = Reason;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [ReasonCode = "+ReasonCode+", Reason = "+Reason+"]";
    }

}
