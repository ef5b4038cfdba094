/*
 * Wraps a single cartNumber string for a request and serializes it with Gson to an object such as
 * {"cartNumber":"..."}.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryCardToShabaModel {

    @Expose
    @SerializedName("cartNumber")
    private String cartNumber;

    /**
     * A null cartNumber gives the empty object {}.
     */
    public static String serialize(SendInquiryCardToShabaModel sendInquiryCardToShabaModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryCardToShabaModel);
    }
    public String getCartNumber() {
        return cartNumber;
    }

    public void setCartNumber(String cartNumber) {
        this.cartNumber = cartNumber;
    }

}
