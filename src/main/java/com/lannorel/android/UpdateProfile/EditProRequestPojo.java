/*
 * Carries the twenty-six string values of a profile edit request.
 * ProfileManager.sendEditProfileRequest fills every field through the constructor and hands the
 * object straight to Gson. Gson reads the fields by reflection and writes each one as a JSON key
 * spelled exactly like the field, so LoginName becomes "LoginName" and State1 becomes "State1".
 * The getters and setters play no part in that path; only the field names and values decide the
 * request body.
 */
package com.lannorel.android.UpdateProfile;

public class EditProRequestPojo {
    /**
     * Gson serializes these package-private fields because it reads every non-transient field
     * whatever its access. Renaming a field changes the key the server receives. Default Gson
     * leaves out null fields, so passing null for, say, PanImage drops that key from the body
     * instead of sending an empty value.
     */
    String LoginName,SesId,Passwd,Title,FullName,DOB,Email,Address,City,Dist,State1,
            Pin1,PhRes,MobNo,NomName,NomRel,PAN,AcNo,AcType,AcBank,AcBr,IFSC,ProfileImage,PanImage,ChequeImage,AddProofImage;


    /**
     * Every argument is a String and the order is positional, so swapping two neighbours such as
     * city and dist still compiles and sends each value under the other's key. ProfileManager
     * passes its State and Pin parameters into state1 and pin1 in this order.
     */
    public EditProRequestPojo(String loginName, String sesId, String passwd, String title, String fullName, String DOB, String email, String address, String city, String dist, String state1, String pin1, String phRes, String mobNo, String nomName, String nomRel, String PAN, String acNo, String acType, String acBank, String acBr, String IFSC, String profileImage, String panImage, String chequeImage, String addProofImage) {
        LoginName = loginName;
        SesId = sesId;
        Passwd = passwd;
        Title = title;
        FullName = fullName;
        // The parameter has the same name as the field, so this. is required here; without it the
        // parameter would be assigned to itself and the field would stay null. PAN and IFSC below
        // follow the same rule.
        this.DOB = DOB;
        Email = email;
        Address = address;
        City = city;
        Dist = dist;
        State1 = state1;
        Pin1 = pin1;
        PhRes = phRes;
        MobNo = mobNo;
        NomName = nomName;
        NomRel = nomRel;
        this.PAN = PAN;
        AcNo = acNo;
        AcType = acType;
        AcBank = acBank;
        AcBr = acBr;
        this.IFSC = IFSC;
        ProfileImage = profileImage;
        PanImage = panImage;
        ChequeImage = chequeImage;
        AddProofImage = addProofImage;
    }

    /**
     * A change made through a setter reaches the request only if it happens before Gson serializes
     * the object, and ProfileManager serializes it right after construction.
     */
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

    public String getPasswd() {
        return Passwd;
    }

    public void setPasswd(String passwd) {
        Passwd = passwd;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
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

    public String getPin1() {
        return Pin1;
    }

    public void setPin1(String pin1) {
        Pin1 = pin1;
    }

    public String getPhRes() {
        return PhRes;
    }

    public void setPhRes(String phRes) {
        PhRes = phRes;
    }

    public String getMobNo() {
        return MobNo;
    }

    public void setMobNo(String mobNo) {
        MobNo = mobNo;
    }

    public String getNomName() {
        return NomName;
    }

    public void setNomName(String nomName) {
        NomName = nomName;
    }

    public String getNomRel() {
        return NomRel;
    }

    public void setNomRel(String nomRel) {
        NomRel = nomRel;
    }

    public String getPAN() {
        return PAN;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public String getAcNo() {
        return AcNo;
    }

    public void setAcNo(String acNo) {
        AcNo = acNo;
    }

    public String getAcType() {
        return AcType;
    }

    public void setAcType(String acType) {
        AcType = acType;
    }

    public String getAcBank() {
        return AcBank;
    }

    public void setAcBank(String acBank) {
        AcBank = acBank;
    }

    public String getAcBr() {
        return AcBr;
    }

    public void setAcBr(String acBr) {
        AcBr = acBr;
    }

    public String getIFSC() {
        return IFSC;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

    public String getPanImage() {
        return PanImage;
    }

    public void setPanImage(String panImage) {
        PanImage = panImage;
    }

    public String getChequeImage() {
        return ChequeImage;
    }

    public void setChequeImage(String chequeImage) {
        ChequeImage = chequeImage;
    }

    public String getAddProofImage() {
        return AddProofImage;
    }

    public void setAddProofImage(String addProofImage) {
        AddProofImage = addProofImage;
    }
}
