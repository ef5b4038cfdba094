/*
 * Holds one contact made of three string keys, "ServiceKey", "Title" and "UserBillContactId";
 * ResponseBillContact and ResponseBillContactList both use it as their payload.
 */
package ir.evridex.app.api.NewVersion.Models.InquiryBill.Contact;

import com.google.gson.annotations.SerializedName;

public class ModelBillContact {

    @SerializedName("ServiceKey")
    public String ServiceKey;
    @SerializedName("Title")
    public String Title;
    @SerializedName("UserBillContactId")
    public String UserBillContactId;


    public String getServiceKey() {
        return ServiceKey;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserBillContactId() {
        return UserBillContactId;
    }

    public void setServiceKey(String ServiceKey) {
        this.ServiceKey = ServiceKey;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUserBillContactId(String UserBillContactId) {
        this.UserBillContactId = UserBillContactId;
    }
}
