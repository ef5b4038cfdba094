/*
 * Holds a user's profile as Gson maps it to and from JSON. Each field is tied to one fixed JSON
 * key by @SerializedName and is reached through a plain getter and setter, with no checks or
 * conversion. ResponsUpdateProfile carries an instance of this class as its "result" payload.
 */
package ir.evridex.app.api.NewVersion.Models.UpdateProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileUserInfoModel {
    @Expose
    @SerializedName("UserId")
    int UserId;
    @Expose
    @SerializedName("FirstName")
    String FirstName;
    @Expose
    @SerializedName("LastName")
    String LastName;
    @Expose
    @SerializedName("BirthDate")
    String BirthDate;
    /**
     * The national code is kept as a String, so leading zeros and the exact digits survive
     * parsing.
     */
    @Expose
    @SerializedName("NationalCode")
    String NationalCode;
    /**
     * Gender, CityIdRef and ProvinceIdRef are primitive ints. When their key is absent they stay
     * 0, so a 0 cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("Gender")
    int Gender;
    @Expose
    @SerializedName("CityIdRef")
    int CityIdRef;
    @Expose
    @SerializedName("ProvinceIdRef")
    int ProvinceIdRef;
    /**
     * The Java field starts in lower case, but the JSON key "JobId" is capitalised; the same holds
     * for meetMethodId and typeActivityTitle.
     */
    @Expose
    @SerializedName("JobId")
    int jobId;
    @Expose
    @SerializedName("MeetMethodId")
    int meetMethodId;
    @Expose
    @SerializedName("Email")
    String Email;
    @Expose
    @SerializedName("TypeActivityTitle")
    String typeActivityTitle;
    @Expose
    @SerializedName("Mobile")
    String Mobile;
    /**
     * Unlike the other keys, "accessToken" starts in lower case. A request or response using
     * "AccessToken" would not fill this field.
     */
    @Expose
    @SerializedName("accessToken")
    String accessToken;

    /**
     * The getters return the stored value as is, so String getters may return null when the key
     * was absent.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public int getCityIdRef() {
        return CityIdRef;
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public int getGender() {
        return Gender;
    }

    public int getJobId() {
        return jobId;
    }

    public String getLastName() {
        return LastName;
    }

    public int getMeetMethodId() {
        return meetMethodId;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public int getProvinceIdRef() {
        return ProvinceIdRef;
    }

    public String getTypeActivityTitle() {
        return typeActivityTitle;
    }

    public int getUserId() {
        return UserId;
    }

    /**
     * The setters assign without validation, so callers must supply values in the format the
     * server expects.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setCityIdRef(int cityIdRef) {
        CityIdRef = cityIdRef;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMeetMethodId(int meetMethodId) {
        this.meetMethodId = meetMethodId;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

    public void setProvinceIdRef(int provinceIdRef) {
        ProvinceIdRef = provinceIdRef;
    }

    public void setTypeActivityTitle(String typeActivityTitle) {
        this.typeActivityTitle = typeActivityTitle;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
