package ir.evridex.app.model.VamRemindr;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each row is one loan reminder. Its "id" column is the key that installments point to through
 * IdVam.
 */
@Entity(tableName = "vam_reminder")
public class VamReminderModel implements Serializable {
    /**
     * The bank name and BankId are stored independently. Nothing here keeps them consistent.
     */
    @SerializedName("Bank")
    @ColumnInfo(name = "Bank")
    private String Bank;
    @SerializedName("BankId")
    @ColumnInfo(name = "BankId")
    private int BankId;
    /**
     * Date is a String kept beside the separate Day, Month and Year ints. Setting one does not
     * update the others.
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
     * Same key rule as the installment ID: 0 on insert lets SQLite assign the key. Changing the
     * column name "id" breaks the join model's entityColumn.
     */
    @SerializedName("ID")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int ID;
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
     * A long, like the installment Price, so totals above the int range are kept exactly.
     */
    @SerializedName("Price")
    @ColumnInfo(name = "Price")
    private long Price;
    /**
     * A float holds about seven significant digits. A rate like 18.5 is exact, but 0.1 is stored
     * only approximately.
     */
    @SerializedName("Profit")
    @ColumnInfo(name = "Profit")
    private float Profit;
    /**
     * Plain ints with no check here. Nothing limits them to 0–23 hours or 0–59 minutes.
     */
    @SerializedName("ReminderHour")
    @ColumnInfo(name = "ReminderHour")
    private int ReminderHour;
    @SerializedName("ReminderMinute")
    @ColumnInfo(name = "ReminderMinute")
    private int ReminderMinute;
    /**
     * These are stored as ints rather than booleans, so any value set is kept unchanged.
     */
    @SerializedName("ReminderOneDay")
    @ColumnInfo(name = "ReminderOneDay")
    private int ReminderOneDay;
    @SerializedName("ReminderTwoDay")
    @ColumnInfo(name = "ReminderTwoDay")
    private int ReminderTwoDay;
    @SerializedName("TimeStamp")
    @ColumnInfo(name = "TimeStamp")
    private long TimeStamp;
    @SerializedName("Title")
    @ColumnInfo(name = "Title")
    private String Title;
    @SerializedName("VamModel")
    @ColumnInfo(name = "VamModel")
    private int VamModel;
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

    public void setBank(String str) {
        this.Bank = str;
    }

    public void setBankId(int i) {
        this.BankId = i;
    }

    public void setDate(String str) {
        this.Date = str;
    }

    public void setDay(int i) {
        this.Day = i;
    }

    public void setDescription(String str) {
        this.Description = str;
    }

    public void setID(int i) {
        this.ID = i;
    }

    public void setInstallment(int i) {
        this.Installment = i;
    }

    public void setInstallmentDistance(int i) {
        this.InstallmentDistance = i;
    }

    public void setMonth(int i) {
        this.Month = i;
    }

    public void setPayment(int i) {
        this.Payment = i;
    }

    public void setPrice(long j) {
        this.Price = j;
    }

    public void setProfit(float f) {
        this.Profit = f;
    }

    public void setReminderHour(int i) {
        this.ReminderHour = i;
    }

    public void setReminderMinute(int i) {
        this.ReminderMinute = i;
    }

    public void setReminderOneDay(int i) {
        this.ReminderOneDay = i;
    }

    public void setReminderTwoDay(int i) {
        this.ReminderTwoDay = i;
    }

    public void setTimeStamp(long j) {
        this.TimeStamp = j;
    }

    public void setTitle(String str) {
        this.Title = str;
    }

    public void setVamModel(int i) {
        this.VamModel = i;
    }

    public void setYear(int i) {
        this.Year = i;
    }
}
