package ir.evridex.app.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import ir.evridex.app.views.main.init.OnClickMainController;

/**
 * App-wide static helpers: digits, text forms, toasts and snackbars, clipboard and share, images,
 * the screen header and a few lookups. Several callers name one job differently; those names are
 * one-line calls to the method that does the job.
 */
public class Utils {

    /** Persian and Arabic-Indic digits, each at the index of its Latin value. */
    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";

    /** Plate letters in the order of their codes: code 1 is the first, and so on. */
    private static final List<String> PLATE_LETTERS = Arrays.asList("الف", "ب", "پ", "ت", "ث",
            "ج", "د", "ذ", "س", "ش", "ص", "ط", "ع", "غ", "ف", "ق", "ک", "گ", "ل", "م",
            "ن", "و", "ه", "ی", "S", "D", "تشریفات", "معلولین");

    /** Customer types: the name the models store, the code the server takes, the label shown. */
    private static final String[][] CUSTOMER_TYPES = {
            {"realCustomer", "1", "مشتری حقیقی"},
            {"legalCustomer", "2", "مشتری حقوقی"},
            {"legalAlienCustomer", "3", "اتباع بیگانه حقوقی"},
            {"realAlienCustomer", "4", "اتباع بیگانه حقیقی"}};

    /**
     * The running application (myApp). It is looked up from the process rather than read from
     * myApp, so that these helpers stand alone.
     */
    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- text checks ----

    /** True for a string with at least one character that is not a space. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean hasText(String text) {
        return isNotEmpty(text);
    }

    /** True when the text holds only Latin letters and digits, and at least one of them. */
    public static boolean isAlphanumeric(String text) {
        return text != null && text.matches("[A-Za-z0-9]+");
    }

    // ---- digits ----

    /** Persian and Arabic-Indic digits become Latin ones; other characters stay. Null stays null. */
    public static String persianDigitsToEnglish(String text) {
        if (text == null) return null;
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int p = PERSIAN_DIGITS.indexOf(c), a = ARABIC_DIGITS.indexOf(c);
            out.append(p >= 0 ? (char) ('0' + p) : a >= 0 ? (char) ('0' + a) : c);
        }
        return out.toString();
    }

    public static String normalizeDigits(String text) {
        return persianDigitsToEnglish(text);
    }

    public static String arabicDigitsToLatin(String text) {
        return persianDigitsToEnglish(text);
    }

    public static String toEnglishDigits(String text) {
        return persianDigitsToEnglish(text);
    }

    public static String formatCode(String text) {
        return persianDigitsToEnglish(text);
    }

    /** Latin digits for parsing: Persian digits made Latin, thousands commas and spaces dropped. */
    public static String normalizeNumber(String text) {
        return removeSpaces(persianDigitsToEnglish(text)).replace(",", "").replace("٬", "");
    }

    /** Latin digits become Persian ones; other characters stay. */
    public static String toPersianDigits(String text) {
        if (text == null) return null;
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            out.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS.charAt(c - '0') : c);
        }
        return out.toString();
    }

    public static String englishDigitsToPersian(String text) {
        return toPersianDigits(text);
    }

    public static String englishDigitsToPersianDirect(String text) {
        return toPersianDigits(text);
    }

    /** All white space removed; null gives "". */
    public static String removeSpaces(String text) {
        return text == null ? "" : text.replaceAll("\\s+", "");
    }

    /** Keeps the digits in groups of four, or 4-3-4 for an 11-digit mobile number ("0912 345 6789"). */
    public static String formatCardNumber(String text) {
        String digits = removeSpaces(persianDigitsToEnglish(text));
        if (digits.length() == 11) {
            return digits.substring(0, 4) + " " + digits.substring(4, 7) + " " + digits.substring(7);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) out.append(' ');
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /** Thousands separators: "1250000" gives "1,250,000". Text that is no number comes back as it is. */
    public static String formatNumberWithCommas(String number) {
        try {
            String plain = normalizeNumber(number);
            if (plain.contains(".")) return new DecimalFormat("#,##0.##").format(Double.parseDouble(plain));
            return new DecimalFormat("#,###").format(Long.parseLong(plain));
        } catch (Exception e) {
            return number;
        }
    }

    /** An amount with separators and its unit, in Rial when that is the chosen currency. */
    public static String formatCurrency(Context context, long amount) {
        return formatNumberWithCommas(String.valueOf(convertTomanToRial.adjustAmount(context, amount)))
                + (convertTomanToRial.isRialCurrency(context) ? " ریال" : " تومان");
    }

    public static String formatCurrency(Context context, String amount) {
        return formatCurrency(context, Long.parseLong(normalizeNumber(amount)));
    }

    /** An hour or minute with two digits: "5" gives "05". */
    public static String formatTimeUnit(String unit) {
        return unit != null && unit.length() == 1 ? "0" + unit : unit;
    }

    /** Base64 form of the text, as it is stored. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    // ---- lookups ----

    /** The plate letter for its code ("1" is "الف"); an unknown code gives "". */
    public static String getLetterForCode(String code) {
        try {
            return PLATE_LETTERS.get(Integer.parseInt(code.trim()) - 1);
        } catch (Exception e) {
            return "";
        }
    }

    /** The code of a plate letter, the reverse of getLetterForCode; an unknown letter gives "". */
    public static String getLetterCode(String letter) {
        int i = PLATE_LETTERS.indexOf(letter == null ? "" : letter.trim());
        return i < 0 ? "" : String.valueOf(i + 1);
    }

    private static String customerType(String value, int from, int to) {
        for (String[] type : CUSTOMER_TYPES) {
            if (type[from].equals(value)) return type[to];
        }
        return "";
    }

    /** The code ("1" to "4") of a customer type label such as "مشتری حقیقی". */
    public static String getCustomerTypeCode(String label) {
        return customerType(label, 2, 1);
    }

    public static String getCustomerTypeLabelByCode(String code) {
        return customerType(code, 1, 2);
    }

    public static String getCustomerTypeLabelByName(String name) {
        return customerType(name, 0, 2);
    }

    /** The first key that maps to the value, or null. */
    public static Object getKeyByValue(Map<?, ?> map, Object value) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) return entry.getKey();
        }
        return null;
    }

    /** The text shown for an invalid Sayad cheque result (modes ERROR1 to ERROR4). */
    public static String getSayadErrorText(String mode) {
        if ("ERROR1".equals(mode)) return "شناسه صیادی وارد شده معتبر نمی‌باشد.";
        if ("ERROR2".equals(mode)) return "چکی با این شناسه صیادی یافت نشد.";
        if ("ERROR3".equals(mode)) return "چک هنوز در سامانه صیاد ثبت نشده است.";
        return "استعلام این چک در حال حاضر ممکن نیست.";
    }

    // ---- resources and screen ----

    public static int getColorCompat(int colorRes) {
        return ContextCompat.getColor(app(), colorRes);
    }

    public static int getColor(int colorRes) {
        return getColorCompat(colorRes);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The width a dialog takes: the screen's width less a margin of 5% on each side. */
    public static int getDialogWidth(Context context) {
        return getScreenWidth(context) * 9 / 10;
    }

    /** Turns the app's resources to Persian, right to left. */
    public static void setLocaleToPersian() {
        Context context = app();
        if (context == null) return;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale("fa"));
        config.setLayoutDirection(new Locale("fa"));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        context.getResources().updateConfiguration(config, metrics);
    }

    /** "forground" while one of the app's screens is shown, else "background". */
    public static String getAppState() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ? "forground" : "background";
    }

    /** The screen's title in its action bar, with the up arrow when the mode is "Back". */
    public static void setupToolbar(Activity activity, String title, String mode) {
        if (title != null) activity.setTitle(title);
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (title != null) bar.setTitle(title);
                bar.setDisplayHomeAsUpEnabled("Back".equals(mode));
            }
        }
    }

    /** A string extra of the screen's intent, saved for later; without it the saved value, or the default. */
    public static String getIntentExtraOrSaved(Activity activity, String key, String defaultValue) {
        SharedPrefManager.init(activity);
        String value = activity.getIntent() == null ? null : activity.getIntent().getStringExtra(key);
        if (value != null) {
            SharedPrefManager.putString(activity.getClass().getSimpleName() + "_" + key, value);
            return value;
        }
        return SharedPrefManager.getString(activity.getClass().getSimpleName() + "_" + key, defaultValue);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }

    /** Draws the image in shades of grey (a service that is switched off). */
    public static void setGrayscale(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void loadImage(ImageView view, int placeholder, int error, String url) {
        Glide.with(view.getContext()).load(url).placeholder(placeholder).error(error).into(view);
    }

    // ---- messages ----

    public static void showToast(String text) {
        Toast.makeText(app(), text, Toast.LENGTH_SHORT).show();
    }

    public static void log(String text) {
        Log.d("Utils", text);
    }

    public static void showSnackbar(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    public static void showColoredSnackbar(View view, String text, int color) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(color);
        snackbar.show();
    }

    public static void showCustomSnackbar(Activity activity, View view, String text) {
        showSnackbar(view != null ? view : activity.findViewById(android.R.id.content), text);
    }

    private static void showInfo(Activity activity, String title, String text) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                .setPositiveButton("متوجه شدم", null).show();
    }

    /** What the Sad cheque history keeps. */
    public static void showInfoDialog(Activity activity) {
        showInfo(activity, "سوابق استعلام", "نتیجه استعلام‌های چک شما در این بخش نگه‌داری می‌شود.");
    }

    /** What a Sad cheque inquiry tells. */
    public static void showSadInquiryInfoDialog(Activity activity) {
        showInfo(activity, "استعلام چک", "وضعیت چک از روی شماره سریال آن در سامانه بانک مرکزی استعلام می‌شود.");
    }

    /** What a Sayad cheque inquiry tells. */
    public static void showSayadInquiryInfoDialog(Activity activity) {
        showInfo(activity, "استعلام صیاد", "وضعیت اعتباری صادرکننده چک از روی شناسه صیادی در سامانه صیاد استعلام می‌شود.");
    }

    // ---- clipboard, share and links ----

    public static void copyToClipboard(String text, String label, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, "کپی شد", Toast.LENGTH_SHORT).show();
    }

    public static void copyToClipboard(String text) {
        copyToClipboard(text, "text", app());
    }

    /** Shares the text through the system chooser; html marks text in HTML. */
    public static void shareText(String text, boolean html, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(html ? "text/html" : "text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, html ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) : text);
        Intent chooser = Intent.createChooser(intent, "اشتراک گذاری");
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * Opens the home-menu service of a "screen://" link by its key, as a notification of that key
     * does. The link's screen name and product id travel with it; the menu key alone picks the screen.
     */
    public static void openNotificationTargetWithKey(Context context, int key, String targetName, String productId) {
        OnClickMainController.dispatchMenuClick(key, context, null, OnClickMainController.findMenuByKey(key, context), 0);
    }

    private static void openUri(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "برنامه‌ای برای باز کردن این پیوند یافت نشد", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens an Instagram page by its user name, or a full link as it is. */
    public static void openInstagramPage(String page, Context context) {
        openUri(context, page.startsWith("http") ? page : "https://instagram.com/_u/" + page);
    }

    /** Opens the app's rating page ("comment") in the store the build is for. */
    public static void openStoreRating(Activity activity, String mode) {
        Market.rateApp(activity, Update.updateMode);
    }
}
