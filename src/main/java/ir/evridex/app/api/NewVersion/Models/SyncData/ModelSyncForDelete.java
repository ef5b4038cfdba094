package ir.evridex.app.api.NewVersion.Models.SyncData;

import com.google.gson.annotations.SerializedName;

/**
 * A row deleted on the device: the name of its model and its server id.
 */
public class ModelSyncForDelete {
    @SerializedName("Model")
    String model;
    @SerializedName("Id")
    int id;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
