/*
 * Holds the settings for one dynamically described UI element. Model picks its kind as a code, and
 * the other fields give size, text, colors, font, gravity, margins, padding, and click or
 * validation codes. Gson turns JSON into one model or a list and back, matching JSON keys to the
 * capitalised field names. Gson skips static fields, so none of the code constants ever enter the
 * JSON.
 */
package ir.evridex.app.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DynamicModel {
    /**
     * These background codes are strings because BackGround is a String, so compare against them
     * with equals, not ==.
     */
    public static String DynamicBackgroundButtonPrimary = "1";
    public static String DynamicBackgroundButtonSecondary = "2";
    public static String DynamicBackgroundButtonTransparent = "3";
    public static String DynamicBackgroundEdittextNormal = "4";
    public static String DynamicBackgroundEdittextError = "5";
    public static String DynamicBackgroundEdittextFocus = "6";
    /**
     * These carry the same numbers as android.view.Gravity's constants of the same names, and they
     * combine by bitwise OR, so TOP|LEFT is 48|3 = 51.
     */
    public static final int DynamicGravityNO_GRAVITY = 0;
    public static final int DynamicGravityCENTER = 17;
    public static final int DynamicGravityTOP = 48;
    public static final int DynamicGravityBOTTOM = 80;
    public static final int DynamicGravityLEFT = 3;
    public static final int DynamicGravityRIGHT = 5;
    /**
     * Font codes; an unset Font is 0, which matches none of them.
     */
    public static int DynamicFontMedium = 1;
    public static int DynamicFontBold = 2;
    public static int DynamicFontRegular = 3;
    public static int DynamicFontTint = 4;
    /**
     * These defaults apply to new instances. Gson builds objects through the implicit no-argument
     * constructor, so they also hold for keys missing from the JSON: no gravity, no max length, no
     * margins or padding, size 12 and elevation 0.
     */
    private int Gravity = DynamicGravityNO_GRAVITY;
    private int MaxLength = 0;
    private int Font;
    private int Model;
    /**
     * Height and Width are free-form strings taken as the JSON gives them, and they stay null when
     * absent.
     */
    private String Height;
    private String Width;
    private int OnClick;
    private int Validation;
    private String BackGround;
    private int MarginRight = 0;
    private int MarginLeft = 0;
    private int MarginTop = 0;
    private int MarginBottom = 0;
    private String Text;
    private String TextColor;
    private String Hint;
    private int PaddingRight = 0;
    private int PaddingLeft = 0;
    private int PaddingTop = 0;
    private int PaddingBottom = 0;
    private float Size = 12;
    private float Elevation = 0;
    /**
     * Codes for the Model field; an unset Model is 0, which matches none of them.
     */
    public static int DynamicModelTextView = 1;
    public static int DynamicModelEditText = 2;
    public static int DynamicModelLinearLayoutHorizontal = 3;
    public static int DynamicModelLinearLayoutVertical = 4;
    public static int DynamicModelButton = 5;

    /**
     * Parses one model from JSON. Any parse error is swallowed, and Gson also returns null for
     * null or empty input. The caller therefore always gets an object, falling back to one with
     * all defaults, so bad input looks like a default element.
     */
    public static DynamicModel deSerialize(String result) {
        DynamicModel res = null;
        try {
            res = new Gson().fromJson(result, new TypeToken<DynamicModel>() {
            }.getType());
        } catch (Exception ex) {
        }

        if (res == null)
            res = new DynamicModel();
        return res;
    }

    /**
     * Same fallback for a JSON array: on error, null or empty input the result is an empty mutable
     * list, never null. The list can still hold null elements if the JSON array contains nulls.
     */
    public static ArrayList<DynamicModel> deSerializeArray(String result) {
        ArrayList<DynamicModel> res = null;
        try {
            res = new Gson().fromJson(result, new TypeToken<ArrayList<DynamicModel>>() {
            }.getType());
        } catch (Exception ex) {
        }

        if (res == null)
            res = new ArrayList<>();
        return res;
    }

    /**
     * Writes every non-static field under its field name; by default Gson leaves out null fields,
     * so an unset Text or Hint produces no key.
     */
    public static String serialize(DynamicModel dynamicModel) {
        return new Gson().toJson(dynamicModel);
    }

    public static String serializeArray(ArrayList<DynamicModel> dynamicModel) {
        return new Gson().toJson(dynamicModel);
    }

    public String getBackGround() {
        return BackGround;
    }

    public float getElevation() {
        return Elevation;
    }

    public int getFont() {
        return Font;
    }

    public int getGravity() {
        return Gravity;
    }

    public String getHeight() {
        return Height;
    }

    public String getHint() {
        return Hint;
    }

    public int getMarginBottom() {
        return MarginBottom;
    }

    public int getMarginLeft() {
        return MarginLeft;
    }

    public int getMarginRight() {
        return MarginRight;
    }

    public int getMarginTop() {
        return MarginTop;
    }

    public int getMaxLength() {
        return MaxLength;
    }

    public int getModel() {
        return Model;
    }

    public int getOnClick() {
        return OnClick;
    }

    public int getPaddingBottom() {
        return PaddingBottom;
    }

    public int getPaddingLeft() {
        return PaddingLeft;
    }

    public int getPaddingRight() {
        return PaddingRight;
    }

    public int getPaddingTop() {
        return PaddingTop;
    }

    public float getSize() {
        return Size;
    }

    public String getText() {
        return Text;
    }

    public String getTextColor() {
        return TextColor;
    }

    public int getValidation() {
        return Validation;
    }

    public String getWidth() {
        return Width;
    }

    public void setBackGround(String backGround) {
        BackGround = backGround;
    }

    public void setElevation(float elevation) {
        Elevation = elevation;
    }

    public void setFont(int font) {
        Font = font;
    }

    public void setGravity(int gravity) {
        Gravity = gravity;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public void setHint(String hint) {
        Hint = hint;
    }

    public void setMarginBottom(int marginBottom) {
        MarginBottom = marginBottom;
    }

    public void setMarginLeft(int marginLeft) {
        MarginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        MarginRight = marginRight;
    }

    public void setMarginTop(int marginTop) {
        MarginTop = marginTop;
    }

    public void setMaxLength(int maxLength) {
        MaxLength = maxLength;
    }

    public void setModel(int model) {
        Model = model;
    }

    public void setOnClick(int onClick) {
        OnClick = onClick;
    }

    public void setPaddingBottom(int paddingBottom) {
        PaddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        PaddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        PaddingRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        PaddingTop = paddingTop;
    }

    public void setSize(float size) {
        Size = size;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTextColor(String textColor) {
        TextColor = textColor;
    }

    public void setValidation(int validation) {
        Validation = validation;
    }

    public void setWidth(String width) {
        Width = width;
    }

}
