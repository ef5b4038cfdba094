package ir.evridex.app.api.NewVersion.Models.Login.Verify;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A province with its cities; the keys are those that CityAndProvinceConvertor reads back from the
 * stored list.
 */
public class ModelProvinces {
    @SerializedName("ProvinceId")
    int id;
    @SerializedName("ProvinceName")
    String name;
    @SerializedName("cities")
    ArrayList<ModelCitys> cities;

    public ModelProvinces(int id, String name, ArrayList<ModelCitys> cities) {
        this.id = id;
        this.name = name;
        this.cities = cities;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ModelCitys> getCities() {
        return cities;
    }
}
