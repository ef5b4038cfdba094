/*
 * Maps SaiadCheckModel objects to and from rows of tbl_check_sms_new through a SQLiteDatabase
 * handed in by the caller. insertCheck writes only the fields that are set. loadChecks reads every
 * row back into a list, and clearChecks empties the table. CheckLogin uses loadChecks both to
 * count checks and to detect stored data.
 */
package ir.evridex.app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.evridex.app.model.SaiadCheckModel;

import java.util.ArrayList;

/**
 * Inserts, clears and loads the saved checks table.
 */

public class CheckDBModel {
    /**
     * The caller supplies the open database; this class neither opens nor closes it.
     */
    protected final SQLiteDatabase database;
    public CheckDBModel(SQLiteDatabase db){
        database=db;
    }

    public void insertCheck(SaiadCheckModel txnObj) {
        ContentValues values = new ContentValues();


        // An id of 0 is left out so SQLite assigns the next AUTOINCREMENT key. A nonzero id is
        // written as given, so an id that already exists makes insert return -1 and no row is
        // added.
        if(txnObj.getId()!=0){
            values.put("CheckKey", txnObj.getId());
        }
        // Null fields are skipped, so the column takes its schema default, an empty string, and
        // loadChecks reads back "" rather than null.
        if(txnObj.getName()!=null){
            values.put("Name", txnObj.getName());
        }
        if(txnObj.getTime()!=null){
            values.put("Time", txnObj.getTime());
        }
        if(txnObj.getMode()!=null){
            values.put("Mode", txnObj.getMode());
        }
        if(txnObj.getShaba()!=null){
            values.put("Shaba", txnObj.getShaba());
        }
        if(txnObj.getNationalCode()!=null){
            values.put("NationalCode", txnObj.getNationalCode());
        }
        if(txnObj.getSerial()!=null){
            values.put("Serial", txnObj.getSerial());
        }


        database.insert("tbl_check_sms_new", null,values);
    }
    public void clearChecks(){
        try {
            database.execSQL("delete  from tbl_check_sms_new");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns a raw ArrayList whose elements are SaiadCheckModel, in the cursor's order. An empty
     * table gives an empty list.
     */
    public ArrayList loadChecks(){
        ArrayList<SaiadCheckModel> TxnList = new ArrayList<>();
        String selectQuery= "SELECT * FROM tbl_check_sms_new";
        Cursor cursor=database.rawQuery(selectQuery,null);

        if (cursor.moveToFirst()){
            do {
                SaiadCheckModel txnobj=new SaiadCheckModel();
                try {
                    txnobj.setId(cursor.getInt(cursor.getColumnIndexOrThrow("CheckKey")));
                    txnobj.setTime(cursor.getString(cursor.getColumnIndexOrThrow("Time")));
                    txnobj.setMode(cursor.getString(cursor.getColumnIndexOrThrow("Mode")));
                    txnobj.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
                    txnobj.setShaba(cursor.getString(cursor.getColumnIndexOrThrow("Shaba")));
                    txnobj.setNationalCode(cursor.getString(cursor.getColumnIndexOrThrow("NationalCode")));
                    txnobj.setSerial(cursor.getString(cursor.getColumnIndexOrThrow("Serial")));

                    TxnList.add(txnobj);


                }catch (Exception ce){
                    // A row that fails to map is logged and left out, so the list can be shorter
                    // than the table.
                    ce.printStackTrace();
                }
            }while (cursor.moveToNext());
        }
        cursor.close();

        return TxnList;
    }


}
