/*
 * Package-private: TradeService supplies the Trade plus cart and order ScanCodeCapability objects
 * for an Activity and tag.
 */
package com.galvalio.o2ocommon.ffservice.trade;

import android.app.Activity;

import com.galvalio.o2ocommon.ffservice.ao.ScanCodeCapability;

interface TradeProvider {
    Trade getTrade();
    ScanCodeCapability getCartView(Activity activity,String tag);
    ScanCodeCapability getOrderView(Activity activity,String tag);
}
