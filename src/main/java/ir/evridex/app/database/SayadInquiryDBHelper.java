/*
 * Stores ModelResultInquiryCheck results in tbl_sayad_inquiry_records through a database handed in
 * by the caller. insertInquiry writes only the fields that are set, and deleteInquiry removes one
 * row by key. clearInquiries empties the table. loadInquiries reads every row back by walking the
 * cursor from its last row to its first. FunctionesDataBase calls deleteInquiry after resolving
 * the inquiry with its sync tracker.
 */
package ir.evridex.app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.evridex.app.model.ModelResultInquiryCheck;

import java.util.ArrayList;

public class SayadInquiryDBHelper {

    protected  final SQLiteDatabase database;
    public SayadInquiryDBHelper(SQLiteDatabase db){
        database=db;
    }

    public void insertInquiry(ModelResultInquiryCheck inquiry) {
        ContentValues values = new ContentValues();

        // A zero id is left out so AUTOINCREMENT assigns the key. A nonzero id is written as
        // given, and one that already exists makes insert return -1 with no row added.
        if(inquiry.getId()!=0){
            values.put("SayadInquiry_Key", inquiry.getId());
        }
        // Null fields are skipped, so the column stores the '' default and reads back as an empty
        // string, not null.
        if(inquiry.getName()!=null){
            values.put("SayadInquiry_name", inquiry.getName());
        }
        if(inquiry.getNationalCode()!=null){
            values.put("SayadInquiry_NationalCode", inquiry.getNationalCode());
        }
        if(inquiry.getPrice()!=null){
            values.put("SayadInquiry_Price", inquiry.getPrice());
        }

        if(inquiry.getDate()!=null){
            values.put("SayadInquiry_Date", inquiry.getDate());
        }
        if(inquiry.getSayadId()!=null){
            values.put("SayadInquiry_SayadId", inquiry.getSayadId());
        }
        if(inquiry.getModel()!=null){
            values.put("SayadInquiry_Model", inquiry.getModel());
        }
        if(inquiry.getResult()!=null){
            values.put("SayadInquiry_Result", inquiry.getResult());
        }
        if(inquiry.getError()!=null){
            values.put("SayadInquiry_Error", inquiry.getError());
        }
        if(inquiry.getInquiryDate()!=null){
            values.put("SayadInquiry_InquiryDate", inquiry.getInquiryDate());
        }
        if(inquiry.getInquiryTime()!=null){
            values.put("SayadInquiry_InquiryTime", inquiry.getInquiryTime());
        }


        // The result of insert is not checked, so callers cannot tell whether a row was added.
        database.insert("tbl_sayad_inquiry_records" , null,values);
    }

    public void clearInquiries() {
        try {
            database.execSQL("delete  from tbl_sayad_inquiry_records");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteInquiry(ModelResultInquiryCheck inquiry) {
        try {
            // The key comes from getId. A model with id 0 matches no auto-assigned key and deletes
            // nothing. Errors are logged rather than thrown.
            String deletequery = "DELETE FROM tbl_sayad_inquiry_records WHERE SayadInquiry_Key = " + inquiry.getId();

            database.execSQL(deletequery);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /** Loads all inquiries, newest row first. */
    public ArrayList loadInquiries(){
        ArrayList<ModelResultInquiryCheck> InquiryList = new ArrayList<>();
        String selectQuery= "SELECT * FROM tbl_sayad_inquiry_records";
        Cursor cursor=database.rawQuery(selectQuery,null);

        // moveToLast followed by moveToPrevious returns the rows in reverse of the cursor's order.
        // On an empty table, moveToLast is false and the empty list is returned.
        if (cursor.moveToLast()){
            do {
                ModelResultInquiryCheck inquiry=new ModelResultInquiryCheck();
                try {
                    inquiry.setId(cursor.getInt(cursor.getColumnIndexOrThrow("SayadInquiry_Key")));
                    inquiry.setName(cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_name")));
                    inquiry.setNationalCode(cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_NationalCode")));
                    inquiry.setPrice(cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_Price")));
                    inquiry.setDate((cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_Date"))));
                    inquiry.setSayadId(cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_SayadId")));
                    inquiry.setModel(cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_Model")));
                    inquiry.setResult(cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_Result")));
                    inquiry.setError(cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_Error")));
                    inquiry.setInquiryDate(cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_InquiryDate")));
                    inquiry.setInquiryTime(cursor.getString(cursor.getColumnIndexOrThrow("SayadInquiry_InquiryTime")));


                    InquiryList.add(inquiry);

                }catch (Exception ce){
                    // A row that fails to map is logged and left out of the list.
                    ce.printStackTrace();
                }
            }while (cursor.moveToPrevious());
        }
        cursor.close();

        return InquiryList;
    }

}
