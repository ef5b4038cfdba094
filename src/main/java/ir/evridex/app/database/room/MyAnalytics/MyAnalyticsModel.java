/*
 * A Room entity for the my_analytics table that Gson also turns to and from JSON, with each column
 * name and JSON key kept identical. serializeArray writes a list as a JSON array, and
 * deSerializeArray reads one back without ever returning null.
 */
package ir.evridex.app.database.room.MyAnalytics;

import androidx.annotation.Keep;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
@Entity(tableName = "my_analytics")
public class MyAnalyticsModel implements Serializable {
    /**
     * Room assigns this on insert because of autoGenerate, so a new record holds 0 until it is
     * stored. The JSON key is lowercase "id", unlike the other fields.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    private int ID;

    @ColumnInfo(name = "EventName")
    @SerializedName("EventName")
    private String EventName;

    @ColumnInfo(name = "TimeStamp")
    @SerializedName("TimeStamp")
    private long TimeStamp;

    @ColumnInfo(name = "Event")
    @SerializedName("Event")
    private int Event;

    public MyAnalyticsModel() {}

    /**
     * Any parse exception is swallowed, and a null result, which Gson gives for empty input,
     * becomes an empty list. Bad or empty JSON therefore yields zero records instead of an error.
     */
    public static ArrayList<MyAnalyticsModel> deSerializeArray(String json) {
        ArrayList<MyAnalyticsModel> list = null;
        try {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<MyAnalyticsModel>>(){}.getType());
        } catch (Exception e) {}
        if (list == null) return new ArrayList<>();
        return list;
    }

    public static String serializeArray(ArrayList<MyAnalyticsModel> list) {
        return new Gson().toJson(list);
    }

    public int getEvent() { return Event; }
    public String getEventName() { return EventName; }
    public int getID() { return ID; }
    public long getTimeStamp() { return TimeStamp; }

    public void setEvent(int event) { this.Event = event; }
    public void setEventName(String name) { this.EventName = name; }
    public void setID(int id) { this.ID = id; }
    public void setTimeStamp(long ts) { this.TimeStamp = ts; }
}
