/*
 * Translates between a bank's Persian display name, a numeric bank id, a logo drawable and an
 * analytics event name, using four independent static switch tables. getBankId and getBankName are
 * inverses over the same 37 entries (ids 1 to 36 plus 1000), so a name returned by getBankName for
 * any of those ids maps back to that id. getBankLogo and trackBankSelection key on the same name
 * strings. The tables share no state and can be called in any order. A bank added to one table
 * must be added to the others by hand with the exact same string, or it falls to that table's
 * default.
 */
package ir.evridex.app.utility;

import android.content.Context;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;

/**
 * Holds no fields; every method is a pure lookup except trackBankSelection, which also sends an
 * analytics event.
 */
public class BankControler {

    // Maps a bank's display name to its numeric id; 1000 is "other", 0 is unknown.
    public static int getBankId(String bankName) {
        // A String switch matches by equals, so matching is exact: a name with extra spaces, or
        // one written with different code points for a letter that looks the same, misses every
        // case and returns 0. A null bankName throws NullPointerException before any case is
        // tried.
        switch (bankName) {
            case "ملت":
                return 1;
            case "ایران زمین":
                // Ids are not in case order here; each value must equal the id of the getBankName
                // case that returns the same string, e.g. this entry pairs with case 23 there.
                return 23;
            case "اقتصاد نوین":
                return 10;
            case "پارسیان":
                return 11;
            case "تجارت":
                return 20;
            case "مهر اقتصاد":
                return 32;
            case "صنعت و معدن":
                return 33;
            case "مسکن":
                return 8;
            case "رفاه":
                return 5;
            case "کارآفرین":
                return 13;
            case "کشاورزی":
                return 7;
            case "صادرات":
                return 3;
            case "کوثر":
                return 31;
            case "گردشگری":
                return 22;
            case "سپه":
                return 6;
            case "سینا":
                return 15;
            case "پست بانک ایران":
                return 28;
            case "سرمایه":
                return 16;
            case "قرض الحسنه رسالت":
                return 27;
            case "قرض الحسنه مهر ایران":
                return 26;
            case "خاورمیانه":
                return 24;
            case "قوامین":
                return 19;
            case "دی":
                return 18;
            case "شهر":
                return 17;
            case "آینده":
                return 25;
            case "حکمت ایرانیان":
                return 21;
            case "انصار":
                return 14;
            case "موسسه اعتباری توسعه":
                return 34;
            case "توسعه صادرات":
                return 36;
            case "موسسه اعتباری ملل":
                return 30;
            case "ملی ایران":
                return 2;
            case "موسسه اعتباری نور":
                return 29;
            case "موسسه اعتباری کاسپین":
                return 35;
            case "توسعه تعاون":
                return 9;
            case "سامان":
                return 4;
            case "پاسارگاد":
                return 12;
            // The catch-all entry uses 1000, outside the 1 to 36 range, so it stays distinct from
            // the numbered banks and from the 0 returned for unknown names.
            case "سایر":
                return 1000;
            // No named case produces 0, so callers can test for it to detect an unrecognized name.
            default:
                return 0;
        }
    }

    // Maps a numeric bank id back to its display name.
    public static String getBankName(int bankId) {
        // Each id here mirrors one case of getBankId, so getBankName(getBankId(n)) equals n for
        // all 37 names listed there; for example, 23 comes back as the same string that getBankId
        // turns into 23.
        switch (bankId) {
            case 1:
                return "ملت";
            case 2:
                return "ملی ایران";
            case 3:
                return "صادرات";
            case 4:
                return "سامان";
            case 5:
                return "رفاه";
            case 6:
                return "سپه";
            case 7:
                return "کشاورزی";
            case 8:
                return "مسکن";
            case 9:
                return "توسعه تعاون";
            case 10:
                return "اقتصاد نوین";
            case 11:
                return "پارسیان";
            case 12:
                return "پاسارگاد";
            case 13:
                return "کارآفرین";
            case 14:
                return "انصار";
            case 15:
                return "سینا";
            case 16:
                return "سرمایه";
            case 17:
                return "شهر";
            case 18:
                return "دی";
            case 19:
                return "قوامین";
            case 20:
                return "تجارت";
            case 21:
                return "حکمت ایرانیان";
            case 22:
                return "گردشگری";
            case 23:
                return "ایران زمین";
            case 24:
                return "خاورمیانه";
            case 25:
                return "آینده";
            case 26:
                return "قرض الحسنه مهر ایران";
            case 27:
                return "قرض الحسنه رسالت";
            case 28:
                return "پست بانک ایران";
            case 29:
                return "موسسه اعتباری نور";
            case 30:
                return "موسسه اعتباری ملل";
            case 31:
                return "کوثر";
            case 32:
                return "مهر اقتصاد";
            case 33:
                return "صنعت و معدن";
            case 34:
                return "موسسه اعتباری توسعه";
            case 35:
                return "موسسه اعتباری کاسپین";
            case 36:
                return "توسعه صادرات";
            case 1000:
                return "سایر";
            // Any other id, including the 0 produced for an unrecognized name, yields a
            // placeholder name that has no case in getBankId. That placeholder therefore maps back
            // to 0, so the pair is stable: getBankName(0) followed by getBankId of the result
            // gives 0 again.
            default:
                return "بی نام";
        }
    }

    // Returns the logo drawable for a bank's display name.
    public static int getBankLogo(String bankName) {

        // Uses the same 37 name strings as getBankId, with the same exact-match rule; a null name
        // throws NullPointerException here too.
        switch (bankName) {
            case "ملت":
                return R.drawable.bank_logo_mellat;
            case "ایران زمین":
                return R.drawable.bank_logo_iran_zamin;
            case "اقتصاد نوین":
                return R.drawable.bank_logo_eghtesad_novin;
            case "پارسیان":
                return R.drawable.bank_logo_parsian;
            case "تجارت":
                return R.drawable.bank_logo_tejarat;
            case "مهر اقتصاد":
                return R.drawable.bank_logo_mehr_eghtesad;
            case "صنعت و معدن":
                return R.drawable.bank_logo_sanat_madan;
            case "مسکن":
                return R.drawable.bank_logo_maskan;
            case "رفاه":
                return R.drawable.bank_logo_refah;
            case "کارآفرین":
                return R.drawable.bank_logo_karafarin;
            case "کشاورزی":
                return R.drawable.bank_logo_keshavarzi;
            case "صادرات":
                return R.drawable.bank_logo_saderat;
            case "کوثر":
                return R.drawable.bank_logo_kowsar;
            case "گردشگری":
                return R.drawable.bank_logo_gardeshgari;
            case "سپه":
                return R.drawable.bank_logo_sepah;
            case "سینا":
                return R.drawable.bank_logo_sina;
            case "پست بانک ایران":
                return R.drawable.bank_logo_post_bank;
            case "سرمایه":
                return R.drawable.bank_logo_sarmayeh;
            case "قرض الحسنه رسالت":
                return R.drawable.bank_logo_resalat;
            case "قرض الحسنه مهر ایران":
                return R.drawable.bank_logo_mehr_iran;
            case "خاورمیانه":
                return R.drawable.bank_logo_khavarmiyaneh;
            case "قوامین":
                return R.drawable.bank_logo_ghavamin;
            case "دی":
                return R.drawable.bank_logo_dey;
            case "شهر":
                return R.drawable.bank_logo_shahr;
            case "آینده":
                return R.drawable.bank_logo_ayandeh;
            case "حکمت ایرانیان":
                return R.drawable.bank_logo_hekmat_iranian;
            case "انصار":
                return R.drawable.bank_logo_ansar;
            case "موسسه اعتباری توسعه":
                return R.drawable.bank_logo_tose_credit;
            case "توسعه صادرات":
                return R.drawable.bank_logo_tose_saderat;
            case "موسسه اعتباری ملل":
                return R.drawable.bank_logo_melal;
            case "ملی ایران":
                return R.drawable.bank_logo_meli;
            case "موسسه اعتباری نور":
                return R.drawable.bank_logo_noor;
            case "موسسه اعتباری کاسپین":
                return R.drawable.bank_logo_caspian;
            case "توسعه تعاون":
                return R.drawable.bank_logo_tose_taavon;
            case "سامان":
                return R.drawable.bank_logo_saman;
            // The catch-all name gets its own logo, separate from the default below, so a
            // deliberately chosen "other" bank and an unmatched string are shown differently.
            case "سایر":
                return R.drawable.bank_logo_other;
            case "پاسارگاد":
                return R.drawable.bank_logo_pasargad;
            // Unmatched names fall back to a generic logo, including the placeholder that
            // getBankName returns for unknown ids, so callers always get a drawable resource to
            // show.
            default:
                return R.drawable.bank_logo_default;
        }
    }

    // Sends an analytics event for the selected bank; most events are the given action plus a bank suffix.
    public static void trackBankSelection(String bankName
                                        , String action
                                        , Context context) {
        // Only the event name varies. For most cases it is action followed by a fixed Latin
        // suffix, so the caller controls the prefix; the remaining cases send a complete fixed
        // name and ignore action. Unlike the other tables, the catch-all name has no case here and
        // goes to the default event.
        switch (bankName) {
            case "گردشگری":
                // The two parts are joined with no separator, so any separator must already be at
                // the end of action. With action "Pick_" this sends "Pick_GardeshGary", and a null
                // action becomes the text "null" in the event name.
                FirebaseAnalytic.
                        sendEvent(action + "GardeshGary", context);
                break;
            case "قوامین":
                // This and the other fixed-name cases send the same event whatever action is
                // passed, so calls with different actions cannot be told apart in analytics for
                // these banks.
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_Ghavamin", context);
                break;
            case "مهر اقتصاد":
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_MehrEghtesad", context);
                break;
            case "کوثر":
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_Kovsar", context);
                break;
            case "دی":
                FirebaseAnalytic.
                        sendEvent(action + "Day", context);
                break;
            case "خاورمیانه":
                FirebaseAnalytic.
                        sendEvent(action + "KhavarMeyaneh", context);
                break;
            case "پارسیان":
                FirebaseAnalytic.
                        sendEvent(action + "Parsian", context);
                break;
            case "سرمایه":
                FirebaseAnalytic.
                        sendEvent(action + "Sarmaye", context);
                break;
            case "سینا":
                FirebaseAnalytic.
                        sendEvent(action + "Sina", context);
                break;
            case "پاسارگاد":
                FirebaseAnalytic.
                        sendEvent(action + "Pasargard", context);
                break;
            case "صنعت و معدن":
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_SanatMadan", context);
                break;
            case "سامان":
                FirebaseAnalytic.
                        sendEvent(action + "Saman", context);
                break;
            case "شهر":
                FirebaseAnalytic.
                        sendEvent(action + "Shahr", context);
                break;
            case "آینده":
                FirebaseAnalytic.
                        sendEvent(action + "Ayandeh", context);
                break;
            case "سپه":
                FirebaseAnalytic.
                        sendEvent(action + "Sepah", context);
                break;
            case "اقتصاد نوین":
                FirebaseAnalytic.
                        sendEvent(action + "EghtesadNovin", context);
                break;
            case "صادرات":
                FirebaseAnalytic.
                        sendEvent(action + "Saderat", context);
                break;
            case "ملت":
                FirebaseAnalytic.
                        sendEvent(action + "Melat", context);
                break;
            case "کشاورزی":
                FirebaseAnalytic.
                        sendEvent(action + "Keshavarzi", context);
                break;
            case "موسسه اعتباری ملل":
                FirebaseAnalytic.
                        sendEvent(action + "Melal", context);
                break;
            case "ایران زمین":
                FirebaseAnalytic.
                        sendEvent(action + "IranZamin", context);
                break;
            case "موسسه اعتباری کاسپین":
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_Ghavamin", context);
                break;
            case "تجارت":
                FirebaseAnalytic.
                        sendEvent(action + "Tejarat", context);
                break;
            case "ملی ایران":
                FirebaseAnalytic.
                        sendEvent(action + "Meli", context);
                break;
            case "توسعه صادرات":
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_Ghavamin", context);
                break;
            case "توسعه تعاون":
                FirebaseAnalytic.
                        sendEvent(action + "ToseTavon", context);
                break;
            case "موسسه اعتباری نور":
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_Noor", context);
                break;
            case "موسسه اعتباری توسعه":
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_Ghavamin", context);
                break;
            case "رفاه":
                FirebaseAnalytic.
                        sendEvent(action + "Refah", context);
                break;
            case "کارآفرین":
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_KarAfarin", context);
                break;
            case "انصار":
                FirebaseAnalytic.
                        sendEvent(action + "Ansar", context);
                break;
            case "پست بانک ایران":
                FirebaseAnalytic.
                        sendEvent(action + "PostBank", context);
                break;
            case "مسکن":
                FirebaseAnalytic.
                        sendEvent(action + "Maskan", context);
                break;
            case "قرض الحسنه مهر ایران":
                FirebaseAnalytic.
                        sendEvent(action + "MehrIran", context);
                break;
            case "قرض الحسنه رسالت":
                FirebaseAnalytic.
                        sendEvent(action + "Resalat", context);
                break;
            case "حکمت ایرانیان":
                FirebaseAnalytic.
                        sendEvent(action + "Iranian", context);
                break;
            // Reached for the catch-all name, for any unmatched string and for the placeholder
            // name from getBankName; action is ignored here as well. A null bankName throws before
            // any case, so no event is sent for it.
            default:
                FirebaseAnalytic.
                        sendEvent("SayadAddCheck_Defult", context);
                break;
        }
    }
}
