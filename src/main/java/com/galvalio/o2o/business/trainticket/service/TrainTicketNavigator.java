package com.galvalio.o2o.business.trainticket.service;

import android.content.Context;

import com.galvalio.o2o.business.trainticket.activity.TrainTicketEntryActivity;
import com.galvalio.o2o.business.trainticket.activity.TrainTicketOrderInfoActivity;
import com.galvalio.o2o.business.trainticket.config.H5Urls;
import com.galvalio.o2ocommon.ffservice.trainticket.TrainTicket;

/**
 * The train ticket pages other parts open: the smart-life entry opens the ticket search, the
 * order list an order's page, and its refunds the refund detail page.
 */
public class TrainTicketNavigator implements TrainTicket {

    @Override
    public String getName() {
        return "train_ticket";
    }

    @Override
    public void openTrainTicket(Context ctx) {
        TrainTicketEntryActivity.start(ctx);
    }

    @Override
    public void openTrainTicketUrl(Context ctx, String realUrl) {
        TrainTicketEntryActivity.start(ctx);
    }

    @Override
    public void openOrder(Context ctx, String orderNo) {
        TrainTicketOrderInfoActivity.startWithOrderId(ctx, orderNo);
    }

    @Override
    public String getRefundDetailUrl() {
        return H5Urls.getBaseUrl() + "/trainticket/refund/detail";
    }
}
