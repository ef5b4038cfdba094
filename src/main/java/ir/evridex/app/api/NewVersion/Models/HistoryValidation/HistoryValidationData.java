/*
 * Carries one history entry read from JSON, with each field bound to a capitalized key such as
 * "Mobile" or "Status". The constructor sets all six fields at once, and the getters and setters
 * read or replace them one at a time.
 */
package ir.evridex.app.api.NewVersion.Models.HistoryValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryValidationData {

    @SerializedName("Mobile")
    @Expose
    String Mobile;

    @SerializedName("NationalCode")
    @Expose
    String NationalCode;

    /**
     * CreateDate and CreateTime arrive as separate strings and stay unparsed, so any date
     * formatting or ordering is left to the caller.
     */
    @SerializedName("CreateDate")
    @Expose
    String CreateDate;

    @SerializedName("CreateTime")
    @Expose
    String CreateTime;

    @SerializedName("Link")
    @Expose
    String Link;

    /**
     * This is a primitive boolean, so an entry whose JSON has no "Status" key decodes as false
     * rather than null.
     */
    @SerializedName("Status")
    @Expose
    boolean Status;

    public HistoryValidationData(String Mobile, String NationalCode, String CreateDate, String CreateTime, String Link, boolean Status) {
        this.Mobile = Mobile;
        this.NationalCode = NationalCode;
        this.CreateDate = CreateDate;
        this.CreateTime = CreateTime;
        this.Link = Link;
        this.Status = Status;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getLink() {
        return Link;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setNationalCode(String NationalCode) {
        this.NationalCode = NationalCode;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }
}
