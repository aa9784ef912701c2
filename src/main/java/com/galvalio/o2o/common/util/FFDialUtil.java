package com.galvalio.o2o.common.util;

import android.content.Context;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;

/**
 * Opens the dialer with the app's customer service number.
 */
public class FFDialUtil {

    public static void contactCustomService(Context context) {
        if (context == null) {
            return;
        }
        PhoneUtils.callPhone(context, context.getString(R.string.customer_service_number));
    }
}
