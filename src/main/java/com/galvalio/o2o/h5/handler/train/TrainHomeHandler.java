/*
 * Handles the "/TrainHome" path by showing the train-ticket upgrade notice. It always claims the
 * URL as handled.
 */
package com.galvalio.o2o.h5.handler.train;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.trainticket.TrainTicketService;

public class TrainHomeHandler extends UrlAction {

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        TrainTicketService service = TrainTicketService.getInstance();
        // When no service instance exists, the static notice is shown instead, so the notice
        // appears in both cases.
        if(service != null) {
            service.getTrainTicket().showUpgradeNotice(webView.getContext());
        } else {
            TrainTicketService.showUpgradeNotice(webView.getContext());
        }

        return true;
    }

    @Override
    public String getPath() {
        return "/TrainHome";
    }
}
