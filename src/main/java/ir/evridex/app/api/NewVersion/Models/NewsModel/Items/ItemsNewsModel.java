/*
 * Holds one news entry as Gson reads it: text fields, a link and a nested ImageNewsItemModel.
 * Values are kept exactly as sent, with no parsing or checks.
 */
package ir.evridex.app.api.NewVersion.Models.NewsModel.Items;

import com.google.gson.annotations.SerializedName;

public class ItemsNewsModel {

	/**
	 * The date stays raw text; nothing here parses or validates it.
	 */
	@SerializedName("date")
	public String date;
	@SerializedName("excerpt")
	public String excerpt;
	@SerializedName("id")
	public String id;
	/**
	 * The nested img object becomes an ImageNewsItemModel, which stays null when the entry has no
	 * img key.
	 */
	@SerializedName("img")
	public ImageNewsItemModel img;
	@SerializedName("link")
	public String link;
	@SerializedName("title")
	public String title;

	public String getDate() {
		return date;
	}

	public String getExcerpt() {
		return excerpt;
	}

	public String getId() {
		return id;
	}

	public ImageNewsItemModel getImg() {
		return img;
	}

	public String getLink() {
		return link;
	}

	public String getTitle() {
		return title;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setExcerpt(String excerpt) {
		this.excerpt = excerpt;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(ImageNewsItemModel imageNewsItemModel) {
		this.img = imageNewsItemModel;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
