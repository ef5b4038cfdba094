package ir.evridex.app.utility;

import android.content.Context;

/** Shares text, such as the invitation text, through the system chooser. */
public class Share {

    public static void shareText(Context context, String text) {
        Utils.shareText(text, false, context);
    }

    public static void shareInvitation(Context context, String text) {
        shareText(context, text);
    }
}
