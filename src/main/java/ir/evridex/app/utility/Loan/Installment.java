/*
 * Loan arithmetic in two styles. buildInstallmentSchedule gives a month-by-month list in which the
 * principal is spread evenly and each year's interest fills that year's first slot. Calculation,
 * reached through calculateLoanFromStrings and calculateLoan, gives an amortized per-installment
 * amount with the total and the profit. The string entry points pass their input through
 * Utils.toEnglishDigits and do not catch parse failures.
 */
package ir.evridex.app.utility.Loan;

import ir.evridex.app.utility.Utils;

import java.util.ArrayList;

public class Installment {


    /**
     * Row is 1-based, so rows 1, 13 and 25 are true. These match the 0-based indices 0, 12 and 24
     * that hold profit in the schedule.
     */
    public static boolean isYearStart(int Row) {

        return (Row % 12) == 1;

    }

    public static ArrayList buildInstallmentSchedule(double loan, double profitPercent, int month) {
        int year = (int) Math.ceil((float) month / 12f);
        double profitYear = 0;
        // One slot per year carries profit instead of principal, so the principal is shared over
        // month - year slots. For example, 24 months gives year 2 and 22 principal installments.
        long principlePay = Math.round(loan / (month - year));
        ArrayList installments = new ArrayList();
        ArrayList yearProfit = new ArrayList();
        for (int i = 1; i <= year; i++) {
            int monthCurrentYear = 12;
            if (i == year) {
                monthCurrentYear = month - (year - 1) * 12;
            }
            // Interest is charged on the balance left at the start of each year. The final year is
            // prorated by its month count, so 30 months gives 6 for the last year.
            profitYear = (loan * (profitPercent / 100));
            profitYear = profitYear / 12;
            profitYear = profitYear * monthCurrentYear;
            yearProfit.add(Math.round(profitYear));

            // Eleven principal payments fall in each year, because the twelfth slot is the profit
            // entry.
            loan = loan - (principlePay * 11);
        }


        for (int j = 0; j < month; j++) {

            installments.add(principlePay);

        }


        // the first installment of each year carries that year's profit
        for (int j = 0; j < year; j++)
            installments.set(j * 12, yearProfit.get(j));


        return installments;
    }

    private static LoanModel Calculation(double Loan, double Profit, int Month, int chargeType) {
        double Profit_Number=0;
        double Installment=0;

        if (Profit == 0) {
            Profit_Number = 0;
            Installment = Loan / Month;
        }
        else {
            // Turns the annual percent into a per-payment rate over chargeType months. For
            // example, 18 with chargeType 1 gives 0.015. The next line is the standard annuity
            // payment.
            double Profit_Month = (Profit / 100) / (12.0 / chargeType);
            Installment = Loan * Profit_Month / (1 - Math.pow(Profit_Month + 1, -Month));
            double Total = Installment * Month;
            Profit_Number = Total - Loan;
            // Loan is reused to carry the total repaid, which becomes the Total field.
            Loan = Total;

        }

        LoanModel loanModel = new LoanModel();
        loanModel.Amount = Math.round(Installment);
        loanModel.Total = Math.round(Loan);
        loanModel.Profit = Math.round(Profit_Number);
        return loanModel;

    }

    public static LoanModel calculateLoanFromStrings(String Loan, String Profit, String Month, String chargeTypeMonth) {
        double profit = Double.parseDouble(Utils.toEnglishDigits(Profit));
        double loan = Double.parseDouble(Utils.toEnglishDigits(Loan));
        int month = Integer.parseInt(Utils.toEnglishDigits(Month));
        int ChargeType = Integer.parseInt(Utils.toEnglishDigits(chargeTypeMonth));
        return Calculation(loan, profit, month, ChargeType);
    }

    public static LoanModel calculateLoan(String loan, String profit, String month, String chargeTypeMonth) {
        return calculateLoanFromStrings(loan, profit, month, chargeTypeMonth);
    }

    public static ArrayList getInstallmentPrices(double loan, double profitPercent, int month) {
        return buildInstallmentSchedule(loan, profitPercent, month);
    }

    /**
     * True when buildInstallmentSchedule cannot spread the principal: every installment would be
     * a year's profit entry (a single installment).
     */
    public static boolean isInvalidInstallmentCount(int month) {
        return month - (int) Math.ceil(month / 12f) <= 0;
    }
}
