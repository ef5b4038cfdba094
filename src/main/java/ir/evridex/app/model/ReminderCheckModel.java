/*
 * Holds one reminder record as plain fields. Each field is bound to Gson by @SerializedName and to
 * Room by @ColumnInfo, both under a key identical to the field name, and the class is Serializable
 * so whole instances can go through Java serialization. Beyond getters, setters and constructors
 * it has no logic. Status is an int meant to match the public STATUS_ constants, while dates,
 * price and the alarm flag are kept as strings. The constructor used decides the starting Status:
 * only the no-arg one sets STATUS_NOTSET, and the others leave 0 or take it as an argument.
 */
package ir.evridex.app.model;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReminderCheckModel implements Serializable {
    /**
     * The annotation keys repeat the field names exactly, spellings such as OwnderName and
     * Telphone included, so renaming a key changes both the JSON key Gson reads and the column
     * name Room uses.
     */
    @SerializedName("Id")
    @ColumnInfo(name = "Id")
    private int Id;
    @SerializedName("OwnderName")
    @ColumnInfo(name = "OwnderName")
    private String OwnderName;
    @SerializedName("Mode")
    @ColumnInfo(name = "Mode")
    private int Mode;
    @SerializedName("Price")
    @ColumnInfo(name = "Price")
    private String Price;
    @SerializedName("Bank")
    @ColumnInfo(name = "Bank")
    private String Bank;
    @SerializedName("ReachDate")
    @ColumnInfo(name = "ReachDate")
    private String ReachDate;
    /**
     * The epoch-style time is kept as a String, so any comparison or arithmetic on it needs a
     * parse first, and it stays null on instances built by the no-arg or id-only constructors.
     */
    @SerializedName("ReachDate_millis")
    @ColumnInfo(name = "ReachDate_millis")
    private String ReachDate_millis;
    /**
     * The alarm flag is a String rather than a boolean, and no code here restricts which values it
     * may hold.
     */
    @SerializedName("IsAlarmed")
    @ColumnInfo(name = "IsAlarmed")
    private String IsAlarmed;
    @SerializedName("RemindingDate_persian")
    @ColumnInfo(name = "RemindingDate_persian")
    private String RemindingDate_persian;
    @SerializedName("Serial")
    @ColumnInfo(name = "Serial")
    private String Serial;
    @SerializedName("Telphone")
    @ColumnInfo(name = "Telphone")
    private String Telphone;
    @SerializedName("Description")
    @ColumnInfo(name = "Description")
    private String Description;
    @SerializedName("Comment")
    @ColumnInfo(name = "Comment")
    private String Comment;
    @SerializedName("AddDate")
    @ColumnInfo(name = "AddDate")
    private String AddDate;
    @SerializedName("RemindingDate")
    @ColumnInfo(name = "RemindingDate")
    private String RemindingDate;
    @SerializedName("Status")
    @ColumnInfo(name = "Status")
    private int Status;
    /**
     * The status codes are 1, 2, 3, 0 and -1; nothing in this class checks Status against them.
     */
    public static int STATUS_BARGASHTI=1;
    public static int STATUS_KHARJ=2;
    public static int STATUS_MOSTARAD=3;
    public static int STATUS_PASS=0;
    /**
     * -1 is kept apart from the int default 0, which is the value of STATUS_PASS, so an unset
     * status can be told from a passed one.
     */
    public static int STATUS_NOTSET=-1;
    public String getAddDate() {
        return AddDate;
    }
    public String getBank() {
        return Bank;
    }
    public String getComment() {
        return Comment;
    }
    public String getDescription() {
        return Description;
    }
    public int getId() {
        return Id;
    }
    public String getIsAlarmed() {
        return IsAlarmed;
    }
    public int getMode() {
        return Mode;
    }
    public String getOwnderName() {
        return OwnderName;
    }
    public String getPrice() {
        return Price;
    }
    public String getReachDate() {
        return ReachDate;
    }
    public String getReachDate_millis() {
        return ReachDate_millis;
    }
    public String getRemindingDate() {
        return RemindingDate;
    }
    public String getRemindingDate_persian() {
        return RemindingDate_persian;
    }
    public String getSerial() {
        return Serial;
    }
    public int getStatus() {
        return Status;
    }
    public String getTelphone() {
        return Telphone;
    }
    public void setAddDate(String addDate) {
        AddDate = addDate;
    }
    public void setBank(String bank) {
        Bank = bank;
    }
    public void setComment(String comment) {
        Comment = comment;
    }
    public void setDescription(String description) {
        Description = description;
    }
    public void setId(int id) {
        Id = id;
    }
    public void setIsAlarmed(String isAlarmed) {
        IsAlarmed = isAlarmed;
    }
    public void setMode(int mode) {
        Mode = mode;
    }
    public void setOwnderName(String ownderName) {
        OwnderName = ownderName;
    }
    public void setPrice(String price) {
        Price = price;
    }
    public void setReachDate(String reachDate) {
        ReachDate = reachDate;
    }
    public void setReachDate_millis(String reachDate_millis) {
        ReachDate_millis = reachDate_millis;
    }
    public void setRemindingDate(String remindingDate) {
        RemindingDate = remindingDate;
    }
    public void setRemindingDate_persian(String remindingDate_persian) {
        RemindingDate_persian = remindingDate_persian;
    }
    public void setSerial(String serial) {
        Serial = serial;
    }
    /**
     * Any int is accepted here, including values outside the STATUS_ constants.
     */
    public void setStatus(int status) {

        Status = status;
    }
    public void setTelphone(String telphone) {
        Telphone = telphone;
    }
    /**
     * Status starts at STATUS_NOTSET (-1) so that an empty record does not read as STATUS_PASS
     * (0), and every String field stays null.
     */
    public ReminderCheckModel() {
        Status=STATUS_NOTSET;
    }
    /**
     * Serial, Telphone, Description, Comment, AddDate and RemindingDate stay null here, and Status
     * keeps the int default 0, which equals STATUS_PASS rather than STATUS_NOTSET.
     */
    public ReminderCheckModel(int id, String ownderName, int mode, String price, String bank, String reachDate, String reachDate_millis, String isAlarmed, String remindingDate_persian) {
        Id = id;
        OwnderName = ownderName;
        Mode = mode;
        Price = price;
        Bank = bank;
        ReachDate = reachDate;
        ReachDate_millis = reachDate_millis;
        IsAlarmed = isAlarmed;
        RemindingDate_persian = remindingDate_persian;

    }
    /**
     * Arguments come in a different order from the fields (remindingDate before status, isAlarmed
     * after it), so positional calls must follow this signature. Comment is the only field not set
     * and stays null until setComment.
     */
    public ReminderCheckModel(int id, String ownderName, int mode, String price, String serial, String telphone, String description, String bank, String addDate, String reachDate, String reachDate_millis,String remindingDate ,int status, String isAlarmed, String remindingDate_persian) {
        Id = id;
        OwnderName = ownderName;
        Mode = mode;
        Price = price;
        Serial = serial;
        Telphone = telphone;
        Description = description;
        Bank = bank;

        AddDate = addDate;
        ReachDate = reachDate;
        ReachDate_millis = reachDate_millis;
        RemindingDate = remindingDate;
        Status = status;
        IsAlarmed = isAlarmed;
        RemindingDate_persian = remindingDate_persian;
    }
    /**
     * Only Id is set, so Status is 0 (STATUS_PASS) and all strings are null.
     */
    public ReminderCheckModel(int id) {
        Id=id;
    }
}
