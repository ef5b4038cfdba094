/*
 * Groups the Alpha, IrNum, Mobile, NationalCode, Part1 and Part2 strings into one request object
 * and renders it as JSON with Gson. The serialized keys start with a capital letter, matching the
 * SerializedName values. Because JSON keys are case-sensitive, these keys do not match the
 * lowercase mobile and nationalCode used by several sibling models.
 */
package ir.evridex.app.api.NewVersion.Models.SendInquiryData;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendInquiryCarCardModel {
    /**
     * Each SerializedName fixes the exact key text, so renaming a Java field does not change the
     * JSON. Editing the annotation does change it.
     */
    @Expose
    @SerializedName("Alpha")
    private String Alpha;
    @Expose
    @SerializedName("IrNum")
    private String IrNum;
    @Expose
    @SerializedName("Mobile")
    private String Mobile;
    @Expose
    @SerializedName("NationalCode")
    private String NationalCode;
    @Expose
    @SerializedName("Part1")
    private String Part1;
    @Expose
    @SerializedName("Part2")
    private String Part2;

    /**
     * Only fields that hold a value appear. For example, setting Part1 "12" and Alpha "B" alone
     * gives an object with just the Part1 and Alpha keys.
     */
    public static String serialize(SendInquiryCarCardModel sendInquiryCarCardModel) {
        Gson gson = new Gson();
        return gson.toJson(sendInquiryCarCardModel);
    }

    public String getAlpha() {
        return Alpha;
    }

    public String getIrNum() {
        return IrNum;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getNationalCode() {
        return NationalCode;
    }

    public String getPart1() {
        return Part1;
    }

    public String getPart2() {
        return Part2;
    }

    public void setAlpha(String alpha) {
        Alpha = alpha;
    }

    public void setIrNum(String irNum) {
        IrNum = irNum;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setNationalCode(String nationalCode) {
        NationalCode = nationalCode;
    }

    public void setPart1(String part1) {
        Part1 = part1;
    }

    public void setPart2(String part2) {
        Part2 = part2;
    }

}
