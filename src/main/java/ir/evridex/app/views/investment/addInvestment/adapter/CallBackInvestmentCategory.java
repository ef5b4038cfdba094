/*
 * Defines a callback that receives the investment price-and-category model picked from a list.
 */
package ir.evridex.app.views.investment.addInvestment.adapter;

import ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory;

public interface CallBackInvestmentCategory {
    void onCategorySelected(ModelInvestmentPriceAndCategory category);
}
