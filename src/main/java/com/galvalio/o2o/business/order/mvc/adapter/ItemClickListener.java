/*
 * Opens a refund's detail page in an H5 web view when a refund list row is tapped.
 * RefundsItemController creates one instance per bound row. The order code captured at bind time
 * decides where the page URL comes from.
 */
package com.galvalio.o2o.business.order.mvc.adapter;

import android.view.View;

import com.galvalio.o2o.business.order.model.RefundsDataModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.trainticket.TrainTicketService;

class ItemClickListener implements View.OnClickListener {

    final RefundsItemController controller;
    final RefundsDataModel model;
    final int orderCode;

    ItemClickListener(RefundsItemController controller, RefundsDataModel model, int orderCode) {
        this.controller = controller;
        this.model = model;
        this.orderCode = orderCode;
    }

    @Override
    public void onClick(View v) {
        handleClick(ItemClickListener.this, v);

    }

    /**
     * Nothing happens for a null or empty refund number. For order code 7056 the URL is the refund
     * detail URL from the train ticket service config plus "?refundNo=" and the number, e.g. base
     * URL then "?refundNo=R1". If that service has no instance, an upgrade notice is shown
     * instead. Every other code uses the page URL built by H5Pages.REFUND_DETAIL from the refund
     * number.
     */
    private static final void handleClick(ItemClickListener itemClickListener, View view) {
        String refundNo = itemClickListener.model.getRefundNo();
        if (refundNo == null || refundNo.length() == 0) {
            return;
        }

        if (itemClickListener.orderCode == 7056) {
            TrainTicketService trainTicketService = TrainTicketService.getInstance();
            if (trainTicketService == null) {
                TrainTicketService.showUpgradeNotice(ActivityUtils.findActivity(view));
                return;
            }

            String url = trainTicketService.getUrlConfig().getRefundDetailUrl() + "?refundNo=" + itemClickListener.model.getRefundNo();

            H5Service.getH5Service()
                    .with(ActivityUtils.findActivity(view))
                    .setUrl(url)
                    .start();
        } else {
            H5Service.getH5Service()
                    .with(ActivityUtils.findActivity(view))
                    .setUrl(H5Pages.REFUND_DETAIL.getUrl(refundNo))
                    .start();
        }
    }
}
