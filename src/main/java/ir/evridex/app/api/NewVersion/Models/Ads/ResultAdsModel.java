/*
 * One ad entry as Gson maps it from JSON, with image and target URLs, a location code, an
 * analytics key and an open-mode string. It also has static helpers that turn a whole list into a
 * JSON string and back. Both helpers use default Gson settings and the same SerializedName keys,
 * so a string from serializeArray reads back through deSerializeArray into entries with the same
 * field values.
 */
package ir.evridex.app.api.NewVersion.Models.Ads;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressWarnings("all")
public class ResultAdsModel {

    @SerializedName("AppAdsId")
    @Expose
    public int AppAdsId;

    /**
     * An int, so a missing or null AdsLocation in the JSON leaves it at 0.
     */
    @SerializedName("AdsLocation")
    @Expose
    public int AdsLocation;

    @SerializedName("UrlImage")
    @Expose
    public String UrlImage;

    @SerializedName("UrlAds")
    @Expose
    public String UrlAds;

    @SerializedName("AnalyticKey")
    @Expose
    public String AnalyticKey;

    @SerializedName("ModelOpenAds")
    @Expose
    public String ModelOpenAds;

    public int getAdsLocation() {
        return AdsLocation;
    }

    public String getAnalyticKey() {
        return AnalyticKey;
    }

    public int getAppAdsId() {
        return AppAdsId;
    }

    public String getModelOpenAds() {
        return ModelOpenAds;
    }

    public String getUrlAds() {
        return UrlAds;
    }

    public String getUrlImage() {
        return UrlImage;
    }

    public void setAdsLocation(int adsLocation) {
        AdsLocation = adsLocation;
    }

    public void setAnalyticKey(String analyticKey) {
        AnalyticKey = analyticKey;
    }

    public void setAppAdsId(int appAdsId) {
        AppAdsId = appAdsId;
    }

    public void setModelOpenAds(String modelOpenAds) {
        ModelOpenAds = modelOpenAds;
    }

    public void setUrlAds(String urlAds) {
        UrlAds = urlAds;
    }

    public void setUrlImage(String urlImage) {
        UrlImage = urlImage;
    }

    /**
     * Never returns null. Malformed JSON, a null argument and the JSON literal null all end up as
     * an empty list, because any parse exception is swallowed and a null result is replaced. For
     * example, deSerializeArray("null") makes Gson return null, and the method then returns a new
     * empty ArrayList.
     */
    public static ArrayList<ResultAdsModel> deSerializeArray(String json){
        ArrayList<ResultAdsModel> list = null;
        try{
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ResultAdsModel objects rather than generic maps.
            Type type = new TypeToken<ArrayList<ResultAdsModel>>() {}.getType();
            list = gson.fromJson(json,type);
        }catch (Exception ignored){}
        if (list == null) return new ArrayList<>();
        else return list;
    }


    /**
     * Expose is ignored by a plain Gson instance, so every non-transient field is written under
     * its SerializedName. A null list gives the string "null", which deSerializeArray turns back
     * into an empty list.
     */
    public static String serializeArray(ArrayList<ResultAdsModel> model){
        Gson gson = new Gson();
        return gson.toJson(model);
    }
}
