/*
 * Rounded result of Installment's loan calculation: the per-installment amount, the total profit
 * and the total repaid. Gson serializes them as "Amount", "Profit" and "TotalAmount". The fields
 * are package-private and Installment fills them in directly.
 */
package ir.evridex.app.utility.Loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanModel {
    @SerializedName("Amount")
    @Expose
    long Amount;
    @SerializedName("Profit")
    @Expose
    long Profit;
    @SerializedName("TotalAmount")
    @Expose
    long Total;

    public long getAmount() {
        return Amount;
    }

    public long getProfit() {
        return Profit;
    }

    public long getTotal() {
        return Total;
    }

    /** The installment amount, as the loan reminder reads it. */
    public long getInstallmentPrice() {
        return getAmount();
    }
}
