/*
 * Login reply that Gson fills from the server JSON, so each field name must match its JSON key
 * exactly. LoginManager branches on ReasonCode; on success, LoginActivity copies LoginName,
 * MemName and SesId into AppPreference and shows Reason as a toast. Fields missing from the JSON
 * stay null.
 */
package com.lannorel.android.Login;

public class LoginResponsePojo {


    private String MemName;

    private String LoginName;

    private String SesId;

    private String CellNo;

    /**
     * LoginManager compares this with "1" and "2", so a reply without it throws at that
     * comparison.
     */
    private String ReasonCode;

    private String EmailId;

    private String Reason;

    public String getMemName ()
    {
        return MemName;
    }

    public void setMemName (String MemName)
    {
        this.MemName = MemName;
    }

    public String getLoginName ()
    {
        return LoginName;
    }

    public void setLoginName (String LoginName)
    {
        this.LoginName = LoginName;
    }

    public String getSesId ()
    {
        return SesId;
    }

    public void setSesId (String SesId)
    {
        this.SesId = SesId;
    }

    public String getCellNo ()
    {
        return CellNo;
    }

    public void setCellNo (String CellNo)
    {
        this.CellNo = CellNo;
    }

    public String getReasonCode ()
    {
        return ReasonCode;
    }

    public void setReasonCode (String ReasonCode)
    {
        this.ReasonCode = ReasonCode;
    }

    public String getEmailId ()
    {
        return EmailId;
    }

    public void setEmailId (String EmailId)
    {
        this.EmailId = EmailId;
    }

    public String getReason ()
    {
        return Reason;
    }

    public void setReason (String Reason)
    {
        this.Reason = Reason;
    }

    /**
     * Lists every field, printing null for any field the reply lacked.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [MemName = "+MemName+", LoginName = "+LoginName+", SesId = "+SesId+", CellNo = "+CellNo+", ReasonCode = "+ReasonCode+", EmailId = "+EmailId+", Reason = "+Reason+"]";
    }

}
