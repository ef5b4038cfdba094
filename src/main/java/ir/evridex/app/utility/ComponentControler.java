/*
 * Replaces an EditText's input filters with a single length limit, so any filters it had before
 * are dropped.
 */
package ir.evridex.app.utility;

import android.text.InputFilter;
import android.widget.EditText;

public class ComponentControler {
  public static void setMaxLength(EditText editText,int maxLength) {
      editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
  }
}
