/*
 * Removes one saved inquiry. The sync tracker resolves the inquiry's id first, then the row with
 * that key is deleted from tbl_sayad_inquiry_records. queueMissing runs last, after the row is
 * gone.
 */
package ir.evridex.app.database;

import android.content.Context;

import ir.evridex.app.database.room.Sync.SyncSayadInquiry;
import ir.evridex.app.model.ModelResultInquiryCheck;
import ir.evridex.app.utility.myApp;

public class FunctionesDataBase {

    public static void removeInquiry(ModelResultInquiryCheck inquiry, Context c ) {

        SyncSayadInquiry tracker = new SyncSayadInquiry(c);
        tracker.resolveRecord(inquiry.getId());

        myApp.databaseHandler=dbHandler.getInstance(c);
        SayadInquiryDBHelper sayadInquiryDBHelper=new SayadInquiryDBHelper(myApp.databaseHandler.database);
        sayadInquiryDBHelper.deleteInquiry(inquiry);
        tracker.queueMissing();
    }



}
