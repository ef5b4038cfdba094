package ir.evridex.app.persiandatepicker.sadFonction;

import android.app.AlertDialog;
import android.content.Context;

import ir.evridex.app.persiandatepicker.PersianDatePickerDialog;
import ir.evridex.app.persiandatepicker.api.PersianPickerDate;
import ir.evridex.app.persiandatepicker.date.PersianDateImpl;

/**
 * Opens the Persian date picker at a date given as text ("1402/5/9", "1402-05", Persian or Latin
 * digits) and hands the picked day to the callback as a ModelDateCallBack. Text that holds no date
 * opens it at currentDate, or at today.
 */
public class DatePickerCall {

    public interface CallBack {
        void onDateSelected(ModelDateCallBack date);
    }

    private final Context context;
    private final boolean showDay, showToday;
    private final String currentDate;
    private final int minYear, maxYear, limitYear, limitMonth;

    public DatePickerCall(Context context) {
        this(context, new PersianDateImpl().getPersianYear() - 100, new PersianDateImpl().getPersianYear() + 100, true);
    }

    public DatePickerCall(Context context, int minYear, int maxYear, boolean showToday) {
        this(context, true, false, "", minYear, maxYear, showToday, 0, 12);
    }

    /**
     * @param limitMonth whether months after monthCount are closed in the given year
     */
    public DatePickerCall(Context context, boolean showDay, boolean limitMonth, String currentDate, int minYear, int maxYear,
                          boolean showToday, int year, int monthCount) {
        this.context = context;
        this.showDay = showDay;
        this.currentDate = currentDate;
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.showToday = showToday;
        this.limitYear = limitMonth ? year : 0;
        this.limitMonth = limitMonth ? monthCount : 12;
    }

    public AlertDialog show(String initialDate, CallBack callBack) {
        PersianPickerDate initDate = parse(initialDate);
        if (initDate == null) initDate = parse(currentDate);
        if (initDate == null) initDate = new PersianDateImpl();
        return new PersianDatePickerDialog(context, minYear, maxYear, showDay, showToday, limitYear, limitMonth)
                .show(initDate, date -> callBack.onDateSelected(new ModelDateCallBack(
                        date.getPersianYear(), date.getPersianMonth(), date.getPersianDay(), date.getTimestamp())));
    }

    public AlertDialog showDatePicker(String initialDate, CallBack callBack) {
        return show(initialDate, callBack);
    }

    public AlertDialog showPicker(String initialDate, CallBack callBack) {
        return show(initialDate, callBack);
    }

    /** Year, month and day from text; a missing month or day is 1; null when it holds no year. */
    static PersianPickerDate parse(String text) {
        if (text == null) return null;
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') c = (char) ('0' + c - '\u06F0');
            else if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + c - '\u0660');
            digits.append(c >= '0' && c <= '9' ? c : ' ');
        }
        String[] parts = digits.toString().trim().split(" +");
        if (parts[0].length() != 4) return null;
        for (String part : parts) if (part.length() > 4) return null;
        PersianPickerDate date = new PersianDateImpl();
        date.setDate(Integer.parseInt(parts[0]),
                parts.length > 1 ? Integer.parseInt(parts[1]) : 1,
                parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
        return date;
    }
}
