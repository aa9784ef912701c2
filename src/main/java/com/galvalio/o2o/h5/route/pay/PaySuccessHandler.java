/*
 * Shows the pay-success screen for an existing order on the "/paySuccess" route. Both tradeCode
 * and orderNo must be present; otherwise nothing is shown, but the link is still reported as
 * handled.
 */
package com.galvalio.o2o.h5.route.pay;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;

/**
 * 支付成功
 */
public class PaySuccessHandler extends UrlAction {
    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String tradeCode = uri.getQueryParameter("tradeCode");
        String orderNo = uri.getQueryParameter("orderNo");
        if (!TextUtils.isEmpty(tradeCode) && !TextUtils.isEmpty(orderNo)) {
            // tradeCode must be numeric, since it is parsed without a guard; the other constructor
            // values are fixed.
            CreateOrderInfo info = new CreateOrderInfo(Integer
                    .parseInt(tradeCode), 2010,
                    0, 1, WandaAccountManager
                            .getInstance().getUserPhone());
            info.setOrderId(orderNo);
            TradeService.getInstance().getTrade().showPaySuccess(view.getContext(), info);
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/paySuccess";
    }

}
