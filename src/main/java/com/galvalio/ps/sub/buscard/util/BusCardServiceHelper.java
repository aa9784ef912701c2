/*
 * Reads the customer-service number from string resources and passes it to PhoneUtils.dial for the
 * given context.
 */
package com.galvalio.ps.sub.buscard.util;

import android.content.Context;

import com.galvalio.o2o.framework.util.PhoneUtils;
import com.galvalio.ps.R;

public class BusCardServiceHelper {

    public static void callCustomerService(Context context) {
        PhoneUtils.dial(context, context.getString(R.string.bus_card_sh_customer_service_number));
    }

}
