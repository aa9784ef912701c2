/*
 * Starts the flash-pay flow for the "/app/flashPay" route. It passes storeId, storeName and
 * ruleNameList straight from the query string to the trade service, so absent parameters arrive as
 * null; the link is always reported as handled.
 */
package com.galvalio.o2o.h5.route.pay;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;

/**
 * 极速支付
 */

public class FlashPayHandler extends UrlAction {
    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String storeId = uri.getQueryParameter("storeId");
        String storeName = uri.getQueryParameter("storeName");
        String ruleNameList = uri.getQueryParameter("ruleNameList");

        TradeService.getInstance().getTrade().startFlashPay(view.getContext(), storeId,
                storeName, ruleNameList);
        return true;
    }

    @Override
    public String getPath() {
        return "/app/flashPay";
    }
}
