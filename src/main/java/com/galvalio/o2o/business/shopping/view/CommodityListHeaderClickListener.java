/*
 * Handles clicks on the store entry of CommodityListHeaderView: it reads the store id that
 * bindModel put in the clicked view's tag and opens the merchant store web page for it.
 */
package com.galvalio.o2o.business.shopping.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;

class CommodityListHeaderClickListener implements View.OnClickListener {
    final CommodityListHeaderView owner;

    CommodityListHeaderClickListener(CommodityListHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A view with no tag, as before any model is bound, does nothing on click.
        if(v.getTag() != null){
            H5Service.getH5Service().withContext(ActivityUtils.findActivity(v))
                    .withUrl(H5Pages.MERCHANT_STORE.getUrl(String.valueOf(v.getTag()))).start();
        }
    }

    /**
     * Click body as run by CommodityListHeaderClickTask.
     */
    static void handleClick(CommodityListHeaderClickListener listener, View view, JoinPoint joinPoint) {
        listener.onClick(view);
    }
}
