/*
 * Holds one page of news categories as Gson reads it: item and page totals, the page size and the
 * item list. It also converts itself to and from JSON, with a new Gson instance on each call.
 */
package ir.evridex.app.api.NewVersion.Models.NewsModel.Category;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ResultNewsCategoryModel {
	@SerializedName("countItems")
	public
	int countItems;

	@SerializedName("countPages")
	public
	int countPages;

	@SerializedName("items")
	public
	ArrayList<ItemsNewsCategoryModel> items;

	@SerializedName("perPage")
	public
	int perPage;

	public static ResultNewsCategoryModel deSerialize(String jsonString) {
		ResultNewsCategoryModel value = null;
		try {
			// Any parse exception is swallowed. If Gson throws or yields null, the caller gets an
			// empty model with zero counts and null items, so this method never returns null.
			value = new Gson().fromJson(jsonString, new TypeToken<ResultNewsCategoryModel>() {}.getType());
		} catch (Exception e) {

		}
		return (value == null) ? new ResultNewsCategoryModel() : value;
	}

	/**
	 * Gson skips null fields by default, so an unset items list is left out of the output.
	 */
	public static String serialize(ResultNewsCategoryModel model) {
		return new Gson().toJson(model);
	}

	public int getCountItems() {
		return countItems;
	}

	public int getCountPages() {
		return countPages;
	}

	public ArrayList<ItemsNewsCategoryModel> getItems() {
		return items;
	}

	public int getPerPage() {
		return perPage;
	}

	public void setCountItems(int countItems) {
		this.countItems = countItems;
	}

	public void setCountPages(int countPages) {
		this.countPages = countPages;
	}

	public void setItems(ArrayList<ItemsNewsCategoryModel> items) {
		this.items = items;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}
}
