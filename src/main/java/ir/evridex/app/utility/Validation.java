/*
 * Checks strings typed into forms and the app's permission state. Format checks return a boolean,
 * except the bill-id checks, which return an error message, or an empty string when the id passes.
 * The card, Luhn, company-id and national-code checks test lengths, prefixes or check digits, and
 * isValidForeignCode first maps Persian digits through convertPersianDigits. hasAllPermissions
 * chains the battery, notification and auto-start checks and stops at the first one that fails.
 */
package ir.evridex.app.utility;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Patterns;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Validation {
    /**
     * Only length 16 and one of two prefixes are tested; isValidLuhn is not called here.
     */
    public static boolean isValidCardNumber(String cardNumber) {
        if (!Utils.isNotEmpty(cardNumber)) {
            return false;
        }

        if (cardNumber.length() != 16) {
            return false;
        }

        return ((cardNumber.startsWith("100000") || cardNumber.startsWith("20000")));
    }

    /**
     * The order is battery optimization, then notifications, then auto-start, and false comes back
     * as soon as one check fails.
     */
    public static boolean hasAllPermissions(Context context) {

        if (!isIgnoringBatteryOptimizations(context)) {
            return false;
        }

        if (!isNotificationPermissionGranted(context)) {
            return false;
        }
        return isAutoStartAllowed(context);
    }

    public static boolean areNotificationsEnabled(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return false;
        // Below API 26 notifications count as enabled; a null manager counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return notificationManager.areNotificationsEnabled();
        } else {
            return true;
        }
    }

    public static boolean isAutoStartAllowed(Context context) {
        // Devices without auto-start support pass. Otherwise the stored
        // "permissionAutoStartBackground" string must be exactly "true", and a missing setting
        // gives false.
        if (!AutoStartBackground.isAutoStartSupported()) {
            return true;
        } else {
            if (SharedPreferencesUtil.readStringSetting(context, "permissionAutoStartBackground") == null) {
                return false;
            }
            return SharedPreferencesUtil.readStringSetting(context, "permissionAutoStartBackground").equals("true");
        }
    }

    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        Context appContext = context.getApplicationContext();
        String packageName = appContext.getPackageName();
        // Battery optimization exists only from API 23, so earlier versions pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return powerManager.isIgnoringBatteryOptimizations(packageName);
        } else {
            return true;
        }
    }

    /**
     * From API 26 this defers to areNotificationsEnabled. Earlier versions reach the hidden
     * checkOpNoThrow method and OP_POST_NOTIFICATION constant by reflection. Only MODE_ALLOWED
     * passes, and any reflection failure returns false.
     */
    public static boolean isNotificationPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return areNotificationsEnabled(context);
        }
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        Context appContext = context.getApplicationContext();
        String packageName = appContext.getPackageName();
        int uid = applicationInfo.uid;
        int mode;
        try {
            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            int value = (int) opPostNotificationValue.get(Integer.class);
            mode = (int) checkOpNoThrowMethod.invoke(manager, value, uid, packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Same as hasAllPermissions without the auto-start check.
     */
    public static boolean hasBatteryAndNotificationPermission(Context context) {
        if (!isIgnoringBatteryOptimizations(context)) {
            return false;
        }
        return isNotificationPermissionGranted(context);
    }

    /**
     * Each of the ten Persian digits becomes its ASCII digit and other characters stay, so "۱۲a"
     * becomes "12a"; input for which Utils.isNotEmpty is false comes back unchanged.
     */
    public static String convertPersianDigits(String input) {
        if (!Utils.isNotEmpty(input)) {
            return input;
        }

        return input.replace("۰", "0")
                .replace("۱", "1")
                .replace("۲", "2")
                .replace("۳", "3")
                .replace("۴", "4")
                .replace("۵", "5")
                .replace("۶", "6")
                .replace("۷", "7")
                .replace("۸", "8")
                .replace("۹", "9");
    }


    /**
     * Non-digits are stripped, then digits are summed from the right, with every second one
     * doubled and 9 taken off a doubled value above 9 (n % 10 + 1 turns 16 into 7). For
     * 79927398713 the sum is 70, so it passes; input with no digits sums to 0 and also passes.
     */
    public static boolean isValidLuhn(String cardNumber) {
        String digits = cardNumber.replaceAll("[^\\d]", "");

        int sum = 0;
        boolean alternate = false;

        for (int i = digits.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(digits.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }

        return (sum % 10 == 0);
    }

    public static final boolean isValidEmail(String target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * With the 11-character check, only 0, then 9, then nine digits can match, e.g. 09123456789; a
     * +98 form is longer than 11 characters.
     */
    public static boolean isValidMobile(String phone) {
        if (phone == null) return false;

        if (phone.length() != 11) return false;

        if (!phone.matches("(\\+98|0)?9\\d{9}")) return false;

        return true;
    }

    public static boolean isValidPhone(String phone) {
        if (phone == null) return false;

        if (phone.length() != 11) return false;

        // Any 0 followed by ten digits passes, e.g. 02112345678.
        if (!phone.matches("0\\d{10}")) return false;

        return true;
    }

    public static boolean isValidCardLength(String value) {
        return (value != null && !value.isEmpty() && value.length() == 16);
    }

    public static boolean isValidIbanLength(String value) {
        return (value != null && !value.isEmpty() && value.length() == 24);
    }


    /**
     * Only ASCII spaces are removed before the length test, so the id needs 8 to 13 other
     * characters, and its second-to-last character must be '1', e.g. 1234567810; an empty result
     * means the id passed.
     */
    public static String getWaterBillIdError(String subscription) {
        if (subscription == null || subscription.isEmpty()) {
            return "شناسه قبض آب نمی‌تواند خالی باشد";
        }

        subscription = subscription.replaceAll(" ", "");

        if (subscription.length() < 8) {
            return "شناسه قبض آب حداقل باید 8 کاراکتر باشد";
        }

        if (subscription.length() > 13) {
            return "شناسه قبض آب حداکثر باید 13 کاراکتر باشد";
        }

        char checkDigit;
        try {
            checkDigit = subscription.charAt(subscription.length()-2);
        } catch (Exception e) {
            return "قبض آب معتبر نیست";
        }

        if (checkDigit != '1') {
            return "شناسه قبض آب معتبر نیست";
        }

        return "";
    }

    /**
     * Same rules as getWaterBillIdError, except the second-to-last character must be '2', e.g.
     * 1234567820.
     */
    public static String getElectricityBillIdError(String subscription) {
        if (subscription == null || subscription.isEmpty()) {
            return "شناسه قبض برق نمی‌تواند خالی باشد";
        }

        subscription = subscription.replaceAll(" ", "");

        if (subscription.length() < 8) {
            return "شناسه قبض برق حداقل باید 8 کاراکتر باشد";
        }

        if (subscription.length() > 13) {
            return "شناسه قبض برق حداکثر باید 13 کاراکتر باشد";
        }

        char checkDigit;

        try {
            checkDigit = subscription.charAt(subscription.length() - 2);
        } catch (Exception e) {
            return "شناسه قبض برق معتبر نیست";
        }

        if (checkDigit != '2') {
            return "شناسه قبض برق معتبر نیست";
        }


        return "";
    }

    /**
     * Only emptiness and a 13-character maximum are checked; spaces are not removed and there is
     * no minimum length.
     */
    public static String getBillIdError(String subscription) {
        if (subscription == null || subscription.isEmpty()) {
            return "شناسه قبض نمی‌تواند خالی باشد";
        }

        if (subscription.length() > 13) {
            return "شناسه قبض حداکثر باید شامل 13 کاراکتر باشد";
        }

        return "";
    }

    public static boolean isValidPaymentId(String paymentId) {
        if (paymentId == null) return false;
        if (paymentId.isEmpty()) return false;
        // Length must be 8 to 15, then Utils.isAlphanumeric decides.
        if (paymentId.length() < 8 || paymentId.length() > 15) return false;

        return Utils.isAlphanumeric(paymentId);
    }

    /**
     * After spaces are removed the id needs 11 digits, not all zero, and not all zero at
     * zero-based positions 3 to 8. The tenth digit plus 2 is added to each of the first ten
     * digits, and each is weighted by 29, 27, 23, 19, 17 in turn. The sum modulo 11 (with 10
     * becoming 0) must equal the last digit. For 10100001007 the offset is 2 and the sum is 535;
     * 535 % 11 = 7, which matches the last digit. Non-digits or null end in the catch and return
     * false.
     */
    public static boolean isValidCompanyNationalId(String nationalId) {
        try {
            nationalId = nationalId.replace(" ","");
            if (nationalId.length() != 11) {
                return false;
            }
            if (Long.parseLong(nationalId) == 0) {
                return false;
            }
            if (Long.parseLong(nationalId.substring(3, 9)) == 0) {
                return false;
            }
            long templateIDEndsWith;
            long templateID;
            templateIDEndsWith = Long.parseLong(nationalId.substring(10, 11));
            templateID = Long.parseLong(nationalId.substring(9, 10)) + 2;
            long[] array = new long[]{29, 27, 23, 19, 17};
            long sum = 0;
            for (int counter = 0; counter < 10; counter++) {
                long digit = Long.parseLong(nationalId.substring(counter, counter + 1));
                digit += templateID;
                long weight = array[counter % 5];
                sum += (digit * weight);
            }

            long remainder = sum % 11;
            long checkDigit = (remainder == 10) ? 0L : remainder;
            return (templateIDEndsWith == checkDigit);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Needs 10 characters, not one digit repeated ten times. myDigit[0] is the last digit, the
     * check digit; the other nine are weighted 10 down to 2 from the left. With r = sum % 11, the
     * check digit must be r when r < 2 and 11 - r otherwise. For 0010350829 the sum is 79 and r =
     * 2, so the last digit must be 9. Null or non-numeric input ends in the catch as false.
     */
    public static boolean isValidNationalCode(String nationalcode) {
        try {
            if (nationalcode.length() != 10) return false;
            if (nationalcode.equals("0000000000") || nationalcode.equals("1111111111") || nationalcode.equals("2222222222") || nationalcode.equals("3333333333") || nationalcode.equals("4444444444") ||
                    nationalcode.equals("5555555555") || nationalcode.equals("6666666666") || nationalcode.equals("7777777777") || nationalcode.equals("8888888888") || nationalcode.equals("9999999999")) {
                return false;
            }

            long nationalcode_long = Long.parseLong(nationalcode);
            byte[] myDigit = new byte[10];
            for (int i = 0; i < 10; i++) {
                myDigit[i] = (byte) (nationalcode_long % 10);
                nationalcode_long = nationalcode_long / 10;
            }

            int controlPlus = 0;
            for (int i = 9; i > 0; i--) {
                controlPlus += (myDigit[i] * (i + 1));
            }
            int r = controlPlus % 11;
            if (r < 2) {
                return (myDigit[0] == r);
            } else {
                return (myDigit[0] == (11 - r));
            }
        } catch (Exception e) {
            return false;
        }
    }

    // The forms other callers use for the same checks.
    public static boolean isValidLegalNationalId(String id) { return isValidCompanyNationalId(id); }
    public static boolean isValidCompanyId(String id) { return isValidCompanyNationalId(id); }
    public static boolean isValidNationalId(String code) { return isValidNationalCode(code); }
    public static boolean hasNotificationPermission(Context context) { return isNotificationPermissionGranted(context); }

    /**
     * A foreigner's id (the "comprehensive code" of a natural or legal foreign person): digits
     * only, at most the 15 characters its field takes, and at least 10.
     */
    public static boolean isValidForeignCode(String code) {
        // Null becomes "", whitespace is trimmed and Persian digits turn into ASCII before the
        // match, so "۱۲۳۴۵۶۷۸۹۰" passes; \d here matches ASCII digits only.
        String digits = convertPersianDigits(code == null ? "" : code.trim());
        return digits.matches("\\d{10,15}");
    }

    public static boolean isValidForeignerCode(String code) { return isValidForeignCode(code); }

    /** Exact alarms may be set: always before Android 12, after it when the user allows them. */
    public static boolean hasAlarmPermission(Context context) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) return true;
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A null AlarmManager counts as no permission.
        return alarmManager != null && alarmManager.canScheduleExactAlarms();
    }
}
