/*
 * Holds app-wide mutable state: JSON strings that screens parse, and lists that start empty and
 * are filled at runtime. Every field is public static and not final, so any class may reassign one
 * and every later reader sees the new value. Item objects in the menu strings share one shape:
 * Key, Text, ImageUrl, Status, StatusInApp, Type, Link, AnalyticKey, Help, and empty Items and
 * Tabs arrays. Category objects add CountPerDeviceWidth and carry their items in Items.
 */
package ir.evridex.app.utility;

import java.util.ArrayList;

import ir.evridex.app.model.Model_EducationError.Brand;
import ir.evridex.app.model.Model_EducationError.Version_Android;

/**
 * The built-in JSON that the home, its lists, the badges and the education screens read until the
 * server's config has been stored, and the lists filled from the education JSON.
 */
public class JsonDefult {

    /** Phone makers and their Android versions, filled from the education JSON (EducationAlarmSeter). */
    public static ArrayList<Brand> menuList = new ArrayList<>();
    /**
     * Both lists start empty, so anything that reads them before they are filled gets no rows.
     */
    public static ArrayList<Version_Android> fieldList = new ArrayList<>();
    /** The lists the phone-model and Android-version sheets show. */
    public static ArrayList androidVersions = fieldList;
    /**
     * androidVersions and modelMobiles are aliases, not copies: androidVersions is the same object
     * as fieldList, and modelMobiles the same as menuList, so adding through one name shows under
     * the other. The link is made once at class init, so assigning a new list to fieldList or
     * menuList later leaves these pointing at the old one. As raw ArrayLists, they accept any
     * element type with no compile-time check.
     */
    public static ArrayList modelMobiles = menuList;

    /** The home's service groups, each with its services (ModelMain, keys as OnClickMainController takes them). */
    public static String sadMenu = "[{\"Key\":100,\"Text\":\"خدمات چک\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"category\",\"CountPerDeviceWidth\":4,\"Items\":[{\"Key\":1,\"Text\":\"استعلام صیادی\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"SayadStatus\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":43,\"Text\":\"یادآور چک\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"AddChecks\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":23,\"Text\":\"چک‌های من\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"Reminder\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":9,\"Text\":\"بایگانی چک‌ها\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"ReminderArchive\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":13,\"Text\":\"میانگین چک\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"CheckAverage\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":4,\"Text\":\"استعلام چک\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"Sad\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]}],\"Tabs\":[]},{\"Key\":101,\"Text\":\"ابزارها\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"category\",\"CountPerDeviceWidth\":4,\"Items\":[{\"Key\":22,\"Text\":\"یادآور وام\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"VamReminder\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":11,\"Text\":\"محاسبه اقساط وام\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"InstallmentLoan\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":51,\"Text\":\"سود سپرده\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"DepositProfit\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":48,\"Text\":\"محاسبه تورم\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"InflationCalculator\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":12,\"Text\":\"تبدیل عدد به حروف\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"NumberToWord\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":41,\"Text\":\"قیمت‌ها\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"LivePrice\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":28,\"Text\":\"تبدیل کارت به شبا\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"CardToShaba\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":27,\"Text\":\"تبدیل حساب به شبا\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"HesabToSheba\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]}],\"Tabs\":[]}]";
    /**
     * Takes the reference sadMenu holds at class init, so defaultMenuJson keeps the built-in menu
     * even if sadMenu is reassigned later. That menu has two categories: Key 100 with six items
     * and Key 101 with eight, and no item Key repeats across the two.
     */
    public static String defaultMenuJson = sadMenu;
    /**
     * A flat array of two items with no category wrapper; their Keys 43 and 22 and their
     * AnalyticKeys match entries in sadMenu's two categories.
     */
    public static String sliderTop = "[{\"Key\":43,\"Text\":\"یادآور چک\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"AddChecks\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":22,\"Text\":\"یادآور وام\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"VamReminder\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]}]";
    /**
     * Three items with Keys 14, 23 and 15. Key 23 repeats the Reminder entry of sadMenu's first
     * category, while 14 and 15 appear only here.
     */
    public static String downMenu = "[{\"Key\":14,\"Text\":\"پیام‌ها\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"MessageBox\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":23,\"Text\":\"چک‌های من\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"Reminder\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]},{\"Key\":15,\"Text\":\"تنظیمات\",\"ImageUrl\":\"\",\"Status\":1,\"StatusInApp\":1,\"Type\":\"item\",\"Link\":\"\",\"AnalyticKey\":\"Settings\",\"Help\":\"\",\"Items\":[],\"Tabs\":[]}]";
    /** Badges: BadgeId, BadgeText, BadgeColor (a style, 1 to 6), IsIcon. */
    public static String badgeJson = "[{\"BadgeId\":1,\"BadgeText\":\"جدید\",\"BadgeColor\":1,\"IsIcon\":false}]";
    /** The education JSON: Status, the phone makers ("brand") and per maker the steps ("version"). */
    public static String defaultJson = "{\"Status\":1,\"brand\":[{\"id\":\"1\",\"name\":\"سامسونگ\",\"latin\":\"samsung\"},{\"id\":\"2\",\"name\":\"شیائومی\",\"latin\":\"xiaomi\"},{\"id\":\"3\",\"name\":\"سایر\",\"latin\":\"other\"}],\"version\":[{\"id\":\"1\",\"name\":\"1\",\"parent\":\"1\",\"text\":\"تنظیمات > برنامه‌ها > برنامه را باز کنید و محدودیت باتری را بردارید.\"},{\"id\":\"2\",\"name\":\"1\",\"parent\":\"2\",\"text\":\"تنظیمات > برنامه‌ها > مدیریت برنامه‌ها > اجرای خودکار را برای برنامه روشن کنید.\"},{\"id\":\"3\",\"name\":\"1\",\"parent\":\"3\",\"text\":\"در تنظیمات باتری، بهینه‌سازی باتری را برای برنامه خاموش کنید.\"}]}";
    /** The fields of the dynamic form (DynamicModel). */
    public static String inputFieldsJson = "[{\"Model\":1,\"Text\":\"اطلاعات را وارد نمایید\",\"TextColor\":\"#212121\",\"Width\":\"MATCH_PARENT\",\"Height\":\"WRAP_CONTENT\",\"MarginTop\":8},{\"Model\":2,\"Hint\":\"مبلغ\",\"TextColor\":\"#212121\",\"Width\":\"MATCH_PARENT\",\"Height\":\"WRAP_CONTENT\",\"MarginTop\":8,\"MaxLength\":12,\"BackGround\":\"4\"}]";
    /** An empty object, for settings that have not been stored yet. */
    public static String emptyText = "{}";
}
