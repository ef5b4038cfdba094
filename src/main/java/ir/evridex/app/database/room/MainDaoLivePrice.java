/*
 * Declares the live price calls MainDao inherits over three row types: prices (ModelLivePrice),
 * their categories (ModelCategoryLivePriceDB) and interest rows (ModelInterestLivePrice). Prices
 * and interest rows are matched by the server-side idServer string, not by the local row id.
 */
package ir.evridex.app.database.room;

import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelLivePrice;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelCategoryLivePriceDB;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelInterestLivePrice;

import java.util.ArrayList;
import java.util.List;

public interface MainDaoLivePrice {

    void insertLivePrices(List items);

    List getAllLivePrices();

    void clearLivePrices();

    /**
     * Takes an ArrayList, not a List like the other bulk inserts, so a plain List must be wrapped
     * in an ArrayList first.
     */
    void insertCategories(ArrayList items);

    List getAllCategoriesLive();

    void clearCategories();


    void insertInterestPrices(List items);

    List getAllInterestPrices();

    long insertInterestLivePrice(ModelInterestLivePrice item);

    List getInterestPricesByIds(List ids);

    void clearInterestPrices();

    List getLivePriceByServerId(String idServer);

    boolean existsByIdServer(String idServer);

    int getCountByName(String name);

    void deleteByName(String name);


    void deleteAllLivePrices();

    List<ModelLivePrice> getLivePricesByCategory(String categoryId);

    List<ModelLivePrice> getLivePricesByIds(List<String> idsServer);

    void deleteAllLivePriceCategories();

    void insertLivePriceCategories(List<ModelCategoryLivePriceDB> categories);

    List<ModelCategoryLivePriceDB> getAllCategories();

    List<ModelInterestLivePrice> getAllInterestLivePrices();

    boolean isInterestLivePrice(String idServer);

    /**
     * Maps an idServer to the interest row's local int id, the other key these rows carry.
     */
    int getInterestLivePriceRoomId(String idServer);

    void deleteInterestLivePrice(String idServer);
}
