/*
 * Handles the order-refund URL. It passes the order number, product id, shopping-cart flag and
 * order extension to the trade service's refund flow, along with the web view's activity.
 */
package com.galvalio.o2o.h5.route.order;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;

public class RefundOrderProcessor extends UrlAction {

    @Override
    public String getPath() {
        return "/app/order_refund";
    }

    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
        String orderNo = uri.getQueryParameter("orderno");
        String productId = uri.getQueryParameter("productId");
        String isShowCart = uri.getQueryParameter("isShoppingCart");
        String orderExt = uri.getQueryParameter("orderExt");

        // An empty or missing order number skips the refund, but the URL still counts as handled.
        if (!TextUtils.isEmpty(orderNo)) {
            TradeService.getInstance().getTrade()
                    .refundOrder(ActivityUtils.findActivity(webView), orderNo,productId,isShowCart,orderExt);
        }

        return true;
    }
}
