/*
 * Pulls a mobile number in 09 form out of the clipboard text. extractFirstPhone turns +98 into 0,
 * blanks every character other than digits and spaces, takes the first candidate, and normalises
 * it. getPhoneFromClipboard validates the result, and every failure returns an empty string.
 */
package ir.evridex.app.utility;

import android.content.ClipboardManager;
import android.content.Context;

import ir.evridex.app.utility.ContactDetails.ContactDetails;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipBord {
  Context context;
  ClipboardManager clipboard;


  public ClipBord(Context context) {
    this.context = context;
    clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);


  }

  private static ArrayList<String> extractPhoneNumbers(String text) {
    text = Utils.persianDigitsToEnglish(text).replace("+98", "0");
    ArrayList<String> list = new ArrayList<>();
    // An optional 0 or +98, then 9 and nine more digits, with spaces or a hyphen allowed after the
    // first three and six. Only 11-character results are kept. Example: "+98 912 345 6789" becomes
    // "0912 345 6789", then "09123456789" (11 characters, kept), while "912 345 6789" gives 10
    // characters and is dropped.
    String r = "\\b((\\+98)|0)?9\\d{2}(\\s*|-)?\\d{3}(\\s*|-)?\\d{4}\\b";
    Pattern pattern = Pattern.compile(r);
    Matcher m = pattern.matcher(text);
    while (m.find()) {
      String found = m.group().replace(" ", "");
      if (found.length() == 11)
        list.add(found);
    }
    return list;
  }

  private static String extractFirstPhone(String text) {

    if (text != null) {
      text = text.replaceAll("\\+98\\s*", "0");
    } else return "";
    text = normalizeDigits(text);
    ArrayList<String> list = extractPhoneNumbers(text);
    if (list.size() == 0) {
      return "";
    }
    return ContactDetails.normalizePhoneNumber(list.get(0).replace(" ", "").trim());

  }

  public static String normalizeDigits(String input) {
    String normalizedString = "";
    // Only ASCII digits, Persian digits and spaces are kept; hyphens, letters and signs become
    // spaces.
    Pattern pattern = Pattern.compile("[^0123456789 ۰۱۲۳۴۵۶۷۸۹]");
    Matcher matcher = pattern.matcher(input);
    normalizedString = matcher.replaceAll(" ");
    normalizedString.replaceAll("  ", " ");
    return normalizedString;
  }

  public String getPhoneFromClipboard() {
    // Any exception, such as a clip item without text, falls through to the empty result.
    try {

      if (clipboard != null && clipboard.hasPrimaryClip()) {
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        text = extractFirstPhone(text);
        if (text == null)
          return "";
        return Validation.isValidMobile(text) ? text : "";
      }
    } catch (Exception ignored) {
    }
    return "";
  }
}
