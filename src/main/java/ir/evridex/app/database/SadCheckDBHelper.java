/*
 * Maps SadCheckModel objects to rows of tbl_sad_records through a database handed in by the
 * caller. The two insert methods differ only in the key: insertRecord never writes SAD_Key, while
 * saveRecord writes a nonzero id as given. loadRecords reads every row back, deleteRecord removes
 * one row by key, clearRecords empties the table and countRecords asks SQLite for the row count.
 * CheckLogin uses loadRecords to count and detect stored records.
 */
package ir.evridex.app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.evridex.app.model.SadCheckModel;

import java.util.ArrayList;

public class SadCheckDBHelper {

    protected  final SQLiteDatabase database;
    public SadCheckDBHelper(SQLiteDatabase db){
        database=db;
    }

    public void insertRecord(SadCheckModel record) {
        ContentValues values = new ContentValues();


        // Model names and column names differ: mode goes to SAD_FoundResult, time to SAD_Date and
        // hour to SAD_TIME. loadRecords maps them back the same way, so both places must change
        // together. Null fields are skipped and take the '' default.
        if(record.getMode()!=null){
            values.put("SAD_FoundResult", record.getMode());
        }
        if(record.getDescription()!=null){
            values.put("SAD_Description", record.getDescription());
        }
        if(record.getStatus()!=null){
            values.put("SAD_STATUS", record.getStatus());
        }
        if(record.getShaba()!=null){
            values.put("SAD_Shaba", record.getShaba());
        }
        if(record.getSerial()!=null){
            values.put("SAD_Serial", record.getSerial());
        }
        if(record.getRegisterDate()!=null){
            values.put("SAD_RegisterDate", record.getRegisterDate());
        }
        if(record.getTime()!=null){
            values.put("SAD_Date", record.getTime());
        }
        if(record.getHour()!=null){
            values.put("SAD_TIME", record.getHour());
        }
        // SAD_Key is never set here, so AUTOINCREMENT always assigns a new key, even when the
        // model carries an id.
        database.insert("tbl_sad_records", null,values);
    }

    public void saveRecord(SadCheckModel record) {
        ContentValues values = new ContentValues();


        // A zero id is left out so AUTOINCREMENT assigns one. A nonzero id that already exists
        // makes insert return -1, and no row is added.
        if(record.getId()!=0){
            values.put("SAD_Key", record.getId());
        }
        if(record.getMode()!=null){
            values.put("SAD_FoundResult", record.getMode());
        }
        if(record.getDescription()!=null){
            values.put("SAD_Description", record.getDescription());
        }
        if(record.getStatus()!=null){
            values.put("SAD_STATUS", record.getStatus());
        }
        if(record.getShaba()!=null){
            values.put("SAD_Shaba", record.getShaba());
        }
        if(record.getSerial()!=null){
            values.put("SAD_Serial", record.getSerial());
        }
        if(record.getRegisterDate()!=null){
            values.put("SAD_RegisterDate", record.getRegisterDate());
        }
        if(record.getTime()!=null){
            values.put("SAD_Date", record.getTime());
        }
        if(record.getHour()!=null){
            values.put("SAD_TIME", record.getHour());
        }
        database.insert("tbl_sad_records", null,values);
    }

    /**
     * Uses SQL count(*) rather than loading rows, so rows that loadRecords would skip are still
     * counted. Any error is logged and 0 is returned.
     */
    public int countRecords() {
        int records=0;
        try {
            Cursor cursor= database.rawQuery("SELECT count(*) FROM tbl_sad_records",null);
            cursor.moveToFirst();
            records=cursor.getInt(0);
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }

        return records;
    }

    public void clearRecords(){
        try {
            database.execSQL("delete  from tbl_sad_records");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteRecord(SadCheckModel record) {
        try {
            // Matches only the row whose SAD_Key equals the model's id. An id of 0, as on a model
            // never loaded from the table, matches no auto-assigned key, so nothing is deleted.
            String deletequery = "DELETE FROM tbl_sad_records WHERE SAD_Key = " + record.getId() ;

            database.execSQL(deletequery);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns a raw ArrayList of SadCheckModel in the cursor's order. An empty table makes
     * moveToFirst false and gives an empty list.
     */
    public ArrayList loadRecords(){
        ArrayList<SadCheckModel> RecorList = new ArrayList<>();
        String selectQuery= "SELECT * FROM tbl_sad_records";
        Cursor cursor=database.rawQuery(selectQuery,null);

        if (cursor.moveToFirst()){
            do {
                SadCheckModel record=new SadCheckModel();
                try {
                    record.setId(cursor.getInt(cursor.getColumnIndexOrThrow("SAD_Key")));
                    record.setMode(cursor.getString(cursor.getColumnIndexOrThrow("SAD_FoundResult")));
                    record.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("SAD_Description")));
                    record.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("SAD_STATUS")));
                    record.setShaba((cursor.getString(cursor.getColumnIndexOrThrow("SAD_Shaba"))));
                    record.setSerial(cursor.getString(cursor.getColumnIndexOrThrow("SAD_Serial")));
                    record.setRegisterDate(cursor.getString(cursor.getColumnIndexOrThrow("SAD_RegisterDate")));
                    record.setTime(cursor.getString(cursor.getColumnIndexOrThrow("SAD_Date")));
                    record.setHour(cursor.getString(cursor.getColumnIndexOrThrow("SAD_TIME")));


                    RecorList.add(record);


                }catch (Exception ce){
                    // A row that fails to map is logged and left out, so the list can hold fewer
                    // entries than countRecords reports.
                    ce.printStackTrace();
                }
            }while (cursor.moveToNext());
        }
        cursor.close();

        return RecorList;
    }

}
