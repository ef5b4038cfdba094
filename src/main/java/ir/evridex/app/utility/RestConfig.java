/*
 * Groups public dialog settings: a MaterialDialog, a message, an enabled flag and a size.
 * configure takes a URL, a message and a height but changes none of them.
 */
package ir.evridex.app.utility;

import com.afollestad.materialdialogs.MaterialDialog;

public class RestConfig {

    public MaterialDialog dialog;
    public String message;
    public boolean enabled;
    public int width;
    public int height;

    public void configure(String dialogUrl, String dialogMsg, int height) {
    }


}
