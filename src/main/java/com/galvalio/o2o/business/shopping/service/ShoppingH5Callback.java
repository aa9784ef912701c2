/*
 * Forwards a page URL change to the static ShoppingH5Activity listener, but only when the given
 * activity is a ShoppingH5Activity and a listener is registered; otherwise it does nothing.
 */
package com.galvalio.o2o.business.shopping.service;

import android.app.Activity;

import com.galvalio.o2o.business.shopping.activity.ShoppingH5Activity;
import com.galvalio.o2ocommon.ffservice.shopping.ShoppingPageHandler;

public class ShoppingH5Callback implements ShoppingPageHandler {

    @Override
    public void openShoppingPage(Activity activity,String url) {
        if (activity != null && activity instanceof ShoppingH5Activity) {
            if (ShoppingH5Activity.listener != null) {
                ShoppingH5Activity.listener.onUrlChanged(url);
            }
        }
    }
}
