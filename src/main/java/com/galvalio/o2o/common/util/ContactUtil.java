package com.galvalio.o2o.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the phone numbers of the address book (needs READ_CONTACTS; without it the list is empty).
 */
public final class ContactUtil {

    private ContactUtil() {
    }

    /**
     * All numbers, sorted by first letter ('#' last) and then by name.
     */
    public static List<ContactModel> getContactList(Context context) {
        return getContactList(context, 0);
    }

    /**
     * At most maxCount numbers (0 for all), sorted by first letter ('#' last) and then by name.
     */
    public static List<ContactModel> getContactList(Context context, int maxCount) {
        List<ContactModel> contacts = new ArrayList<ContactModel>();
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return contacts;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext() && (maxCount <= 0 || contacts.size() < maxCount)) {
                    String number = cursor.getString(1);
                    if (number == null || number.trim().length() == 0) {
                        continue;
                    }
                    contacts.add(new ContactModel(cursor.getString(0), number.trim()));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(contacts, new Comparator<ContactModel>() {
            @Override
            public int compare(ContactModel a, ContactModel b) {
                char la = a.getFirstLetter();
                char lb = b.getFirstLetter();
                if (la != lb) {
                    if (la == '#') {
                        return 1;
                    }
                    if (lb == '#') {
                        return -1;
                    }
                    return la - lb;
                }
                String na = a.getContactName() == null ? "" : a.getContactName();
                String nb = b.getContactName() == null ? "" : b.getContactName();
                return na.compareTo(nb);
            }
        });
        return contacts;
    }
}
