/*
 * Holds the user's profile as sent inside the login result. It covers names, contact data, birth
 * date, gender, national code, region ids, job and meet-method values with their lists, an
 * activity title and a referral code. Gson sets each field from the key in its SerializedName, and
 * each accessor only reads or writes its field. When a key is missing, ints default to 0 and
 * strings and lists to null, so an id of 0 cannot be told apart from an absent id.
 */
package ir.evridex.app.api.NewVersion.Models.Login.Verify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoModel {



    public String getTypeActivityTitle() {
        return typeActivityTitle;
    }

    public void setTypeActivityTitle(String typeActivityTitle) {
        this.typeActivityTitle = typeActivityTitle;
    }



    /**
     * CityIdRef and ProvinceIdRef are plain ints, and nothing in this class checks that the city
     * belongs to the province.
     */
    @SerializedName("CityIdRef")
    @Expose
    int CityIdRef;
    @SerializedName("UserId")
    @Expose
    int UserId;
    @SerializedName("Email")
    @Expose
    String Email;
    /**
     * Gender arrives as a number, and this class does not define what the values mean.
     */
    @SerializedName("Gender")
    @Expose
    int Gender;
    @SerializedName("ProvinceIdRef")
    @Expose
    int ProvinceIdRef;
    /**
     * BirthDate is kept as the raw string sent and is not parsed into a date.
     */
    @SerializedName("BirthDate")
    @Expose
    String BirthDate;
    @SerializedName("FirstName")
    @Expose
    String FirstName;

    public List<JobListModel> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobListModel> jobList) {
        this.jobList = jobList;
    }

    @SerializedName("Mobile")
    @Expose
    String Mobile;
    /**
     * Lowercase field names still read the capitalized keys because SerializedName sets the JSON
     * name. For example, the key "JobId" fills jobId.
     */
    @SerializedName("JobId")
    @Expose
    int jobId;
    @SerializedName("MeetMethodId")
    @Expose
    int meetMethodId;
    /**
     * jobList and jobId are filled independently, and nothing in this class looks up jobId in
     * jobList.
     */
    @SerializedName("JobList")
    @Expose
    List<JobListModel> jobList;
    @SerializedName("LastName")
    @Expose
    String LastName;
    /**
     * The JSON key is "MeetMethodList" while the field and its accessors are named meetMethod.
     * Renaming the field or its accessors does not change this mapping.
     */
    @SerializedName("MeetMethodList")
    @Expose
    List<MeetMethodModel> meetMethod;
    @SerializedName("NationalCode")
    @Expose
    String NationalCode;
    @SerializedName("TypeActivityTitle")
    @Expose
    String typeActivityTitle;
    @SerializedName("ReferralCode")
    @Expose
    String ReferralCode;


    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public int getCityIdRef() {
        return CityIdRef;
    }

    public void setCityIdRef(int cityIdRef) {
        CityIdRef = cityIdRef;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

    public int getProvinceIdRef() {
        return ProvinceIdRef;
    }

    public void setProvinceIdRef(int provinceIdRef) {
        ProvinceIdRef = provinceIdRef;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public int getMeetMethodId() {
        return meetMethodId;
    }

    public void setMeetMethodId(int meetMethodId) {
        this.meetMethodId = meetMethodId;
    }

    public List<MeetMethodModel> getMeetMethod() {
        return meetMethod;
    }

    public void setMeetMethod(List<MeetMethodModel> meetMethod) {
        this.meetMethod = meetMethod;
    }

    public String getReferralCode() {
        return ReferralCode;
    }

    public void setReferralCode(String referralCode) {
        ReferralCode = referralCode;
    }


}
