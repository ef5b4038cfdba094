/*
 * Holds the image strings of one news item, one per size, filled by Gson from the keys below. Any
 * missing key leaves its field null.
 */
package ir.evridex.app.api.NewVersion.Models.NewsModel.Items;

import com.google.gson.annotations.SerializedName;

public class ImageNewsItemModel {

	/**
	 * The JSON key contains a hyphen, which is not legal in a Java name, so the annotation maps it
	 * onto imageSmall.
	 */
	@SerializedName("image-small")
	public String imageSmall;
	@SerializedName("medium")
	public String medium;
	@SerializedName("origin")
	public String origin;
	@SerializedName("thumbnail")
	public String thumbnail;

	public String getImageSmall() {
		return imageSmall;
	}

	public String getMedium() {
		return medium;
	}

	public String getOrigin() {
		return origin;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setImageSmall(String imageSmall) {
		this.imageSmall = imageSmall;
	}

	public void setMedium(String medium) {
		this.medium = medium;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
