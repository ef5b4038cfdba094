package ir.evridex.app.activity;

import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;

import ir.huri.jcal.JalaliCalendar;

import java.util.Calendar;

/**
 * Does the same work as the inline picker callback in the activity. The `me` field must be set
 * before `onDateSet` runs, because every step dereferences it.
 */
class CheckAverageDateListener implements DateSetListener {
    CheckAverageActivity me;

    @Override
    public void onDateSet(int id, Calendar persianCalendar, int dayOfMonth, int monthOfYear, int year) {
        JalaliCalendar baseCalendar = new JalaliCalendar(year, monthOfYear, dayOfMonth);
        me.baseDateText = baseCalendar.toString();
        Calendar milady = baseCalendar.toGregorian();
        me.selectedDate = milady.getTime();
        me.selectedDateText = me.baseDateText;
        me.dateInput.setText(me.selectedDateText);
        me.updateAverage();
        me.averageView.setText(me.average + "");
        if (!me.dateInput.toString().isEmpty())
            me.dateInput.setError(null);
    }
}
