package com.galvalio.o2ocommon.ffservice.trainticket;

import android.content.Context;

public interface TrainTicket {
    String getName();
    void openTrainTicket(Context ctx);
    /**
     * Like openTrainTicket, but also takes a URL from the caller.
     */
    void openTrainTicketUrl(Context ctx, String realUrl);

    /** Booking is suspended: shows the notice. */
    default void showUpgradeNotice(Context ctx) {
        TrainTicketService.showUpgradeNotice(ctx);
    }
}
