/*
 * Holds the user data that Gson maps from the "result" object of ResponseAuthentication: an access
 * token, first and last name, birth date, national code and a confirmation value. All values stay
 * as the strings the server sent; nothing is parsed or validated here, and each setter only
 * replaces its own field.
 */
package ir.evridex.app.api.NewVersion.Models.Authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationModel {

    @SerializedName("accessToken")
    @Expose
    String accessToken;

    /**
     * Kept as raw text; no date format is checked or enforced.
     */
    @SerializedName("BirthDate")
    @Expose
    String BirthDate;

    @SerializedName("FirstName")
    @Expose
    private String FirstName;

    @SerializedName("LastName")
    @Expose
    private String LastName;

    @SerializedName("NationalCode")
    @Expose
    private String NationalCode;

    /**
     * A string rather than a boolean, so callers must compare its text. Gson also reads a JSON
     * boolean into this field as the string "true" or "false".
     */
    @SerializedName("needConfirmation")
    @Expose
    private String needConfirmation;

    public String getAccessToken() {
        return accessToken;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public String getNeedConfirmation() {
        return needConfirmation;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

    public void setNeedConfirmation(String needConfirmation) {
        this.needConfirmation = needConfirmation;
    }
}
