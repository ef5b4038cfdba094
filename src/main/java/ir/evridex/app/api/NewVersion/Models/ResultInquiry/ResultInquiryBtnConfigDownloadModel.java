/*
 * Describes a download offered by a result button: the Url to fetch, a FileExt and a ServiceName,
 * each a plain string read by Gson from a same-named JSON key.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultInquiryBtnConfigDownloadModel {
    /**
     * No format is checked here; whatever string the server sends, or null when the key is absent,
     * is stored as is.
     */
    @Expose
    @SerializedName("FileExt")
    public String FileExt;
    @Expose
    @SerializedName("ServiceName")
    public String ServiceName;
    @Expose
    @SerializedName("Url")
    public String Url;

    public String getFileExt() {
        return FileExt;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public String getUrl() {
        return Url;
    }

    public void setFileExt(String fileExt) {
        FileExt = fileExt;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public void setUrl(String url) {
        Url = url;
    }


}
