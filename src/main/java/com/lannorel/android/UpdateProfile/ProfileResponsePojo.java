/*
 * Receives the profile fetch reply: ProfileManager has Gson fill it from the response text and
 * keeps it for getprofileObject. Gson matches each JSON key to the field with exactly the same
 * spelling. Keys with no matching field are ignored, and fields whose key is absent stay null.
 */
package com.lannorel.android.UpdateProfile;

public class ProfileResponsePojo {

    private String PAN;
    private String MobNo;
    /**
     * Held as a String like every other field here, so a JSON true arrives as the text "true".
     */
    private String KYCDone;
    private String AcType;
    private String AcNo;
    /**
     * Kept as a String. Gson returns a JSON number here in its string form, so both
     * {"ReasonCode":1} and {"ReasonCode":"1"} give "1" and pass ProfileManager's equals("1") test.
     */
    private String ReasonCode;
    private String AcBr;
    private String Passwd;
    /**
     * Spelled Dob, unlike the DOB key of EditProRequestPojo, so only a reply key "Dob" fills it; a
     * "DOB" key would leave it null.
     */
    private String Dob;
    private String Title;
    private String City;
    private String IFSC;
    private String AcBank;
    private String NomRel;
    private String Email;
    private String PhRes;
    private String FullName;
    private String Address;
    private String Dist;
    /**
     * State1 and Pin1 are spelled like the edit request's fields, so the reply and the request use
     * the same key for these values.
     */
    private String State1;
    private String NomName;
    /**
     * Reason arrives with ReasonCode, but ProfileManager branches only on ReasonCode and leaves
     * Reason for whoever reads getprofileObject.
     */
    private String Reason;
    private String Pin1;

    public String getPAN() {
        return PAN;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public String getMobNo() {
        return MobNo;
    }

    public void setMobNo(String mobNo) {
        MobNo = mobNo;
    }

    public String getKYCDone() {
        return KYCDone;
    }

    public void setKYCDone(String KYCDone) {
        this.KYCDone = KYCDone;
    }

    public String getAcType() {
        return AcType;
    }

    public void setAcType(String acType) {
        AcType = acType;
    }

    public String getAcNo() {
        return AcNo;
    }

    public void setAcNo(String acNo) {
        AcNo = acNo;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getAcBr() {
        return AcBr;
    }

    public void setAcBr(String acBr) {
        AcBr = acBr;
    }

    public String getPasswd() {
        return Passwd;
    }

    public void setPasswd(String passwd) {
        Passwd = passwd;
    }

    public String getDob() {
        return Dob;
    }

    public void setDob(String dob) {
        Dob = dob;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getIFSC() {
        return IFSC;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    public String getAcBank() {
        return AcBank;
    }

    public void setAcBank(String acBank) {
        AcBank = acBank;
    }

    public String getNomRel() {
        return NomRel;
    }

    public void setNomRel(String nomRel) {
        NomRel = nomRel;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhRes() {
        return PhRes;
    }

    public void setPhRes(String phRes) {
        PhRes = phRes;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDist() {
        return Dist;
    }

    public void setDist(String dist) {
        Dist = dist;
    }

    public String getState1() {
        return State1;
    }

    public void setState1(String state1) {
        State1 = state1;
    }

    public String getNomName() {
        return NomName;
    }

    public void setNomName(String nomName) {
        NomName = nomName;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getPin1() {
        return Pin1;
    }

    public void setPin1(String pin1) {
        Pin1 = pin1;
    }

    /**
     * Lists all twenty-three fields in declaration order under the label ClassPojo, and a null
     * field prints as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [PAN = " + PAN + ", MobNo = " + MobNo + ", KYCDone = " + KYCDone + ", AcType = " + AcType + ", AcNo = " + AcNo + ", ReasonCode = " + ReasonCode + ", AcBr = " + AcBr + ", Passwd = " + Passwd + ", Dob = " + Dob + ", Title = " + Title + ", City = " + City + ", IFSC = " + IFSC + ", AcBank = " + AcBank + ", NomRel = " + NomRel + ", Email = " + Email + ", PhRes = " + PhRes + ", FullName = " + FullName + ", Address = " + Address + ", Dist = " + Dist + ", State1 = " + State1 + ", NomName = " + NomName + ", Reason = " + Reason + ", Pin1 = " + Pin1 + "]";
    }
}
