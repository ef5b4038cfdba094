/*
 * Computes loan figures from number strings, rounded up to whole numbers: the per-installment
 * payment (MODE_SIMPLE), the total interest (MODE_INTEREST) or principal plus interest
 * (MODE_TOTAL). A zero rate takes a shortcut in each mode. Otherwise an annuity formula runs with
 * a monthly rate of rate/1200 over t times timeFactor periods. Exceptions inside the try produce
 * "0".
 */
package ir.evridex.app.utility;

import java.math.BigDecimal;
import java.math.MathContext;

public class InstallmentVam {
    public static int MODE_INTEREST = 2;
    public static int MODE_SIMPLE = 1;
    public static int MODE_TOTAL = 3;

    public static String calculateInstallment(String amount, String rate, String t, int timeFactor, int mode) {

        String String_amount = Utils.normalizeNumber(amount);
        String String_rate = Utils.normalizeNumber(rate);
        String String_t = Utils.normalizeNumber(t);

        long amountresult = 0;

        // These parses sit outside the try, so a normalized amount or t that is not a long throws
        // to the caller.
        long amountL = Long.parseLong(String_amount);
        long tL = Long.parseLong(String_t);

        String result = "";

        try {

        //Simple
        if (mode == MODE_SIMPLE ){

            // The check uses the normalized rate value, so any spelling of zero is recognised.
            if (   Double.parseDouble(String_rate) == 0){

                // Integer division: 1200000 over 12 periods gives 100000; zero periods throws
                // ArithmeticException, and the catch returns "0".
                amountresult = amountL / (tL * timeFactor);
                result = amountresult + "";

            }

        //Interest
        } else if( mode == MODE_INTEREST ){

            // Compares the raw rate string, so only "0" or "0.0" takes this shortcut; other zero
            // spellings reach the formula, where the zero denominator throws and the catch still
            // returns "0".
            if (   rate.equals("0") || rate.equals("0.0")){

                amountresult = 0;
                result = amountresult + "";


            }

        //Total
        } else if( mode == MODE_TOTAL ){

            if (   Double.parseDouble(String_rate) == 0){

                // Returns the original amount string, not the normalized one.
                result = amount;


            }

        }


        // Empty means no shortcut applied; for an unknown mode the formula runs but the result
        // stays empty.
        if(  result.equals("") ) {

            BigDecimal principal = new BigDecimal(Double.parseDouble(String_amount));
            BigDecimal rateDecimal = new BigDecimal(Double.parseDouble(String_rate));
            BigDecimal time = new BigDecimal(Double.parseDouble(String_t) * timeFactor);

            // Turns the annual percentage into a monthly fraction: 12 becomes 0.01.
            final BigDecimal monthlyRate = rateDecimal.divide(new BigDecimal(1200), MathContext.DECIMAL128);

            // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1); time.intValue() truncates a fractional
            // period count.
            final BigDecimal top = principal.multiply(monthlyRate).multiply(monthlyRate.add(new BigDecimal(1)).pow(time.intValue()));
            final BigDecimal bottom = (monthlyRate.add(new BigDecimal(1)).pow(time.intValue())).subtract(new BigDecimal(1));
            // Total repaid: with P 1200, rate 12 and 12 periods, the payment is about 106.62 and
            // the total about 1279.42.
            final BigDecimal simple = time.multiply(top.divide(bottom, MathContext.DECIMAL128));
            final BigDecimal interest = simple.subtract(principal);
            // Equals simple again, because interest was simple minus principal.
            final BigDecimal principalAndInterest = principal.add(interest);


            if (mode == MODE_SIMPLE) {

                // Divides principal plus interest by the number of installments, t times timeFactor.
                final double interestValue = interest.doubleValue();
                double exactAmountResult = (interestValue + Double.parseDouble(String_amount)) / time.doubleValue();

                // Ceil rounds the payment up, so 106.62 becomes 107.
                amountresult = (long)Math.ceil(exactAmountResult);
                result = amountresult + "";
            } else if (mode == MODE_INTEREST) {
                // Interest of 79.42 rounds up to 80; MODE_TOTAL rounds 1279.42 up to 1280.
                amountresult = (long)Math.ceil(Double.parseDouble(String.valueOf(interest))) ;
                result = amountresult + "";

            } else if (mode == MODE_TOTAL) {
                amountresult = (long)Math.ceil(Double.parseDouble(String.valueOf(principalAndInterest))) ;
                result = amountresult + "";

            }

        }

        } catch(Exception e){
            result = 0 + "";
        }

        return result;
    }
}
