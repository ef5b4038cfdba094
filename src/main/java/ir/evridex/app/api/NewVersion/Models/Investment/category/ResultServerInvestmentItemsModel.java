/*
 * Describes one investment type with its code, its display name and its list of subtypes. The same
 * names are given to Gson and to Room, so the object maps the same way from JSON and from a
 * database row.
 */
package ir.evridex.app.api.NewVersion.Models.Investment.category;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultServerInvestmentItemsModel {

    @ColumnInfo(name = "subTypes")
    @SerializedName("subTypes")
    public ArrayList<ResultSubTypeServerInvestmentItemsModel> subTypes;

    /**
     * `type` and `typeName` are both free text, and nothing here checks that a type has a name or
     * any subtypes.
     */
    @ColumnInfo(name = "type")
    @SerializedName("type")
    public String type;

    @ColumnInfo(name = "typeName")
    @SerializedName("typeName")
    public String typeName;

    public ArrayList<ResultSubTypeServerInvestmentItemsModel> getSubTypes() {
        return subTypes;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setSubTypes(ArrayList<ResultSubTypeServerInvestmentItemsModel> subTypes) {
        this.subTypes = subTypes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
