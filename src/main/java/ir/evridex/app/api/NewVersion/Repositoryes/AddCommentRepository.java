/*
 * Sends the user's email and note as a comment and passes the server's result string to the sheet
 * that asked for it. sendComment stores its arguments in fields and then calls sendRequest, which
 * reads them, so the fields always belong to the latest call.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.app.Activity;
import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.BottomSheet.AddCommentBottomSheet;

import retrofit2.Call;

/**
 * Sends a contact-us comment; the sheet shows the server's answer and closes.
 */
public class AddCommentRepository extends Repository<ResponsString> {
    Context context;
    String email, note;
    AddCommentBottomSheet sheet;

    @Override
    public void sendRequest() {
        Call<ResponsString> call = RetroClass.getApiService(context).postComment(email, note, "");
        // The progress and cancel flags are fixed to true here instead of being taken from the
        // caller.
        request(this, context, call, true, true);
    }

    @Override
    protected void processApiCallResponse(ResponsString body, Context context) {
        super.processApiCallResponse(body, context);
        sheet.showResult(body.getResult());
    }

    public void sendComment(Activity activity, String email, String note, AddCommentBottomSheet sheet) {
        this.context = activity;
        this.email = email;
        this.note = note;
        this.sheet = sheet;
        sendRequest();
    }
}
