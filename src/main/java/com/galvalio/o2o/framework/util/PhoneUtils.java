/*
 * Opens the dialer with the number filled in; ACTION_DIAL leaves the call to the user, so no call
 * permission is needed.
 */
package com.galvalio.o2o.framework.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {
    public static void dial(Context context, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
    }
}
