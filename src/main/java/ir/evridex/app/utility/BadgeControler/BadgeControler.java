/*
 * Reads a JSON array of badge definitions from shared preferences, or a built-in default when none
 * is saved, into BadgeModel objects, then styles a view and its TextView for the badge whose id
 * matches a requested one. applyBadge stores the caller's Context in a static field before
 * styling, and the styling methods read that field for the icon font and text colours, so they
 * rely on applyBadge having run first. A numeric colour code picks a pair of drawables, one for
 * the outer view and one for the text.
 */
package ir.evridex.app.utility.BadgeControler;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.utility.JsonDefult;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BadgeControler {

    /**
     * Shared by every call: applyBadge overwrites it each time, and styleBadge and the colour
     * cases 4 and 6 read it.
     */
    private static Context context;

    public static ArrayList parseBadges(Context context) {
        // The setting "JsonBadeList" is read twice; only a null result falls back to
        // JsonDefult.badgeJson, so an empty saved string is still parsed and fails as invalid
        // JSON.
        String json = SharedPreferencesUtil.readStringSetting(context, "JsonBadeList") == null ?
                JsonDefult.badgeJson : SharedPreferencesUtil.readStringSetting(context, "JsonBadeList");
        ArrayList<BadgeModel> badgeList = new ArrayList<>();

        try {
            JSONArray badgesArray = new JSONArray(json);

            for (int i = 0; i < badgesArray.length(); i++) {
                JSONObject badgeJson = badgesArray.getJSONObject(i);

                // The casts expect JSON integers and booleans; a value stored as a string or
                // decimal raises ClassCastException, which the catch below does not handle.
                int badgeId = (int) badgeJson.get("BadgeId");
                String badgeText = badgeJson.get("BadgeText").toString();
                int badgeColor = (int) badgeJson.get("BadgeColor");
                boolean isIcon = (boolean) badgeJson.get("IsIcon");

                badgeList.add(new BadgeModel(
                        badgeId, badgeText, badgeColor, isIcon
                ));

            }
        } catch (JSONException e) {
            // On a JSON error the loop stops, so the returned list holds only the badges parsed
            // before the bad entry, or none.
            Log.e("error", "jsonerror", e);
        }

        return badgeList;
    }

    /**
     * Re-parses the saved JSON on every call and applies every entry whose id equals targetId, so
     * with duplicate ids each match is applied in list order and the last one sets the final look.
     */
    public static void applyBadge(int targetId, View view, TextView badgeTextView, Context c) {
        // Must be set before applyBadgeStyle runs, because styleBadge loads the icon font through
        // this static field.
        context = c;
        ArrayList<BadgeModel> badgeList = parseBadges(c);

        // پیدا کردن بج متناسب با targetId
        for (int i = 0; i < badgeList.size(); i++) {
            if (badgeList.get(i).getBadgeId() == targetId) {
                applyBadgeStyle(
                        badgeList.get(i).getBadgeColor(),
                        view,
                        badgeTextView,
                        badgeList.get(i).getBadgeText(),
                        badgeList.get(i).isIcon()
                );
            }
        }
    }

    /**
     * The two try blocks are independent, so a failure setting the outer view's background does
     * not stop the text view from being shown and styled.
     */
    private static void styleBadge(View view, TextView textView, String text, int viewBackground, int textBackground, boolean isIcon) {
        try {
            view.setBackgroundResource(viewBackground);
        } catch (Exception e) {
        }
        try {
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(textBackground);
            if (isIcon) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
                textView.setTypeface(typeface);
                // Uses the top padding for all four sides, so an icon badge gets even padding
                // equal to its top padding, e.g. a top of 4 gives 4 on every side.
                textView.setPadding(textView.getPaddingTop(), textView.getPaddingTop(),
                        textView.getPaddingTop(), textView.getPaddingTop());
                textView.setTextSize(18);
            }
            textView.setText(text);
        } catch (Exception e) {
        }
    }

    /**
     * Codes outside 1 to 6 match no case, leaving both views and the text view's visibility as
     * they were. In cases 4 and 6 the text colour is set after styleBadge returns, outside its try
     * blocks.
     */
    private static void applyBadgeStyle(int badgeColor, View targetView, TextView textView, String text, boolean isIcon) {
        switch (badgeColor) {
            case 1:
                styleBadge(targetView, textView, text, R.drawable.d0, R.drawable.o0, isIcon);
                break;
            case 2:
                styleBadge(targetView, textView, text, R.drawable.W, R.drawable.l0, isIcon);
                break;
            case 3:
                styleBadge(targetView, textView, text, R.drawable.h0, R.drawable.p0, isIcon);
                break;
            case 4:
                styleBadge(targetView, textView, text, R.drawable.i0, R.drawable.q0, isIcon);
                textView.setTextColor(context.getResources().getColor(R.color.s));
                break;
            case 5:
                styleBadge(targetView, textView, text, R.drawable.X, R.drawable.n0, isIcon);
                break;
            case 6:
                styleBadge(targetView, textView, text, R.drawable.N0, R.drawable.m0, isIcon);
                textView.setTextColor(context.getResources().getColor(R.color.s));
                break;
        }
    }


}
