/*
 * Handles "/app/pay" links by either creating an order directly or starting coupon payment. Login
 * is required first. The type parameter picks the trade id, and the parsed paytype picks the
 * route. Pay type 0 builds a bill order and sends it through OrderCreator by way of submitOrder.
 * Other pay types with trade id 7010 start the payment screen for a single coupon.
 */
package com.galvalio.o2o.h5.route.pay;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.o2o.business.trade.checkout.OrderCreator;
import com.galvalio.o2o.business.trade.entity.CouponProductInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.shopping.ActivityUrlHandler;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;

/**
 * 支付
 */
public class PayHandler extends ActivityUrlHandler {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        BaseAsyncActivity activity = (BaseAsyncActivity) ActivityUtils.findActivity(view);

        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().launchLogin(activity);
        } else {

            // This is the default trade id; the type parameter below may switch it to 7008.
            int tradeId = 7010;
            // Here the pay type defaults to 0, so a missing or bad paytype sends the request down
            // the direct-order path.
            int paytype = 0;
            String productPic = uri.getQueryParameter("productpic");
            String productNo = uri.getQueryParameter("productno");
            String title = uri.getQueryParameter("title");
            String storeId = uri.getQueryParameter("storeId");
            String groupCode = uri.getQueryParameter("groupCode");

            int type = 1;

            // If type is missing or bad it stays 1, giving trade id 7010; any value other than 1
            // or 2 also keeps 7010.
            try {
                type = Integer.parseInt(uri.getQueryParameter("type"));
                if (!TextUtils.isEmpty(uri.getQueryParameter("tickettype"))) {
                    Integer.parseInt(uri.getQueryParameter("tickettype"));
                }
            } catch (NumberFormatException e) {
            }
            if (type == 1) {
                tradeId = 7010;
            } else if (type == 2) {
                tradeId = 7008;
            }

            try {
                paytype = Integer.parseInt(uri.getQueryParameter("paytype"));
            } catch (NumberFormatException e) {
            }
            // The values 0 to 3 pass through unchanged, and any other number becomes 1.
            int paytype1 = 1;
            if (paytype == 0) {
                paytype1 = 0;
            } else if (paytype == 1) {
                paytype1 = 1;
            } else if (paytype == 2) {
                paytype1 = 2;
            } else if (paytype == 3) {
                paytype1 = 3;
            }

            int minbuynum = 0;
            Double saleprice = 0.0;
            // One try covers all three values, so a bad minsalenum also leaves saleprice at 0.
            try {
                String minbuynumstr = uri.getQueryParameter("minsalenum");
                if (!TextUtils.isEmpty(minbuynumstr)) {
                    minbuynum = Integer.parseInt(minbuynumstr);
                }

                String maxsalestr = uri.getQueryParameter("maxsalenum");
                if (!TextUtils.isEmpty(maxsalestr)) {
                    Integer.parseInt(maxsalestr);
                }
                String salepricestr = uri.getQueryParameter("saleprice");
                if (!TextUtils.isEmpty(salepricestr)) {
                    saleprice = Double.parseDouble(salepricestr);
                }
            } catch (NumberFormatException e) {
            }
            try {
                Integer.parseInt(uri
                        .getQueryParameter("createCertificateType"));
            } catch (Exception e) {
            }

            // Pay type 0 creates the order directly through OrderCreator, without opening the
            // payment screen.
            if (paytype1 == 0) {
                String productPicUrl = uri.getQueryParameter("productpic");
                // This order carries an empty phone string.
                CreateOrderInfo billInfo = new CreateOrderInfo(tradeId,
                        2010, 0,
                        paytype1, "");

                if("1".equals(uri.getQueryParameter("flashsale"))) {
                    billInfo.setIsFlashSale(true);
                }

                billInfo.setAdId(uri.getQueryParameter("adId"));
                // The total is not rounded. For example, minsalenum 2 and saleprice 9.9 give 19.8,
                // and the product quantity is minsalenum.
                billInfo.setOrderAmount(minbuynum * saleprice);
                billInfo.addProduct(new CreateOrderProductInfo(productNo, title,
                        minbuynum, saleprice, storeId, "", productPicUrl));
                if (WandaAccountManager.getInstance().isLogin()) {
                    submitOrder(activity, billInfo);
                } else {
                    ServiceLocator.getService().getNavigator().launchLogin(activity);
                }
            } else {
                // Other pay types start payment only for trade id 7010; type 2 (trade id 7008)
                // with a nonzero pay type starts nothing.
                if (7010 == tradeId || 7011 == tradeId) {
                    CreateOrderInfo orderInfo = new CreateOrderInfo(tradeId,
                            2010, 0,
                            paytype1, WandaAccountManager.getInstance().getUserPhone());
                    
                    // The quantity is fixed at 1, so every amount is the single saleprice, not
                    // multiplied by minsalenum.
                    orderInfo.setRealPayAmount(saleprice);
                    orderInfo.setOrderAmount(saleprice);
                   
                    orderInfo.setmOldOrderAmount(saleprice);
                    
                    CreateOrderProductInfo productInfo = new CouponProductInfo(
                            productNo, title, 1, saleprice, orderInfo.getMobile(), "", "");
                    productInfo.setProductImage(productPic);
                    orderInfo.addProduct(productInfo);

                    TradeService.getInstance().getTrade().startPay(activity, orderInfo, 0);
                }


                if (TextUtils.isEmpty(groupCode)) {
                    if (false) {
                        activity.startActivity(null);
                    }
                }
            }
        }
        return true;
    }

    /**
     * The loading indicator is shown first, and both callbacks hide it. Only success refreshes the
     * cached profile, and only while the user is still logged in.
     */
    protected void submitOrder(final BaseAsyncActivity activity, CreateOrderInfo billInfo) {
        showLoading(activity);
        OrderCreator.create(new OrderCreator.OrderCreateCallback() {
            @Override
            public void onSuccess() {
                if (WandaAccountManager.getInstance().isLogin()) {
                    ProfileManager.getInstance().refresh();
                }

                hideLoading(activity);
            }

            @Override
            public void onFailure() {
                hideLoading(activity);
            }
        }, billInfo).createOrder(activity);
    }


    @Override
    public String getPath() {
        return "/app/pay";
    }

}
