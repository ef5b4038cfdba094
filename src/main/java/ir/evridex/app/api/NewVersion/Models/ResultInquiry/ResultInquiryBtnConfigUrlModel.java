package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultInquiryBtnConfigUrlModel {

    @Expose
    @SerializedName("OpenModel")
    public String OpenModel;

    @Expose
    @SerializedName("Url")
    public String Url;

    public String getOpenModel() {
        return OpenModel;
    }

    public String getUrl() {
        return Url;
    }

    public void setOpenModel(String openModel) {
        OpenModel = openModel;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
