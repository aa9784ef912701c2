/*
 * Turns an "/app/film_coupon_order" web link into a film-ticket coupon order and starts payment.
 * handle needs a logged-in user; otherwise it only opens login. With a login it reads pay type,
 * count and prices from the query string and builds one CreateOrderInfo holding a single
 * CreateOrderProductInfo, then passes that order to the trade service. roundAmount keeps the
 * payable total at two decimals.
 */
package com.galvalio.o2o.h5.route.pay;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.shopping.ActivityUrlHandler;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;

import java.math.BigDecimal;

/**
 * 用于电影票卡券类的下单
 * */
public class FilmCouponOrderHandler extends ActivityUrlHandler {
    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        // The cast assumes the page sits in a BaseAsyncActivity, and both the login call and the
        // payment call receive that activity.
        BaseAsyncActivity activity = (BaseAsyncActivity)ActivityUtils.findActivity(view);
        // Without a login no order is built, but the link still counts as handled, so the page
        // must send it again after sign-in.
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().launchLogin(activity);
        } else {
            int paytype = 1;
            try {
                // A missing or non-numeric payType throws NumberFormatException, which is caught,
                // so the default of 1 is kept.
                paytype = Integer.parseInt(uri.getQueryParameter("payType"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Only the values 0 to 3 pass through unchanged; any other number, such as 7, falls
            // back to 1.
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
            String productNo = uri.getQueryParameter("productId");
            String title = uri.getQueryParameter("title");
            String storeId = uri.getQueryParameter("storeId");
            CreateOrderInfo orderInfo = new CreateOrderInfo(7160,
                    2010, 0, paytype1,
                    WandaAccountManager.getInstance().getUserPhone());
            
            Double saleprice = 0.0;
            int num = 0;
            double onlyscale2;
            Double costprice = 0.0;
            // All three numbers share one try, so a bad buyCount such as "two" also leaves price
            // and costprice at 0, and the total then comes out as 0.
            try {
                String numstr = uri.getQueryParameter("buyCount");
                if (!TextUtils.isEmpty(numstr)) {
                    num = Integer.parseInt(numstr);
                }
                String salepricestr = uri.getQueryParameter("price");
                if (!TextUtils.isEmpty(salepricestr)) {
                    saleprice = Double.parseDouble(salepricestr);
                }
                String costpricestr = uri.getQueryParameter("costprice");
                if (!TextUtils.isEmpty(costpricestr)) {
                    costprice = Double.parseDouble(costpricestr);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            
            // Example: price 12.5 and buyCount 3 give 37.5. That value is stored as the real-pay,
            // order and old-order amount alike, because this order has no separate original price.
            double realpayAmonut = saleprice * num;
            onlyscale2 = roundAmount(realpayAmonut, 2);
            orderInfo.setRealPayAmount(onlyscale2);
            orderInfo.setOrderAmount(onlyscale2);
           
            orderInfo.setmOldOrderAmount(onlyscale2);
            
            orderInfo.setMerchantId((uri.getQueryParameter("merchantId")));
            String productPic = uri.getQueryParameter("productPic");
            CreateOrderProductInfo productInfo = new CreateOrderProductInfo(
                    productNo, title, num, saleprice, storeId != null ? storeId
                    : "", "", productPic);
            String skuId  =  uri.getQueryParameter("skuid");
            productInfo.setProductImage(productPic);
            // The product takes the same phone that the order was built with.
            productInfo.setMobile(orderInfo.getMobile());
            productInfo.setCostPrice(costprice);


            productInfo.setSkuId(skuId);
            productInfo.setRuleInfo(uri.getQueryParameter("ruleInfo"));


            //物流信息：
            productInfo.setLogisticsFlag(uri.getQueryParameter("logisticsFlag"));
            productInfo.setLogisticsType(uri.getQueryParameter("logisticsType"));
            productInfo.setUnconsumedRefund(uri.getQueryParameter("unconsumedRefund"));
            productInfo.setUnconsumedRefundFlag(uri.getQueryParameter("unconsumedRefundFlag"));
            productInfo.setConsumedRefund(uri.getQueryParameter("consumedRefund"));
            productInfo.setConsumedRefundFlag(uri.getQueryParameter("consumedRefundFlag"));

            // This trade code matches the 7160 given to the order.
            productInfo.setTradeCode(7160);
            productInfo.setSkuItems(uri.getQueryParameter("skuItems"));
            productInfo.setRefund(uri.getQueryParameter("refund"));
            orderInfo.addProduct(productInfo);

            TradeService.getInstance().getTrade().startPay(activity, orderInfo, 0);
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/film_coupon_order";
    }
    
    /**
     * Rounds half up to scale decimals. Going through Double.toString uses the shortest decimal
     * form of the double, so 0.1 * 3 (0.30000000000000004) becomes 0.30 and 2.345 becomes 2.35,
     * unaffected by the binary expansion.
     */
    private double roundAmount(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
