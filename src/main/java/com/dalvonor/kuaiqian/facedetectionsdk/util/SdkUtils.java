/*
 * Small helpers for putting an SDK response code into a Bundle and for comparing server
 * timestamps.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalvonor.kuaiqian.framework.support.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SdkUtils {

    private static final String TAG = SdkUtils.class.getSimpleName();

    public static Bundle createResponseBundle(String responseCode) {
        Bundle bundle = new Bundle();
        bundle.putString("sdkResponseCode", responseCode);
        return bundle;
    }

    /**
     * Parses both times with the pattern yyyyMMddHHmmssSSS. It returns false only when the current
     * time is strictly earlier or either value fails to parse. An empty current or last time, or
     * two equal times, give true.
     */
    public static boolean isNotBefore(String currentTime, String lastTime) {
        boolean result = true;
        try {
            if (!TextUtils.isEmpty(currentTime)) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US);
                Date currentDate = formatter.parse(currentTime);
                if (!TextUtils.isEmpty(lastTime)) {
                    Date lastDate = formatter.parse(lastTime);
                    if (currentDate.before(lastDate)) {
                        result = false;
                    }
                }
            }
        } catch (ParseException e) {
            Logger.error("ParseException:" + e.toString());
            result = false;
        }
        return result;
    }
}
