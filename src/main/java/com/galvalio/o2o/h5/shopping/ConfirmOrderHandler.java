/*
 * Opens the trade service's confirm-order screen from a JSON cart passed in the data query
 * parameter, then sets a slide-in transition on the hosting activity, and returns true.
 */
package com.galvalio.o2o.h5.shopping;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartData;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.base.utils.GsonProvider;

import java.net.URLDecoder;

public class ConfirmOrderHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String params = uri.getQueryParameter("data"); //编码的json数据
        try {
            // getQueryParameter has already decoded the value once, so this is a second decode; if
            // it throws, as for a missing parameter, params keeps what getQueryParameter returned.
            params = URLDecoder.decode(params, "UTF-8");
        } catch (Exception e) {

        }
        CartData cartData = GsonProvider.getGson().fromJson(params, CartData.class);
        TradeService service = TradeService.getInstance();
        service.getTrade().openConfirmOrder(ActivityUtils.findActivity(view),
                cartData, true);
        ActivityUtils.findActivity(view).overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);// 跳转动画

        return true;
    }

    @Override
    public String getPath() {
        return "/confirmOrder";
    }

}
