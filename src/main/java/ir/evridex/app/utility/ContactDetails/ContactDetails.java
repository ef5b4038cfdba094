/*
 * Turns a contact-picker result into a ContactDetailModel. It queries the returned data URI for
 * the phone number and the display name, then cleans the number with normalizePhoneNumber before
 * building the model.
 */
package ir.evridex.app.utility.ContactDetails;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactDetails {

    /**
     * Reads only the first row of the picked contact's data URI. Returns null when the query gives
     * no cursor or no rows. The cursor is closed before returning.
     */
    public static ContactDetailModel readContactFromIntent(Intent data, Context context) {
        Uri uri = data.getData();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int numberIndex = cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIndex = cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

            String number = cursor.getString(numberIndex);
            String name = cursor.getString(nameIndex);
            cursor.close();
            // The number is normalized here, so the model never holds the raw value read from the
            // cursor.
            return new ContactDetailModel(name, normalizePhoneNumber(number));
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Removes every space, then replaces every "+98" anywhere in the string with "0". For example,
     * "+98 912 345 6789" becomes "+989123456789" and then "09123456789". A null argument throws
     * inside the try, so the method returns "".
     */
    public static String normalizePhoneNumber(String normalizeNumber) {
        try {
            normalizeNumber = normalizeNumber.replace(" ", "");
            if (normalizeNumber.contains("+98")) {
                normalizeNumber = normalizeNumber.replace("+98", "0");
            }
        } catch (Exception ignore) {
            return "";
        }

        return normalizeNumber;
    }

}
