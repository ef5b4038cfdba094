package ir.evridex.app.utility;

import ir.evridex.app.model.DepositProfitModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Builds label/value rows for the deposit and simple-interest result screens. Labels are Persian
 * UI text, and every amount ends with the caller's unit string str4.
 */
public class ProfitCalculator {

    /**
     * Works back from a known total profit str2, earned over str3 days on principal str.
     * Non-numeric input throws NumberFormatException. A zero principal or zero days throws
     * ArithmeticException from divide.
     */
    public static ArrayList buildDepositProfits(String str, String str2, String str3, String str4) {

        BigDecimal bigDecimal1 = new BigDecimal(str);
        BigDecimal bigDecimal2 = new BigDecimal(str2);
        BigDecimal bigDecimal3 = new BigDecimal(str3);

        // Daily rate as a fraction, with each division kept to 8 places, HALF_UP. Example: 180000
        // / 1000000 = 0.18, then / 365 days = 0.00049315.
        BigDecimal divide1 = bigDecimal2.divide(bigDecimal1, 8, BigDecimal.ROUND_HALF_UP).divide(bigDecimal3, 8, BigDecimal.ROUND_HALF_UP);
        // Because the daily rate is cut to 8 places, the yearly rate comes back inexact:
        // 0.00049315 * 365 * 100 = 17.999975 percent.
        BigDecimal bigDecimal5 = divide1.multiply(new BigDecimal("365"));
        BigDecimal bigDecimal6 = bigDecimal5.multiply(new BigDecimal("100"));
        BigDecimal bigDecimal7 = divide1.multiply(new BigDecimal("30")).multiply(new BigDecimal("100"));

        // ROUND_UP moves any fraction away from zero. With the numbers above, yearly 179999.75
        // becomes 180000, monthly 14794.5 becomes 14795 and daily 493.15 becomes 494.
        BigDecimal yearlyBuild = bigDecimal1.multiply(bigDecimal6).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);
        BigDecimal monthlyBuild = bigDecimal1.multiply(bigDecimal7).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);
        BigDecimal dailyBuild = bigDecimal1.multiply(divide1).multiply(new BigDecimal("100")).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);

        BigDecimal bigDecimal13 = divide1.multiply(new BigDecimal("31")).multiply(new BigDecimal("100"));
        BigDecimal bigDecimal14 = bigDecimal1.multiply(bigDecimal13).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);
        BigDecimal bigDecimal15;
        if (bigDecimal3.compareTo(new BigDecimal("365")) == 0) {
            bigDecimal15 = bigDecimal14;
        } else {
            bigDecimal15 = bigDecimal1.multiply(divide1.multiply(bigDecimal3).multiply(new BigDecimal("100"))).divide(new BigDecimal("100"), 0, BigDecimal.ROUND_UP);
        }

        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);


        ArrayList depositProfitModelArrayList = new ArrayList();
        depositProfitModelArrayList.add(new DepositProfitModel("کل سپرده", NumberCama.formatDecimal("" + str) + " " + str4, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود کل", NumberCama.formatDecimal("" + (str2)) + " " + str4, ""));
        // These amounts are already at scale 0, so setScale leaves them unchanged.
        depositProfitModelArrayList.add(new DepositProfitModel("سود روزانه", NumberCama.formatDecimal("" + (dailyBuild.setScale(0, BigDecimal.ROUND_UP))) + " " + str4, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود ماهانه (30 روز)", NumberCama.formatDecimal("" + (monthlyBuild.setScale(0, BigDecimal.ROUND_UP))) + " " + str4, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود سالیانه", NumberCama.formatDecimal("" + (yearlyBuild.setScale(0, BigDecimal.ROUND_UP))) + " " + str4, ""));
        // A 365-day term gets a fixed 31-day row. Any other term gets a row for its own length.
        if (bigDecimal3.compareTo(new BigDecimal("365")) == 0) {
            depositProfitModelArrayList.add(new DepositProfitModel("سود در 31 روز", NumberCama.formatDecimal("" + (bigDecimal14.setScale(0, BigDecimal.ROUND_UP))) + " " + str4, ""));
        } else {
            depositProfitModelArrayList.add(new DepositProfitModel("سود در " + str3 + " روز", NumberCama.formatDecimal("" + (bigDecimal15.setScale(0, BigDecimal.ROUND_UP))) + " " + str4, ""));
        }
        // Rates show at most three decimals, rounded HALF_UP, so a yearly 17.999975 prints as 18.
        depositProfitModelArrayList.add(new DepositProfitModel("نرخ سود روزانه", formatTrimmed(divide1.multiply(new BigDecimal("100")), decimalFormat) + " درصد", ""));
        depositProfitModelArrayList.add(new DepositProfitModel("نرخ سود ماهانه (30 روز)", formatTrimmed(bigDecimal7, decimalFormat) + " درصد", ""));
        depositProfitModelArrayList.add(new DepositProfitModel("نرخ سود سالیانه", formatTrimmed(bigDecimal6, decimalFormat) + " درصد", ""));

        return depositProfitModelArrayList;
    }

    /**
     * Simple interest on principal str at annual percentage str2 over str3 days. Unlike the
     * deposit rows, every amount is truncated with ROUND_DOWN. Example, 1000000 at 18 for 90 days:
     * daily 493.15 gives 493, monthly 14794.5 gives 14794, yearly 180000, total 44383.5 gives
     * 44383.
     */
    public static ArrayList buildSimpleProfits(String str, String str2, String str3, String str4) {

        BigDecimal bigDecimal1 = new BigDecimal(str);
        BigDecimal bigDecimal2 = new BigDecimal(str2);
        BigDecimal bigDecimal3 = new BigDecimal("100");
        BigDecimal bigDecimal4 = new BigDecimal(str3);

        BigDecimal divide3101 = bigDecimal2.divide(bigDecimal3, 8, BigDecimal.ROUND_HALF_UP);
        BigDecimal bigDecimal6 = new BigDecimal("365");
        BigDecimal bigDecimal7 = new BigDecimal("30");


        // Daily fraction kept to 8 places: 0.18 / 365 = 0.00049315.
        BigDecimal divide3102 = divide3101.divide(bigDecimal6, 8, BigDecimal.ROUND_HALF_UP);

        BigDecimal multiply101 = bigDecimal1.multiply(divide3102);
        BigDecimal multiply102 = multiply101.multiply(bigDecimal4);
        BigDecimal setScale101 = multiply102.setScale(0, BigDecimal.ROUND_DOWN);


        BigDecimal setScale102 = bigDecimal1.multiply(divide3101).setScale(0, BigDecimal.ROUND_DOWN);
        BigDecimal setScale103 = bigDecimal1.multiply(divide3102).multiply(bigDecimal7).setScale(0, BigDecimal.ROUND_DOWN);
        BigDecimal setScale104 = bigDecimal1.multiply(divide3102).setScale(0, BigDecimal.ROUND_DOWN);
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);


        ArrayList depositProfitModelArrayList = new ArrayList();
        depositProfitModelArrayList.add(new DepositProfitModel("کل سپرده", NumberCama.formatDecimal(str) + " " + str4, ""));
        // The rate is shown exactly as passed in, with no grouping or rounding.
        depositProfitModelArrayList.add(new DepositProfitModel("نرخ سود سالیانه", str2 + " درصد", ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود روزانه", NumberCama.formatDecimal("" + setScale104) + " " + str4, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود ماهانه", NumberCama.formatDecimal("" + setScale103) + " " + str4, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود سالیانه", NumberCama.formatDecimal("" + setScale102) + " " + str4, ""));
        depositProfitModelArrayList.add(new DepositProfitModel("سود کل", NumberCama.formatDecimal("" + setScale101) + " " + str4, ""));
        return depositProfitModelArrayList;
    }

    /**
     * DecimalFormat uses the default locale's separator, so the trailing-zero strip runs only when
     * that separator is '.'. A value without a separator is returned as is.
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
