/*
 * Holds the full result screen of an inquiry and converts it to and from JSON. The display fields
 * are strings, ListResponse groups result rows, review holds rating data, and three button configs
 * describe the actions offered. deSerialize parses a JSON string into this type and never returns
 * null, while serialize writes a model back out; each call builds a fresh Gson, so the two share
 * no state.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ResultInquiryModel {

    @Expose
    @SerializedName("Image")
    public String Image;
    @Expose
    @SerializedName("Title")
    public String Title;
    @Expose
    @SerializedName("Header")
    public String Header;
    @Expose
    @SerializedName("Slogan")
    public String Slogan;
    @Expose
    @SerializedName("Description")
    public String Description;
    @Expose
    @SerializedName("Time")
    public String Time;
    @Expose
    @SerializedName("Date")
    public String Date;
    /**
     * Nested two levels: each element wraps its own list of rows, so the rows of group i are at
     * ListResponse.get(i).getList().
     */
    @Expose
    @SerializedName("ListResponse")
    public ArrayList<ParentListResultInquiryModel> ListResponse;
    @Expose
    @SerializedName("IsCopy")
    public boolean IsCopy;
    /**
     * ServiceTransactionStatus and ImageType are raw ints with no meaning attached in this class;
     * each is 0 when its key is absent.
     */
    @Expose
    @SerializedName("ServiceTransactionStatus")
    public int ServiceTransactionStatus;
    @Expose
    @SerializedName("ImageType")
    public int ImageType;
    @Expose
    @SerializedName("review")
    public ReviewModel review;
    @Expose
    @SerializedName("BtnConfigPrimary")
    public ResultInquiryBtnConfigModel BtnConfigPrimary;
    @Expose
    @SerializedName("BtnConfigSecondary")
    public ResultInquiryBtnConfigModel BtnConfigSecondary;
    @Expose
    @SerializedName("BtnConfigSaleProcess")
    public ResultInquiryBtnConfigQuickAccessModel BtnConfigSaleProcess;


    /**
     * Deserialize the incoming json string
     *
     * @param json incoming json string
     * @return the deserialized object, or an empty one if parsing fails
     */
    public static ResultInquiryModel deSerialize(String json) {

        // Starts as null so that both a caught exception and a null result from Gson fall through
        // to the empty model below.
        ResultInquiryModel result = null;
        try {
            Type type = new TypeToken<ResultInquiryModel>() {
            }.getType();
            // Gson returns null for a null input and throws JsonSyntaxException on malformed JSON;
            // unknown keys are ignored and missing ones keep their defaults.
            result = new Gson().fromJson(json, type);
        } catch (Exception ex) {

        }
        // Example: deSerialize(null) gets null back from Gson, and a truncated document throws and
        // is caught, so both yield a new model with every string and object field null, both ints
        // 0 and IsCopy false, which callers cannot tell apart from a real result that happens to
        // be empty.
        return result == null ? new ResultInquiryModel() : result;

    }

    /**
     * Serialize the incoming object to a json string
     */
    public static String serialize(ResultInquiryModel model) {
        // A default Gson ignores @Expose and leaves out null fields, so an empty model from
        // deSerialize still writes IsCopy, ServiceTransactionStatus and ImageType with their
        // defaults but no string or object keys.
        return new Gson().toJson(model);
    }

    public ResultInquiryBtnConfigModel getBtnConfigPrimary() {
        return BtnConfigPrimary;
    }

    public ResultInquiryBtnConfigQuickAccessModel getBtnConfigSaleProcess() {
        return BtnConfigSaleProcess;
    }

    public ResultInquiryBtnConfigModel getBtnConfigSecondary() {
        return BtnConfigSecondary;
    }

    public String getDate() {
        return Date;
    }

    public String getDescription() {
        return Description;
    }

    public String getHeader() {
        return Header;
    }

    public String getImage() {
        return Image;
    }

    public int getImageType() {
        return ImageType;
    }

    /**
     * Returns the stored list itself, or null if the JSON had no ListResponse.
     */
    public ArrayList<ParentListResultInquiryModel> getListResponse() {
        return ListResponse;
    }

    public ReviewModel getReview() {
        return review;
    }

    public int getServiceTransactionStatus() {
        return ServiceTransactionStatus;
    }

    public String getSlogan() {
        return Slogan;
    }

    public String getTime() {
        return Time;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isCopy() {
        return IsCopy;
    }

    public void setBtnConfigPrimary(ResultInquiryBtnConfigModel btnConfigPrimary) {
        BtnConfigPrimary = btnConfigPrimary;
    }

    public void setBtnConfigSaleProcess(ResultInquiryBtnConfigQuickAccessModel btnConfigSaleProcess) {
        BtnConfigSaleProcess = btnConfigSaleProcess;
    }

    public void setBtnConfigSecondary(ResultInquiryBtnConfigModel btnConfigSecondary) {
        BtnConfigSecondary = btnConfigSecondary;
    }

    public void setCopy(boolean copy) {
        IsCopy = copy;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setImageType(int imageType) {
        ImageType = imageType;
    }

    public void setListResponse(ArrayList<ParentListResultInquiryModel> listResponse) {
        ListResponse = listResponse;
    }

    public void setReview(ReviewModel review) {
        this.review = review;
    }

    public void setServiceTransactionStatus(int serviceTransactionStatus) {
        ServiceTransactionStatus = serviceTransactionStatus;
    }

    public void setSlogan(String slogan) {
        Slogan = slogan;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
