/*
 * Checks phone number strings, masks them for display, and opens the system dialer with a number.
 * callPhone only goes ahead when isPhoneNumber accepts the text. isPhoneNumber first rejects any
 * letter and then needs the platform phone pattern to match.
 */
package com.galvalio.o2o.ffcommon.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

    public static void callPhone(Context context, String phoneNumber) {
        if (isPhoneNumber(phoneNumber)) {
            try {
                Intent intent = buildDialIntent(phoneNumber);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // ACTION_DIAL only fills in the dialer and does not place the call, and a missing
                // dialer app is ignored.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {

            }

        }
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        boolean result = false;
        if (!TextUtils.isEmpty(phoneNumber)) {
            if(hasNoLetters(phoneNumber)){
                Pattern phoneNumberPattern = Patterns.PHONE;
                Matcher matcher = phoneNumberPattern.matcher(phoneNumber);
                // find() accepts a match anywhere in the string, so extra symbols around a valid
                // run of digits still pass.
                result = matcher.find();
            }
        }
        return result;
    }
    
    private static boolean hasNoLetters(String phoneNumberString){
        boolean result = true;
        for (int i = 0; i < phoneNumberString.length(); i++) {
            Character subChar = phoneNumberString.charAt(i);
            // Rejects common CJK ideographs and ASCII letters in either case.
            if ((subChar >= '\u4e00' && subChar <= '\u9fa5') || (subChar >= 'A' && subChar <= 'Z') || (subChar >= 'a' && subChar <= 'z')) {
                result = false;
                break;
            }
        }
        return result;
    }
    
    public static String maskPhone(String phone){
        if(!TextUtils.isEmpty(phone)&&phone.length()>=11){
            // Keeps the first three characters and everything from index 7, so "13812345678"
            // becomes "138****5678". Shorter input, and null, is returned unchanged.
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        else{
            return phone;
        }
    }
    
    private static Intent buildDialIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.fromParts("tel", phoneNumber, null));
        return intent;
    }
}
