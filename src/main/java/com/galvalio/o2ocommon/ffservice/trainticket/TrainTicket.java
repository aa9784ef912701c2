package com.galvalio.o2ocommon.ffservice.trainticket;

import android.content.Context;

public interface TrainTicket {
    String getName();
    void openTrainTicket(Context ctx);
    /**
     * Like openTrainTicket, but also takes a URL from the caller.
     */
    void openTrainTicketUrl(Context ctx, String realUrl);

    /** Opens the detail page of a train ticket order. */
    void openOrder(Context ctx, String orderNo);

    /** Address of the refund detail page; the refund number is added as a query. */
    String getRefundDetailUrl();

    /** Booking is suspended: shows the notice. */
    default void showUpgradeNotice(Context ctx) {
        TrainTicketService.showUpgradeNotice(ctx);
    }
}
