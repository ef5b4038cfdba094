/*
 * Holds the single dialog that the dismiss listeners close, and creates MaterialDialog builders
 * with the app's medium font and a centred title.
 */
package ir.evridex.app.utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

public class sad24Dialog {

  /**
   * Starts null; assigning a new dialog replaces the one every dismiss listener closes.
   */
  public static Dialog dialog;

  /**
   * myApp.fontMedium is used for both typeface arguments and is still null before myApp.onCreate
   * has loaded the fonts.
   */
  public static MaterialDialog.Builder createBuilder(Context context) {
    return new MaterialDialog.Builder(context)
            .typeface(myApp.fontMedium,myApp.fontMedium)
            .titleGravity(GravityEnum.CENTER);
  }



}
