package com.lannorel.android.Registration;

/**
 * Body of the join call. Gson sends each field name as the JSON key exactly as spelled: LoginName
 * and SesId are the sponsor's (the logged-in member), the rest the new member's.
 */
public class RegistrationRequestPojo {

    private String LoginName;
    private String SesId;
    private String NewLoginName;
    private String Passwd;
    private String FullName;
    private String DOB;
    private String Email;
    private String MobNo;
    private String PAN;

    public RegistrationRequestPojo(String LoginName, String SesId, String NewLoginName, String Passwd,
                                   String FullName, String DOB, String Email, String MobNo, String PAN) {
        this.LoginName = LoginName;
        this.SesId = SesId;
        this.NewLoginName = NewLoginName;
        this.Passwd = Passwd;
        this.FullName = FullName;
        this.DOB = DOB;
        this.Email = Email;
        this.MobNo = MobNo;
        this.PAN = PAN;
    }
}
