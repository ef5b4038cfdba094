/*
 * Holds one investment item merged with its live price data, mapped the same way to JSON keys and
 * to Room columns. The twelve item and price fields are set through the constructor. The six
 * category fields start empty and are filled later through setters. Each price and change value is
 * kept as text, so this class does no arithmetic or formatting.
 */
package ir.evridex.app.api.NewVersion.Models.Investment.combinedInvestmentAndLivePrice;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class CombinedInvestmentAndLivePriceModel {

    @ColumnInfo(name = "idServer")
    @SerializedName("idServer")
    public String idServer;

    @ColumnInfo(name = "icon1")
    @SerializedName("icon1")
    public String icon1;

    @ColumnInfo(name = "icon2")
    @SerializedName("icon2")
    public String icon2;

    @ColumnInfo(name = "symbol")
    @SerializedName("symbol")
    public String symbol;

    @ColumnInfo(name = "nameUS")
    @SerializedName("nameUS")
    public String nameUS;

    @ColumnInfo(name = "nameIR")
    @SerializedName("nameIR")
    public String nameIR;

    /**
     * The price and change values are Strings, so any sorting or comparing done on them is textual
     * unless the caller parses them first.
     */
    @ColumnInfo(name = "priceUS")
    @SerializedName("priceUS")
    public String priceUS;

    @ColumnInfo(name = "priceIR")
    @SerializedName("priceIR")
    public String priceIR;

    @ColumnInfo(name = "changeUS")
    @SerializedName("changeUS")
    public String changeUS;

    @ColumnInfo(name = "changeIR")
    @SerializedName("changeIR")
    public String changeIR;

    /**
     * Kept as text like the prices, so ordering by it compares characters, not numbers.
     */
    @ColumnInfo(name = "orderBy1")
    @SerializedName("orderBy1")
    public String orderBy1;

    @ColumnInfo(name = "viewType")
    @SerializedName("viewType")
    public String viewType;

    /**
     * This is the only non-String field. It is 0 after the constructor and after a Gson read that
     * lacks the key, so 0 cannot be told apart from an unset value.
     */
    @ColumnInfo(name = "categoryType")
    @SerializedName("categoryType")
    public int categoryType;

    @ColumnInfo(name = "categoryName")
    @SerializedName("categoryName")
    public String categoryName;

    @ColumnInfo(name = "categoryId")
    @SerializedName("categoryId")
    public String categoryId;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    public String name;

    @ColumnInfo(name = "price")
    @SerializedName("price")
    public String price;

    @ColumnInfo(name = "img")
    @SerializedName("img")
    public String img;

    /**
     * Sets the twelve item and price fields from the arguments. It then resets the six category
     * fields to 0 and "", so that right after construction none of them is null. Gson does not run
     * this constructor, because the class has no no-argument constructor, so a parsed object keeps
     * null for any missing String key. Room matches constructor parameters to columns by name and
     * then writes the other public fields directly, so all eighteen columns are still filled.
     */
    public CombinedInvestmentAndLivePriceModel(String idServer, String icon1, String icon2, String symbol, String nameUS, String nameIR, String priceUS, String priceIR, String changeUS, String changeIR, String orderBy1, String viewType) {
        this.idServer = idServer;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.symbol = symbol;
        this.nameUS = nameUS;
        this.nameIR = nameIR;
        this.priceUS = priceUS;
        this.priceIR = priceIR;
        this.changeUS = changeUS;
        this.changeIR = changeIR;
        this.orderBy1 = orderBy1;
        this.viewType = viewType;
        // The category and display fields are not taken as parameters. Callers that build an
        // object by hand must set them through the setters after construction.
        this.categoryType = 0;
        this.categoryName = "";
        this.categoryId = "";
        this.name = "";
        this.price = "";
        this.img = "";
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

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

    public String getIdServer() {
        return idServer;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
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

    public String getPrice() {
        return price;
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

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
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

    public void setIdServer(String idServer) {
        this.idServer = idServer;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setPrice(String price) {
        this.price = price;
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
