/*
 * Holds the outcome of a device lookup keyed by IMEI, filled either through chained setters that
 * each return this or by ParseJson from a response JSONObject. ParseJson only overwrites fields
 * whose keys are present and non-null, so on a reused instance any other field keeps its earlier
 * value. getAward and getFound_Str turn raw values into display text, and the remaining getters
 * return the stored values unchanged.
 */
package ir.evridex.app.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultModel implements Serializable {
    private String imei;
    private String error_desc;
    private int error_code;
    private int result_found;
    private String result_producttype;
    private String result_productregdate;
    private String result_productaward;
    private String registry_msg;
    private String registry_brand;
    private String registry_model;
    private String registry_comment;
    private boolean IsMobile;
    public String getAward() {
        // Both null and "" give the placeholder "---", so callers never receive an empty award
        // string.
        if (result_productaward == null || result_productaward.equals("")) return "---";
        return result_productaward;
    }
    public int getErrorCode() {
        return error_code;
    }
    public String getErrorDesc() {
        return error_desc;
    }
    public int getFound() {
        return result_found;
    }
    /**
     * Only -1 yields "-", and every other value, including the int default 0 when result_found was
     * never parsed, yields the fixed Persian label with its two leading spaces.
     */
    public String getFound_Str() {
        if (result_found == -1) {
            return "-";
        } else {
            return "  مفقودی یا سرقتی";
        }
    }
    public String getImei() {
        return imei;
    }
    public boolean getIsMobile() {
        return IsMobile;
    }
    public String getRegDate() {
        return result_productregdate;
    }
    public String getRegistryBrand() {
        return registry_brand;
    }
    public String getRegistryComment() {
        return registry_comment;
    }
    public String getRegistryModel() {
        return registry_model;
    }
    public String getRegistryMsg() {
        return registry_msg;
    }
    public String getType() {
        return result_producttype;
    }
    public SearchResultModel setAward(String result_productaward) {
        this.result_productaward = result_productaward;
        return this;
    }
    public SearchResultModel setErrorCode(int error_code) {
        this.error_code = error_code;
        return this;
    }
    public SearchResultModel setErrorDesc(String error_desc) {
        this.error_desc = error_desc;
        return this;
    }
    public SearchResultModel setFound(int result_found) {
        this.result_found = result_found;
        return this;
    }
    public SearchResultModel setImei(String imei) {
        this.imei = imei;
        return this;
    }
    public SearchResultModel setIsMobile(boolean isMobile) {
        IsMobile = isMobile;
        return this;
    }
    public SearchResultModel setRegDate(String result_productregdate) {
        this.result_productregdate = result_productregdate;
        return this;
    }
    public SearchResultModel setRegistryBrand(String registry_brand) {
        this.registry_brand = registry_brand;
        return this;
    }
    public SearchResultModel setRegistryComment(String registry_comment) {
        this.registry_comment = registry_comment;
        return this;
    }
    public SearchResultModel setRegistryModel(String registry_model) {
        this.registry_model = registry_model;
        return this;
    }
    public SearchResultModel setRegistryMsg(String registry_msg) {
        this.registry_msg = registry_msg;
        return this;
    }
    public SearchResultModel setType(String result_producttype) {
        this.result_producttype = result_producttype;
        return this;
    }

    /**
     * Keys are read in a fixed order, each only when present and not JSON null. A value of the
     * wrong type, for example a non-numeric error_code, makes the org.json getter throw a
     * JSONException, which propagates. Fields set before that key keep their new values and later
     * keys are not read.
     */
    public SearchResultModel ParseJson(JSONObject result) throws JSONException {
        if (result.has("imei") && !result.isNull("imei")) {
            setImei(result.getString("imei"));
        }
        if (result.has("error_code") && !result.isNull("error_code")) {
            setErrorCode(result.getInt("error_code"));
        }
        if (result.has("error_desc") && !result.isNull("error_desc")) {
            setErrorDesc(result.getString("error_desc"));
        }
        if (result.has("result_found") && !result.isNull("result_found")) {
            setFound(result.getInt("result_found"));
        }
        if (result.has("result_producttype") && !result.isNull("result_producttype")) {
            setType(result.getString("result_producttype"));
        }
        if (result.has("result_productregdate") && !result.isNull("result_productregdate")) {
            setRegDate(result.getString("result_productregdate"));
        }
        if (result.has("result_productaward") && !result.isNull("result_productaward")) {
            setAward(result.getString("result_productaward"));
        }
        if (result.has("registry_msg") && !result.isNull("registry_msg")) {
            setRegistryMsg(result.getString("registry_msg"));
        }
        if (result.has("registry_brand") && !result.isNull("registry_brand")) {
            setRegistryBrand(result.getString("registry_brand"));
        }
        if (result.has("registry_model") && !result.isNull("registry_model")) {
            setRegistryModel(result.getString("registry_model"));
        }
        if (result.has("registry_comment") && !result.isNull("registry_comment")) {
            setRegistryComment(result.getString("registry_comment"));
        }
        if (result.has("IsMobile") && !result.isNull("IsMobile")) {
            setIsMobile(result.getBoolean("IsMobile"));
        }
        return this;
    }
}
