/*
 * Describes one row of the inquiry history list. It holds date and time strings, an image with a
 * numeric type, a service transaction id with a numeric status, and two title strings with two
 * value strings. Gson fills each field from the key of the same name. The accessors pass values
 * through unchanged.
 */
package ir.evridex.app.api.NewVersion.Models.News;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataHistoryInquiryListModel {

    /**
     * Date and Time are separate strings as sent, and this class does not parse or combine them.
     */
    @SerializedName("Date")
    @Expose
    String Date;
    @SerializedName("Image")
    @Expose
    String Image;
    /**
     * ImageType and ServiceTransactionStatus are plain ints, so a missing key reads as 0, the same
     * as a 0 that was sent.
     */
    @SerializedName("ImageType")
    @Expose
    int ImageType;
    /**
     * ServiceTransactionId is a String even though the status beside it is numeric. An id sent as
     * a JSON number still arrives here as text.
     */
    @SerializedName("ServiceTransactionId")
    @Expose
    String ServiceTransactionId;
    @SerializedName("ServiceTransactionStatus")
    @Expose
    int ServiceTransactionStatus;

    @SerializedName("Time")
    @Expose
    String Time;
    @SerializedName("Title1")
    @Expose
    String Title1;
    @SerializedName("Title2")
    @Expose
    String Title2;
    @SerializedName("Value1")
    @Expose
    String Value1;
    @SerializedName("Value2")
    @Expose
    String Value2;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public int getImageType() {
        return ImageType;
    }

    public void setImageType(int imageType) {
        ImageType = imageType;
    }

    public int getServiceTransactionStatus() {
        return ServiceTransactionStatus;
    }

    public void setServiceTransactionStatus(int serviceTransactionStatus) {
        ServiceTransactionStatus = serviceTransactionStatus;
    }

    public String getServiceTransactionId() {
        return ServiceTransactionId;
    }

    public void setServiceTransactionId(String serviceTransactionId) {
        ServiceTransactionId = serviceTransactionId;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getTitle1() {
        return Title1;
    }

    public void setTitle1(String title1) {
        Title1 = title1;
    }

    public String getTitle2() {
        return Title2;
    }

    public void setTitle2(String title2) {
        Title2 = title2;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }
}
