/*
 * A mutable holder for the chosen city and province, shared by the city and province sheets and
 * their adapters. It stores both names and ids, plus the two TextViews that display them, so
 * whoever picks a value can update both the data and the screen.
 */
package ir.evridex.app.utility.BottomSheet.CityAndProvince;

import android.widget.TextView;

public class ModelSaveCityAndProvince {
    /**
     * Views that show the chosen names, supplied by the caller.
     */
    public TextView cityView;
    public TextView provinceView;
    public String cityName;
    public String provinceName;
    /**
     * CityBottomSheet treats 0 here, combined with a provinceId of 0, as no province chosen.
     */
    public int provinceId;
    public int cityId;

    public ModelSaveCityAndProvince(TextView cityView, TextView provinceView, String cityName, String provinceName, int provinceId, int cityId) {
        this.cityView = cityView;
        this.provinceView = provinceView;
        this.cityName = cityName;
        this.provinceName = provinceName;
        this.provinceId = provinceId;
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setProvinceView(TextView provinceView) {
        this.provinceView = provinceView;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityView(TextView cityView) {
        this.cityView = cityView;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
