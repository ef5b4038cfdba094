/*
 * Holds rating data for an inquiry result: five lists of StarsModel under the keys star1 to star5,
 * a hasRated flag and two ints, type and rate. Its fields are private and reached through getters
 * and setters, while Gson still fills them directly by reflection.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewModel {

    /**
     * Each list is null when its key is missing, and the getters and setters pass list objects
     * through without copying.
     */
    @SerializedName("star1")
    private List<StarsModel> star1;
    @SerializedName("star2")
    private List<StarsModel> star2;
    @SerializedName("star3")
    private List<StarsModel> star3;
    @SerializedName("star4")
    private List<StarsModel> star4;
    @SerializedName("star5")
    private List<StarsModel> star5;
    /**
     * hasRated reads false and rate reads 0 when their keys are absent, so a missing rate and an
     * explicit 0 look the same.
     */
    @SerializedName("hasRated")
    private boolean hasRated;
    @SerializedName("type")
    private int type;
    @SerializedName("rate")
    private int rate;

    public int getRate() {
        return rate;
    }

    public List<StarsModel> getStar1() {
        return star1;
    }

    public List<StarsModel> getStar2() {
        return star2;
    }

    public List<StarsModel> getStar3() {
        return star3;
    }

    public List<StarsModel> getStar4() {
        return star4;
    }

    public List<StarsModel> getStar5() {
        return star5;
    }

    public int getType() {
        return type;
    }

    public boolean isHasRated() {
        return hasRated;
    }

    public void setHasRated(boolean hasRated) {
        this.hasRated = hasRated;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setStar1(List<StarsModel> star1) {
        this.star1 = star1;
    }

    public void setStar2(List<StarsModel> star2) {
        this.star2 = star2;
    }

    public void setStar3(List<StarsModel> star3) {
        this.star3 = star3;
    }

    public void setStar4(List<StarsModel> star4) {
        this.star4 = star4;
    }

    public void setStar5(List<StarsModel> star5) {
        this.star5 = star5;
    }

    public void setType(int type) {
        this.type = type;
    }
}
