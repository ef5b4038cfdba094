/*
 * Turns user-entered strings into BigDecimal amounts and returns ArrayLists of DepositProfitModel
 * rows, each holding a label, a formatted value and an empty third field. buildDepositProfits
 * derives a daily rate from a known profit and scales it to month, year and term.
 * buildSimpleProfits starts from an annual percent instead. The two methods share no state, so
 * they can be called in any order.
 */
package ir.evridex.app.utility;

import ir.evridex.app.model.DepositProfitModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Builds label/value rows for the deposit and simple-interest result screens. Labels are Persian
 * UI text, and every amount ends with the caller's unit string.
 */
public class ProfitCalculator {

    /**
     * Works back from a known totalProfit, earned over the given days on the principal.
     * Non-numeric input throws NumberFormatException. A zero principal or zero days throws
     * ArithmeticException from divide.
     */
    public static ArrayList buildDepositProfits(String principal, String totalProfit, String days, String unit) {

        BigDecimal principalValue = new BigDecimal(principal);
        BigDecimal totalProfitValue = new BigDecimal(totalProfit);
        BigDecimal daysValue = new BigDecimal(days);

        // The code divides twice at scale 8, so digits past the eighth place are lost. Example:
        // principal 1000000, totalProfit 50000 and days 100 give 0.05, then a dailyRate of 0.0005.
        BigDecimal dailyRate = totalProfitValue.divide(principalValue, 8, BigDecimal.ROUND_HALF_UP).divide(daysValue, 8, BigDecimal.ROUND_HALF_UP);
        BigDecimal yearlyRate = dailyRate.multiply(new BigDecimal("365"));
        BigDecimal yearlyPercent = yearlyRate.multiply(new BigDecimal("100"));
        // A month is a fixed 30 days and a year is 365 days. With the 0.0005 daily rate,
        // yearlyPercent is 18.25 and monthlyPercent is 1.5.
        BigDecimal monthlyPercent = dailyRate.multiply(new BigDecimal("30")).multiply(new BigDecimal("100"));

        // ROUND_UP rounds any fraction away from zero. With the example, yearly is 182500, monthly
        // is 15000 and daily is 500. The daily line multiplies by 100 and then divides by 100,
        // which leaves the value unchanged.
        BigDecimal yearlyBuild = principalValue.multiply(yearlyPercent).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);
        BigDecimal monthlyBuild = principalValue.multiply(monthlyPercent).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);
        BigDecimal dailyBuild = principalValue.multiply(dailyRate).multiply(new BigDecimal("100")).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);

        BigDecimal percentIn31Days = dailyRate.multiply(new BigDecimal("31")).multiply(new BigDecimal("100"));
        BigDecimal profitIn31Days = principalValue.multiply(percentIn31Days).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);
        BigDecimal termProfit;
        // compareTo ignores scale, so 365.0 also matches. At 365 days the term amount is the
        // 31-day figure. Otherwise it is principal times dailyRate times days, which for the
        // example gives back the input profit of 50000.
        if (daysValue.compareTo(new BigDecimal("365")) == 0) {
            termProfit = profitIn31Days;
        } else {
            termProfit = principalValue.multiply(dailyRate.multiply(daysValue).multiply(new BigDecimal("100"))).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);
        }

        // Rounds HALF_UP to at most three fraction digits, so a daily rate of 0.05 percent shows
        // as 0.05.
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);


        ArrayList depositProfitModelArrayList = new ArrayList();
        // Principal and totalProfit are shown as typed, not as their parsed values. The later
        // setScale calls have no effect because those amounts already have scale 0.
        depositProfitModelArrayList.add(new DepositProfitModel("کل سپرده", NumberCama.formatDecimal("" + principal) + " " + unit, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود کل", NumberCama.formatDecimal("" + (totalProfit)) + " " + unit, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود روزانه", NumberCama.formatDecimal("" + (dailyBuild.setScale(0, BigDecimal.ROUND_UP))) + " " + unit, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود ماهانه (30 روز)", NumberCama.formatDecimal("" + (monthlyBuild.setScale(0, BigDecimal.ROUND_UP))) + " " + unit, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود سالیانه", NumberCama.formatDecimal("" + (yearlyBuild.setScale(0, BigDecimal.ROUND_UP))) + " " + unit, ""));
        // The term label uses the raw days string, except at 365 days, where it is fixed to 31
        // days.
        if (daysValue.compareTo(new BigDecimal("365")) == 0) {
            depositProfitModelArrayList.add(new DepositProfitModel("سود در 31 روز", NumberCama.formatDecimal("" + (profitIn31Days.setScale(0, BigDecimal.ROUND_UP))) + " " + unit, ""));
        } else {
            depositProfitModelArrayList.add(new DepositProfitModel("سود در " + days + " روز", NumberCama.formatDecimal("" + (termProfit.setScale(0, BigDecimal.ROUND_UP))) + " " + unit, ""));
        }
        depositProfitModelArrayList.add(new DepositProfitModel("نرخ سود روزانه", formatTrimmed(dailyRate.multiply(new BigDecimal("100")), decimalFormat) + " درصد", ""));
        depositProfitModelArrayList.add(new DepositProfitModel("نرخ سود ماهانه (30 روز)", formatTrimmed(monthlyPercent, decimalFormat) + " درصد", ""));
        depositProfitModelArrayList.add(new DepositProfitModel("نرخ سود سالیانه", formatTrimmed(yearlyPercent, decimalFormat) + " درصد", ""));

        return depositProfitModelArrayList;
    }

    /**
     * Simple interest on the principal at the annualPercent over the given days. Unlike the
     * deposit rows, every amount is truncated with ROUND_DOWN. Example, 1000000 at 18 for 90 days:
     * daily 493.15 gives 493, monthly 14794.5 gives 14794, yearly 180000, total 44383.5 gives
     * 44383.
     */
    public static ArrayList buildSimpleProfits(String principal, String annualPercent, String days, String unit) {

        // As in buildDepositProfits, non-numeric input throws NumberFormatException. A zero days
        // value is allowed here, because nothing divides by it, and yields a total of 0.
        BigDecimal principalValue = new BigDecimal(principal);
        BigDecimal annualPercentValue = new BigDecimal(annualPercent);
        BigDecimal hundred = new BigDecimal("100");
        BigDecimal daysValue = new BigDecimal(days);

        BigDecimal yearlyRate = annualPercentValue.divide(hundred, 8, BigDecimal.ROUND_HALF_UP);
        BigDecimal daysInYear = new BigDecimal("365");
        BigDecimal daysInMonth = new BigDecimal("30");


        // The daily rate is rounded before it is multiplied by the principal. For example, 18
        // percent becomes 0.18 and then 0.00049315 per day, which gives the 493.15 shown above.
        BigDecimal dailyRate = yearlyRate.divide(daysInYear, 8, BigDecimal.ROUND_HALF_UP);

        BigDecimal exactDailyProfit = principalValue.multiply(dailyRate);
        BigDecimal exactTotalProfit = exactDailyProfit.multiply(daysValue);
        BigDecimal totalProfit = exactTotalProfit.setScale(0, BigDecimal.ROUND_DOWN);


        // Yearly profit uses yearlyRate directly rather than the daily rate, so 1000000 at 18
        // gives 180000. Going through the daily rate, 365 daily steps would give 179999.75.
        BigDecimal yearlyProfit = principalValue.multiply(yearlyRate).setScale(0, BigDecimal.ROUND_DOWN);
        BigDecimal monthlyProfit = principalValue.multiply(dailyRate).multiply(daysInMonth).setScale(0, BigDecimal.ROUND_DOWN);
        BigDecimal dailyProfit = principalValue.multiply(dailyRate).setScale(0, BigDecimal.ROUND_DOWN);
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);


        ArrayList depositProfitModelArrayList = new ArrayList();
        depositProfitModelArrayList.add(new DepositProfitModel("کل سپرده", NumberCama.formatDecimal(principal) + " " + unit, ""));
        // annualPercent is shown exactly as entered, without NumberCama formatting.
        depositProfitModelArrayList.add(new DepositProfitModel("نرخ سود سالیانه", annualPercent + " درصد", ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود روزانه", NumberCama.formatDecimal("" + dailyProfit) + " " + unit, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود ماهانه", NumberCama.formatDecimal("" + monthlyProfit) + " " + unit, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود سالیانه", NumberCama.formatDecimal("" + yearlyProfit) + " " + unit, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود کل", NumberCama.formatDecimal("" + totalProfit) + " " + unit, ""));
        return depositProfitModelArrayList;
    }

    /**
     * Strips trailing zeros and a dangling point only when a '.' is present. Without that check, a
     * whole value such as 100 would print as 1. DecimalFormat follows the default locale, so any
     * other decimal separator skips the trimming.
     */
    private static String formatTrimmed(BigDecimal value, DecimalFormat decimalFormat) {
        String formatted = decimalFormat.format(value);

        if (formatted.contains(".")) {
            formatted = formatted.replaceAll("0*$", "")
                    .replaceAll("\\.$", "");
        }

        return formatted;
    }

}
