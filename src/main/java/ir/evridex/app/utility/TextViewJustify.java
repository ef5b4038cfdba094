/*
 * Holds one package-visible Paint, created once at class initialization.
 */
package ir.evridex.app.utility;

import android.graphics.Paint;

public class TextViewJustify {
    static final Paint paint = new Paint();
}
