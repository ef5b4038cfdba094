/*
 * Declares the investment calls MainDao inherits over three kinds of rows. Price categories are
 * ModelInvestmentPriceAndCategory and user investments are ModelUserInvestment. Combined and
 * summary types are read back from them together with live prices. Investments are keyed by int id
 * and categories by categoryType or categoryId. Combined rows are keyed by category name or by the
 * live price's idServer.
 */
package ir.evridex.app.database.room;

import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentDetails;
import androidx.room.Dao;

import ir.evridex.app.api.NewVersion.Models.Investment.category.ModelInvestmentPriceAndCategory;
import ir.evridex.app.api.NewVersion.Models.Investment.combinedInvestmentAndLivePrice.CombinedInvestmentAndLivePriceModel;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelTotalSummaryUserInvestmentSummary;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestmentSummary;

import java.util.List;

@Dao
public interface MainDaoInvestment {

    void insertInvestmentCategory(ModelInvestmentPriceAndCategory model);

    void insertAllInvestments(List chatList);

    List getInvestmentsByType(int categoryType);

    List getInvestmentsByCategory(String categoryName);

    List getAllInvestmentSummaries();

    void deleteCategory(int categoryId);

    void clearInvestments();

    List getAllPriceCategories();

    // User Investments

    long insertUserInvestment(ModelUserInvestment model);

    List getAllUserInvestmentList();


    void updateUserInvestment(ModelUserInvestment model);

    List getAllInvestmentsList();


    List getAllCombinedInvestmentAndLivePriceList();

    /**
     * Looks a combined row up by category name; getCombinedInvestmentAndLivePrice looks one up by
     * the live price's idServer instead.
     */
    CombinedInvestmentAndLivePriceModel getCombinedByName(String categoryName);

    ModelTotalSummaryUserInvestmentSummary getTotalSummary();

    boolean hasUserInvestments();

    void clearUserInvestments();

    /**
     * These three existence checks each use a different key: a category string, an int id and a
     * name.
     */
    boolean existsByCategory(String category);

    boolean existsById(int id);

    boolean existsByName(String name);

    List getAllSummaries();

    ModelUserInvestmentSummary getUserInvestmentSummary(String name);


    void insertInvestmentItem(ModelInvestmentPriceAndCategory model);

    void deleteAllInvestmentItems();

    /**
     * The int passed is a categoryType, the same key that getInvestmentsByType and hasCategoryType
     * take.
     */
    List<ModelInvestmentPriceAndCategory> getCategoriesByParentId(int categoryType);

    boolean hasCategoryType(int categoryType);

    /**
     * An item is "in investment" when the investment items hold it under the live price's id.
     */
    boolean isInInvestment(String idServer);

    boolean existsCombinedInvestment(String idServer);

    CombinedInvestmentAndLivePriceModel getCombinedInvestmentAndLivePrice(String idServer);

    List<ModelUserInvestment> getAllInvestments();

    void insertInvestments(List<ModelUserInvestment> investments);

    void deleteInvestment(int id);

    boolean hasInvestments();

    /**
     * categoryId is a String in these three calls but an int in deleteCategory, so the same value
     * must be passed in different types.
     */
    boolean hasInvestmentCategory(String categoryId);

    List<ModelUserInvestmentDetails> getInvestmentDetailsByCategory(String categoryId);

    ModelUserInvestmentSummary getInvestmentSummaryByCategory(String categoryId);

    /**
     * The sorted variants return the same summary type as getSummaries; each name gives the field
     * and the direction.
     */
    List<ModelUserInvestmentSummary> getSummaries();

    List<ModelUserInvestmentSummary> getSummariesByProfitDesc();

    List<ModelUserInvestmentSummary> getSummariesByProfitAsc();

    List<ModelUserInvestmentSummary> getSummariesByPriceDesc();

    List<ModelUserInvestmentSummary> getSummariesByPriceAsc();
}
