/*
 * Describes an HTTP call for the client to make: target url, method string, a list of
 * InquiryHeaders, a params string and a ParamsArray object, all filled by Gson from JSON. The
 * class only stores these values, and nothing here issues the request.
 */
package ir.evridex.app.api.NewVersion.Models.vAccountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceMineInfoModel {

    /**
     * url and param have package-private access, unlike the other fields, so code in the same
     * package can read them without the getters.
     */
    @SerializedName("url")
    @Expose
    String url;

    @SerializedName("method")
    @Expose
    private String method;

    @SerializedName("header")
    @Expose
    private List<InquiryHeaders> header;

    /**
     * The JSON key is params, but the field and its accessors use the singular name param.
     */
    @SerializedName("params")
    @Expose
    String param;

    @SerializedName("paramsArray")
    @Expose
    private ParamsArray paramsArray;

    public List<InquiryHeaders> getHeader() {
        return header;
    }

    public void setHeader(List<InquiryHeaders> header) {
        this.header = header;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public ParamsArray getParamsArray() {
        return paramsArray;
    }

    public void setParamsArray(ParamsArray paramsArray) {
        this.paramsArray = paramsArray;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
