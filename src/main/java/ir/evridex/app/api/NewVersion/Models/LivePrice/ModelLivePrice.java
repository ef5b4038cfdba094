/*
 * Represents one live price row, stored in Room table live_price and parsed by Gson from JSON
 * whose keys are single letters, each mapped by the annotations to a readable field and column
 * name. It carries a symbol, a server id, two icons, Iranian and USDT prices with their change
 * percentages, two names, a sort value and a view type, all as strings. It is Serializable, so
 * rows can travel in an Intent or Bundle, and ModelCategoryLivePrice nests a list of them.
 */
package ir.evridex.app.api.NewVersion.Models.LivePrice;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "live_price")
public class ModelLivePrice implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    public int id;

    /**
     * The JSON key and the column name differ here: JSON key "d" fills symbol, but the database
     * column is named symbol, so renaming one side never affects the other.
     */
    @ColumnInfo(name = "symbol")
    @SerializedName("d")
    public String symbol;

    @ColumnInfo(name = "idServer")
    @SerializedName("a")
    public String idServer;

    //لینک عکس در سرور
    @ColumnInfo(name = "icon1")
    @SerializedName("b")
    public String icon1;

    @ColumnInfo(name = "icon2")
    @SerializedName("c")
    public String icon2;

    //قیمت در صرافی ایرانی
    @ColumnInfo(name = "priceIR")
    @SerializedName("h")
    public String priceIR;

    //قیمت در صرافی USDT
    @ColumnInfo(name = "priceUS")
    @SerializedName("g")
    public String priceUS;

    //درصد در صرافی خارجی
    @ColumnInfo(name = "changeUS")
    @SerializedName("i")
    public String changeUS;

    //درصد در صرافی ایرانی
    @ColumnInfo(name = "changeIR")
    @SerializedName("j")
    public String changeIR;

    @ColumnInfo(name = "nameUS")
    @SerializedName("e")
    public String nameUS;

    @ColumnInfo(name = "nameIR")
    @SerializedName("f")
    public String nameIR;

    /**
     * Held as text, so ordering on this column in SQL is lexical: "10" sorts before "9" unless the
     * query casts it to a number.
     */
    @ColumnInfo(name = "orderBy1")
    @SerializedName("k")
    public String orderBy1;

    @ColumnInfo(name = "viewType")
    @SerializedName("l")
    public String viewType;

    public String getChangeIR() {
        return changeIR;
    }

    public String getChangeUS() {
        return changeUS;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public int getId() {
        return id;
    }

    public String getIdServer() {
        return idServer;
    }

    public String getNameIR() {
        return nameIR;
    }

    public String getNameUS() {
        return nameUS;
    }

    public String getOrderBy1() {
        return orderBy1;
    }

    public String getPriceIR() {
        return priceIR;
    }

    public String getPriceUS() {
        return priceUS;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getViewType() {
        return viewType;
    }

    public void setChangeIR(String changeIR) {
        this.changeIR = changeIR;
    }

    public void setChangeUS(String changeUS) {
        this.changeUS = changeUS;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdServer(String idServer) {
        this.idServer = idServer;
    }

    public void setNameIR(String nameIR) {
        this.nameIR = nameIR;
    }

    public void setNameUS(String nameUS) {
        this.nameUS = nameUS;
    }

    public void setOrderBy1(String orderBy1) {
        this.orderBy1 = orderBy1;
    }

    public void setPriceIR(String priceIR) {
        this.priceIR = priceIR;
    }

    public void setPriceUS(String priceUS) {
        this.priceUS = priceUS;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
