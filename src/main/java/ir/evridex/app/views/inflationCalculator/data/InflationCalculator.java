/*
 * Scales a money amount by the ratio of two consumer price index values read through a Room DAO
 * for a base and a target year and month. The adjusted amount comes back as a whole-number string.
 */
package ir.evridex.app.views.inflationCalculator.data;

import android.content.Context;

import ir.evridex.app.database.room.MainDaoInflationCalculator;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.utility.Constant;

import java.math.BigDecimal;

public class InflationCalculator {

    private MainDaoInflationCalculator dao;

    public InflationCalculator(Context context) {
        // Overwrites the shared static Constant.roomDatabase before taking the DAO from it, so
        // other code reading that field gets this database.
        Constant.roomDatabase = RoomDB.getDatabase(context);
        dao = Constant.roomDatabase.getMainDao();
    }

    /**
     * محاسبه مبلغ تعدیل‌شده
     *
     * @param baseYear      سال مبنا
     * @param baseMonth     ماه مبنا
     * @param targetYear    سال هدف
     * @param targetMonth   ماه هدف
     * @param originalAmount مبلغ اصلی
     * @return مبلغ تعدیل‌شده
     */
    public String calculateAdjustedPrice(
            int baseYear, int baseMonth,
            int targetYear, int targetMonth,
            String originalAmount) {

        double baseCPI = dao.getCpiValue(baseYear, baseMonth);


        double targetCPI = dao.getCpiValue(targetYear, targetMonth);

        // A zero or negative index for either date returns "0" instead of dividing by zero or
        // scaling by a negative ratio.
        if (baseCPI <= 0 || targetCPI <= 0) {
            return "0";
        }

        // originalAmount must be a plain decimal string, because the BigDecimal constructor throws
        // on non-numeric text.
        BigDecimal amount = new BigDecimal(originalAmount);
        BigDecimal base = BigDecimal.valueOf(baseCPI);
        BigDecimal target = BigDecimal.valueOf(targetCPI);

        // The ratio keeps ten decimal places with half-up rounding; for example, base 100 and
        // target 150 give 1.5000000000, and amount "2000000" becomes 3000000.0000000000.
        BigDecimal ratio = target.divide(base, 10, BigDecimal.ROUND_HALF_UP);
        BigDecimal result = ratio.multiply(amount);

        // The result is truncated to an integer, so 1234.99 becomes 1234 and never rounds up.
        result = result.setScale(0, BigDecimal.ROUND_DOWN);

        return result.toPlainString();
    }

}
