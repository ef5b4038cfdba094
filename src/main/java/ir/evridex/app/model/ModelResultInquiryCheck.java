/*
 * Holds one inquiry record: the name, national code, price, date and sayadId it concerns, plus its
 * model, result, error text, and the date and time of the inquiry. Each field uses the same name
 * as its Gson JSON key and as its Room column, so a record read from JSON can be stored and
 * reloaded under identical keys. Every value except id is a string, and nothing here parses or
 * checks the price or dates.
 */
package ir.evridex.app.model;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

public class ModelResultInquiryCheck {
    /**
     * id defaults to 0 and the ten-argument constructor never sets it; it changes only through
     * setId or when the data being loaded supplies it.
     */
    @SerializedName("id")
    @ColumnInfo(name = "id")
    int id;
    @SerializedName("name")
    @ColumnInfo(name = "name")
    String name;
    @SerializedName("nationalCode")
    @ColumnInfo(name = "nationalCode")
    String nationalCode;
    @SerializedName("price")
    @ColumnInfo(name = "price")
    String price;
    @SerializedName("date")
    @ColumnInfo(name = "date")
    String date;
    @SerializedName("sayadId")
    @ColumnInfo(name = "sayadId")
    String sayadId;
    @SerializedName("model")
    @ColumnInfo(name = "model")
    String model;
    @SerializedName("error")
    @ColumnInfo(name = "error")
    String error;
    @SerializedName("result")
    @ColumnInfo(name = "result")
    String result;
    @SerializedName("inquiryDate")
    @ColumnInfo(name = "inquiryDate")
    String inquiryDate;
    @SerializedName("inquiryTime")
    @ColumnInfo(name = "inquiryTime")
    String inquiryTime;

    /**
     * The empty constructor lets a framework such as Gson create an instance and fill the fields
     * afterwards.
     */
    public ModelResultInquiryCheck() {

    }


    public String getDate() {
        return date;
    }

    public String getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public String getInquiryDate() {
        return inquiryDate;
    }

    public String getInquiryTime() {
        return inquiryTime;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getPrice() {
        return price;
    }

    public String getResult() {
        return result;
    }

    public String getSayadId() {
        return sayadId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInquiryDate(String inquiryDate) {
        this.inquiryDate = inquiryDate;
    }

    public void setInquiryTime(String inquiryTime) {
        this.inquiryTime = inquiryTime;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSayadId(String sayadId) {
        this.sayadId = sayadId;
    }

    /**
     * Takes the ten string fields in declaration order, from name through inquiryTime, and leaves
     * id at 0. Every argument is stored as given, nulls included.
     */
    public ModelResultInquiryCheck(String name, String nationalCode, String price, String date, String sayadId, String model, String error, String result, String inquiryDate, String inquiryTime) {
        this.name = name;
        this.nationalCode = nationalCode;
        this.price = price;
        this.date = date;
        this.sayadId = sayadId;
        this.model = model;
        this.error = error;
        this.result = result;
        this.inquiryDate = inquiryDate;
        this.inquiryTime = inquiryTime;
    }
}
