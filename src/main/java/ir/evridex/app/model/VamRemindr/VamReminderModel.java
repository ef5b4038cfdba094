/*
 * Room entity for the vam_reminder table holding one loan: bank, price, profit, date parts,
 * installment settings and reminder time. Each field is also mapped to a JSON key of the same
 * name. Installment rows in vam_installment point back here through their IdVam, matched against
 * this table's id column. Every field is a plain value with a getter and a setter and no
 * validation, so any rule linking fields, such as Price to Installment, is left to callers.
 */
package ir.evridex.app.model.VamRemindr;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "vam_reminder")
public class VamReminderModel implements Serializable {
    /**
     * Bank and BankId are stored separately, so setting one never updates the other.
     */
    @SerializedName("Bank")
    @ColumnInfo(name = "Bank")
    private String Bank;
    @SerializedName("BankId")
    @ColumnInfo(name = "BankId")
    private int BankId;
    /**
     * The Date text and the Day, Month and Year ints are independent columns. Nothing in this
     * class keeps them consistent.
     */
    @SerializedName("Date")
    @ColumnInfo(name = "Date")
    private String Date;
    @SerializedName("Day")
    @ColumnInfo(name = "Day")
    private int Day;
    @SerializedName("Description")
    @ColumnInfo(name = "Description")
    private String Description;
    /**
     * The key is exposed to queries under the lowercase column name id, which the installment join
     * uses as its entity column. An ID of 0 on insert lets the database generate one.
     */
    @SerializedName("ID")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int ID;
    /**
     * Installment and InstallmentDistance are plain ints. Nothing here relates them to the number
     * of vam_installment rows that carry this loan's id.
     */
    @SerializedName("Installment")
    @ColumnInfo(name = "Installment")
    private int Installment;
    @SerializedName("InstallmentDistance")
    @ColumnInfo(name = "InstallmentDistance")
    private int InstallmentDistance;
    @SerializedName("Month")
    @ColumnInfo(name = "Month")
    private int Month;
    @SerializedName("Payment")
    @ColumnInfo(name = "Payment")
    private int Payment;
    /**
     * Price is a long so large amounts fit, while Payment is only an int.
     */
    @SerializedName("Price")
    @ColumnInfo(name = "Price")
    private long Price;
    /**
     * Profit is a float, so it keeps roughly seven significant digits and stores values like 0.1
     * only approximately.
     */
    @SerializedName("Profit")
    @ColumnInfo(name = "Profit")
    private float Profit;
    /**
     * Hour and minute accept any int. No 0-23 or 0-59 range is enforced here.
     */
    @SerializedName("ReminderHour")
    @ColumnInfo(name = "ReminderHour")
    private int ReminderHour;
    @SerializedName("ReminderMinute")
    @ColumnInfo(name = "ReminderMinute")
    private int ReminderMinute;
    /**
     * Both reminder flags are ints, not booleans, so Room stores them as integers and any value,
     * not just 0 or 1, can be kept.
     */
    @SerializedName("ReminderOneDay")
    @ColumnInfo(name = "ReminderOneDay")
    private int ReminderOneDay;
    @SerializedName("ReminderTwoDay")
    @ColumnInfo(name = "ReminderTwoDay")
    private int ReminderTwoDay;
    /**
     * TimeStamp is a long stored as given, separate from the Date text.
     */
    @SerializedName("TimeStamp")
    @ColumnInfo(name = "TimeStamp")
    private long TimeStamp;
    @SerializedName("Title")
    @ColumnInfo(name = "Title")
    private String Title;
    /**
     * VamModel is a plain int with no set of allowed values enforced in this class.
     */
    @SerializedName("VamModel")
    @ColumnInfo(name = "VamModel")
    private int VamModel;
    /**
     * Like Day and Month, Year defaults to 0 on a new object until its setter or Room fills it.
     */
    @SerializedName("Year")
    @ColumnInfo(name = "Year")
    private int Year;

    public String getBank() {
        return this.Bank;
    }

    public int getBankId() {
        return this.BankId;
    }

    public String getDate() {
        return this.Date;
    }

    public int getDay() {
        return this.Day;
    }

    public String getDescription() {
        return this.Description;
    }

    public int getID() {
        return this.ID;
    }

    public int getInstallment() {
        return this.Installment;
    }

    public int getInstallmentDistance() {
        return this.InstallmentDistance;
    }

    public int getMonth() {
        return this.Month;
    }

    public int getPayment() {
        return this.Payment;
    }

    public long getPrice() {
        return this.Price;
    }

    public float getProfit() {
        return this.Profit;
    }

    public int getReminderHour() {
        return this.ReminderHour;
    }

    public int getReminderMinute() {
        return this.ReminderMinute;
    }

    public int getReminderOneDay() {
        return this.ReminderOneDay;
    }

    public int getReminderTwoDay() {
        return this.ReminderTwoDay;
    }

    public long getTimeStamp() {
        return this.TimeStamp;
    }

    public String getTitle() {
        return this.Title;
    }

    public int getVamModel() {
        return this.VamModel;
    }

    public int getYear() {
        return this.Year;
    }

    public void setBank(String bank) {
        this.Bank = bank;
    }

    public void setBankId(int bankId) {
        this.BankId = bankId;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setDay(int day) {
        this.Day = day;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public void setInstallment(int installment) {
        this.Installment = installment;
    }

    public void setInstallmentDistance(int installmentDistance) {
        this.InstallmentDistance = installmentDistance;
    }

    public void setMonth(int month) {
        this.Month = month;
    }

    public void setPayment(int payment) {
        this.Payment = payment;
    }

    public void setPrice(long price) {
        this.Price = price;
    }

    public void setProfit(float profit) {
        this.Profit = profit;
    }

    public void setReminderHour(int reminderHour) {
        this.ReminderHour = reminderHour;
    }

    public void setReminderMinute(int reminderMinute) {
        this.ReminderMinute = reminderMinute;
    }

    public void setReminderOneDay(int reminderOneDay) {
        this.ReminderOneDay = reminderOneDay;
    }

    public void setReminderTwoDay(int reminderTwoDay) {
        this.ReminderTwoDay = reminderTwoDay;
    }

    public void setTimeStamp(long timeStamp) {
        this.TimeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setVamModel(int vamModel) {
        this.VamModel = vamModel;
    }

    public void setYear(int year) {
        this.Year = year;
    }
}
