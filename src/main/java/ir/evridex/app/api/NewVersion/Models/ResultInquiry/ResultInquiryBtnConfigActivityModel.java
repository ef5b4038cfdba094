/*
 * Describes an in-app activity target for a result button: a Uri string, an integer ServiceKey and
 * a list of name/value parameters, all read by Gson from same-named JSON keys.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultInquiryBtnConfigActivityModel {

    /**
     * Null rather than empty when the JSON omits "Params", so iterate only after a null check.
     */
    @Expose
    @SerializedName("Params")
    public ArrayList<ResultInquiryBtnConfigActivityParamModel> Params;

    @Expose
    @SerializedName("ServiceKey")
    public int ServiceKey;

    @Expose
    @SerializedName("Uri")
    public String Uri;

    public ArrayList<ResultInquiryBtnConfigActivityParamModel> getParams() {
        return Params;
    }

    public int getServiceKey() {
        return ServiceKey;
    }

    public String getUri() {
        return Uri;
    }

    public void setParams(ArrayList<ResultInquiryBtnConfigActivityParamModel> params) {
        Params = params;
    }

    public void setServiceKey(int serviceKey) {
        ServiceKey = serviceKey;
    }

    public void setUri(String uri) {
        Uri = uri;
    }
}
