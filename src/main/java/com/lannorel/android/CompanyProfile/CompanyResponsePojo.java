/*
 * Holds a parsed profile response; Gson fills each field from the JSON key of the same name.
 */
package com.lannorel.android.CompanyProfile;

public class CompanyResponsePojo {

   /**
    * Boxed so that a missing code stays null, which the manager treats as a failure.
    */
   private Integer ReasonCode;
   private String   Reason;
  private String ProfileData;



public Integer getReasonCode() {
      return ReasonCode;
   }
   public void setReasonCode(Integer aReason) {
       ReasonCode = aReason;
   }
    public String getReason() {
        return Reason;
    }
  public void setReason(String aReason) {
       Reason = aReason;
   }
    public String getProfileData() {
        return ProfileData;
    }
    public void setProfileData(String aReason) {
        ProfileData = aReason;
    }
}
