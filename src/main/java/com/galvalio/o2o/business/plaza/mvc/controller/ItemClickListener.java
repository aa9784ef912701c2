/*
 * Handles a tap on one flash-sale goods item. Each tap opens the item's detail page in the H5 web
 * container, with device info appended to the detail URL. It then writes the current city id,
 * plaza id and product id into the shared EventLogIds singleton, and only after that sends a
 * legacy statistics event.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyUrlUtils;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

public class ItemClickListener implements View.OnClickListener {
    final GoodsModel goodsModel;

    /**
     * Package-private, so it is built by classes in this package, such as the item binder.
     */
    ItemClickListener(GoodsModel goodsModel) {
        this.goodsModel = goodsModel;
    }

    @Override
    public void onClick(View v) {
        H5Service.getInstance().with(ActivityUtils.getActivity(v))
                .url(H5Pages.DEFAULT_URL.getUrl(FlashBuyUrlUtils.appendDevInfo(goodsModel.getDetailUrl()))).start();
        // The three setters run before trackLegacy, so the shared ids already hold this tap's
        // values when the event is sent.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setProduct_id(goodsModel.getId());
        StatHelper.trackLegacy(
                AppContextHolder.getContext(),
                "NEW_USER_AREA_PURCHASE_IMMEDIATELY"
        );
    }
}
