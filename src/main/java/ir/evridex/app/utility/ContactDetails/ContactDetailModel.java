/*
 * Gson-serializable pair of a contact's name and mobile number under the JSON keys "Name" and
 * "Mobile"; only the number has a getter.
 */
package ir.evridex.app.utility.ContactDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactDetailModel {
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Mobile")
    @Expose
    private String Mobile;

    public ContactDetailModel(String Name, String Mobile) {
        this.Name = Name;
        this.Mobile = Mobile;
    }

    public String getMobile() {
        return Mobile;
    }


}
