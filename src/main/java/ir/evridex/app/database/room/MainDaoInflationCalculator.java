/*
 * Declares CPI storage MainDao inherits: ModelInflationCalculator rows keyed by year and month,
 * one double each, plus counts and year bounds.
 */
package ir.evridex.app.database.room;

import ir.evridex.app.api.NewVersion.Models.InflationCalculator.ModelInflationCalculator;

public interface MainDaoInflationCalculator {

    void insertInflation(ModelInflationCalculator inflationCalculator);

    double getCpiValue(int year, int month);

    void clearAll();

    int getCount();

    int getCountByYear(int year);

    int getLatestYear();


    int getFirstYear();

    int getLastYear();

    int getLastMonthOfYear(int year);
}
