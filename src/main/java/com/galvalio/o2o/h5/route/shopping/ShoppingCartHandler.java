/*
 * Opens the shopping cart through the trade service from the WebView's context, ignoring the URI's
 * query entirely.
 */
package com.galvalio.o2o.h5.route.shopping;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;

public class ShoppingCartHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        TradeService.getInstance().getTrade().openCart(view.getContext());
        return true;
    }

    @Override
    public String getPath() {
        return "/app/shoppingcart";
    }
}
