/*
 * Chart value formatter that adds nothing; all its behaviour comes from ValueFormatter.
 */
package ir.evridex.app.utility;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class IntValueFormatter extends ValueFormatter implements IValueFormatter {
}
