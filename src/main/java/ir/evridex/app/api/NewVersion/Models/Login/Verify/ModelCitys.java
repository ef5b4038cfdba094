package ir.evridex.app.api.NewVersion.Models.Login.Verify;

import com.google.gson.annotations.SerializedName;

/**
 * A city; the keys are those that CityAndProvinceConvertor reads back from the stored list.
 */
public class ModelCitys {
    @SerializedName("CityId")
    int id;
    @SerializedName("CityName")
    String name;

    public ModelCitys(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
