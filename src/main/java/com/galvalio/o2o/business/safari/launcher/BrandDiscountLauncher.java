/*
 * Serves as the SafariOperations browser action by opening the brand discount tab screen through
 * BrandDiscountTabActivity.launch with the caller's context.
 */
package com.galvalio.o2o.business.safari.launcher;

import android.content.Context;

import com.galvalio.o2o.business.safari.activity.BrandDiscountTabActivity;
import com.galvalio.o2ocommon.ffservice.am.SafariOperations;

public class BrandDiscountLauncher implements SafariOperations {
    @Override
    public void openBrowser(Context context) {
        BrandDiscountTabActivity.launch(context);
    }
}
