/*
 * Holds one transaction record as Gson reads it from the "result" array of
 * ResponsTransactionModel, each field filled from the JSON key of the same name. Every value is
 * kept as a String except ServiceId, so prices, dates and statuses arrive as text and any parsing
 * of them happens outside this class. TransactionModelDiffCallback uses TransactionId as the
 * record's identity and compares whole records through their Gson JSON, so every field here takes
 * part in deciding whether a list row changed.
 */
package ir.evridex.app.api.NewVersion.Models.Transaction;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are public and also have getters and setters; both paths change the same value, and Gson
 * fills the fields by reflection without calling the setters.
 */
public class TransactionModel {
    /**
     * The moment of a transaction is spread over Date, Day, Week, Month, Year, Time and
     * PTransactionDate, each kept exactly as the server sends it; nothing here keeps them
     * consistent with one another.
     */
    @SerializedName("Date")
    public String Date;
    @SerializedName("Day")
    public String Day;
    @SerializedName("Description")
    public String Description;
    @SerializedName("Logo")
    public String Logo;
    @SerializedName("Month")
    public String Month;
    @SerializedName("PTransactionDate")
    public String PTransactionDate;
    @SerializedName("PackageName")
    public String PackageName;
    /**
     * The only numeric field: when its key is missing or null in the JSON it stays 0, so a 0 here
     * cannot be told apart from an absent id.
     */
    @SerializedName("ServiceId")
    public int ServiceId;
    @SerializedName("ServiceIdRef")
    public String ServiceIdRef;
    @SerializedName("ServiceName")
    public String ServiceName;
    /**
     * Kept as text, so any arithmetic or formatting of the price has to parse it first.
     */
    @SerializedName("ServicePrice")
    public String ServicePrice;
    @SerializedName("ServiceStatus")
    public String ServiceStatus;
    @SerializedName("Sign")
    public String Sign;
    @SerializedName("Status")
    public String Status;
    @SerializedName("Time")
    public String Time;
    /**
     * Serves as the record's identity in TransactionModelDiffCallback.areItemsTheSame; two records
     * with equal ids, or with both ids null, are treated as the same item.
     */
    @SerializedName("TransactionId")
    public String TransactionId;
    @SerializedName("TransactionMethod")
    public String TransactionMethod;
    @SerializedName("TransactionStatus")
    public String TransactionStatus;
    @SerializedName("TransactionType")
    public String TransactionType;
    @SerializedName("VaccountResult")
    public String VaccountResult;
    @SerializedName("Week")
    public String Week;
    @SerializedName("Year")
    public String Year;

    public String getDate() {
        return Date;
    }

    public String getDay() {
        return Day;
    }

    public String getDescription() {
        return Description;
    }

    public String getLogo() {
        return Logo;
    }

    public String getMonth() {
        return Month;
    }

    public String getPTransactionDate() {
        return PTransactionDate;
    }

    public String getPackageName() {
        return PackageName;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public String getServiceIdRef() {
        return ServiceIdRef;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public String getServicePrice() {
        return ServicePrice;
    }

    public String getServiceStatus() {
        return ServiceStatus;
    }

    public String getSign() {
        return Sign;
    }

    public String getStatus() {
        return Status;
    }

    public String getTime() {
        return Time;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getTransactionMethod() {
        return TransactionMethod;
    }

    public String getTransactionStatus() {
        return TransactionStatus;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public String getVaccountResult() {
        return VaccountResult;
    }

    public String getWeek() {
        return Week;
    }

    public String getYear() {
        return Year;
    }

    /**
     * Setters only assign; none updates the related date fields, so changing Date leaves Day,
     * Week, Month, Year, Time and PTransactionDate as they were.
     */
    public void setDate(String date) {
        Date = date;
    }

    public void setDay(String day) {
        Day = day;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public void setPTransactionDate(String PTransactionDate) {
        this.PTransactionDate = PTransactionDate;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public void setServiceIdRef(String serviceIdRef) {
        ServiceIdRef = serviceIdRef;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public void setServicePrice(String servicePrice) {
        ServicePrice = servicePrice;
    }

    public void setServiceStatus(String serviceStatus) {
        ServiceStatus = serviceStatus;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTime(String time) {
        Time = time;
    }

    /**
     * A new id makes the next diff see this record as a different item rather than an updated one,
     * so its row is removed and inserted instead of changed.
     */
    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public void setTransactionMethod(String transactionMethod) {
        TransactionMethod = transactionMethod;
    }

    public void setTransactionStatus(String transactionStatus) {
        TransactionStatus = transactionStatus;
    }

    public void setTransactionType(String transactionType) {
        TransactionType = transactionType;
    }

    public void setVaccountResult(String vaccountResult) {
        VaccountResult = vaccountResult;
    }

    public void setWeek(String week) {
        Week = week;
    }

    public void setYear(String year) {
        Year = year;
    }
}
