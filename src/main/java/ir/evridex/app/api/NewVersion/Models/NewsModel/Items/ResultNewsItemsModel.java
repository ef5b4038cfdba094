/*
 * Holds one page of news entries for a category as Gson parses it. It carries the category, the
 * totals, the current page number and size, and the entries themselves.
 */
package ir.evridex.app.api.NewVersion.Models.NewsModel.Items;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultNewsItemsModel {

	@SerializedName("category")
	public String category;
	@SerializedName("countItems")
	public int countItems;
	@SerializedName("countPages")
	public int countPages;
	/**
	 * This stays null, not empty, when the JSON has no items key.
	 */
	@SerializedName("items")
	public ArrayList<ItemsNewsModel> items;
	/**
	 * page and the counts are primitives, so a missing key reads as zero and cannot be told apart
	 * from a zero the server sent.
	 */
	@SerializedName("page")
	public int page;
	@SerializedName("perPage")
	public int perPage;

	public String getCategory() {
		return category;
	}

	public int getCountItems() {
		return countItems;
	}

	public int getCountPages() {
		return countPages;
	}

	public ArrayList<ItemsNewsModel> getItems() {
		return items;
	}

	public int getPage() {
		return page;
	}

	public int getPerPage() {
		return perPage;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCountItems(int countItems) {
		this.countItems = countItems;
	}

	public void setCountPages(int countPages) {
		this.countPages = countPages;
	}

	public void setItems(ArrayList<ItemsNewsModel> items) {
		this.items = items;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}
}
