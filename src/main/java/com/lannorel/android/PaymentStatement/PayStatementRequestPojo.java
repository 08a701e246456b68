/*
 * Request body for the payment-statement call. PayStatementManager hands it to Gson, which writes
 * each field under its exact name, so LoginName, SesId, FDate and TDate are the JSON keys the
 * server receives. Renaming a field changes the request format even though the getters stay the
 * same.
 */
package com.lannorel.android.PaymentStatement;

public class PayStatementRequestPojo
{
    String LoginName;
    String SesId;
    String FDate;
    String TDate;
    
    public PayStatementRequestPojo(String loginName,String sesId,String fDate,String tDate){
    	LoginName = loginName;
    	SesId = sesId;
    	FDate = fDate;
    	TDate = tDate;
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
   
    public String getFDate ()

    {
        return FDate;
    }

    public void setFDate (String FDate)
    {
        this.FDate = FDate;
    }
    public String getTDate ()
    {
        return TDate;
    }

    public void setTDate (String TDate)
    {
        this.TDate = TDate;
    }
   
}
