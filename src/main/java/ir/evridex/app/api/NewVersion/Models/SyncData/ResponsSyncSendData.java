/*
 * Wraps the sync reply: the ApiResponseBaseModel fields plus a ModelForSync read from the JSON key
 * "result", which stays null when that key is absent.
 */
package ir.evridex.app.api.NewVersion.Models.SyncData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.evridex.app.api.NewVersion.Models.ApiResponseBaseModel;

public class ResponsSyncSendData extends ApiResponseBaseModel {
    @SerializedName("result")
    @Expose
    ModelForSync result;


    public ModelForSync getResult() {
        return result;
    }

    public void setResult(ModelForSync result) {
        this.result = result;
    }
}
