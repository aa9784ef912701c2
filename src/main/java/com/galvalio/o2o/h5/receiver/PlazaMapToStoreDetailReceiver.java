/*
 * Receives the store-detail broadcast from the plaza map and opens the merchant-store H5 page for
 * the given store id.
 */
package com.galvalio.o2o.h5.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

/**
 * 广场地图通知到h5 传过来的的storeid
 *
 */

public class PlazaMapToStoreDetailReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only this action is handled; any other action received here is ignored.
        if ("com.galvalio.o2o.h5.storedetail".equals(intent.getAction())) {
            String storeId = intent.getStringExtra("store_id");
            System.out.println("PlazaMapToStoreDetailReceiver======" + storeId);
            // The store id may be null if the extra is absent, and it is passed to the URL builder
            // as is.
            String url = H5Pages.MERCHANT_STORE.getUrl(storeId);
            H5Service.getH5Service().createLauncher(context)
                    .setUrl(url)
                    .launch();
        }
    }
}
