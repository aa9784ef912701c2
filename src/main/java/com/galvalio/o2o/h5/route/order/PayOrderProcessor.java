/*
 * Turns the order-pay URL's query parameters into a CreateOrderInfo holding one product, then
 * starts order creation through the trade service from the H5 fragment with request code 0. Before
 * that it registers a result listener on the fragment. For request code 0, that listener
 * broadcasts a response for the my-orders path on RESULT_OK, or finishes the activity on result
 * 1000 when the cashier type matches.
 */
package com.galvalio.o2o.h5.route.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.H5Broadcasts;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.h5.shopping.ActivityUrlHandler;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;

public class PayOrderProcessor extends ActivityUrlHandler {

    /**
     * Replaced on each handled URL by a new listener, which is also added to the fragment.
     */
    private H5Activity.H5ActivityResultListener callback;

    @Override
    public String getPath() {
        return "/app/order_pay";
    }


    @Override
    protected boolean handle(WebView webView, String url, Uri uri) {
            String orderNo = uri.getQueryParameter("orderno");
            String productTitle = uri.getQueryParameter("producttitle");
            String productId = uri.getQueryParameter("productid");
            String productPic = uri.getQueryParameter("productpic");
             String payOrderNo = uri.getQueryParameter("payOrderNo");
            String cashierType = uri.getQueryParameter("cashierType");
            String smartLifeUrl = uri.getQueryParameter("smartLifeH5");
            String merchantId = uri.getQueryParameter("merchantId");
             String successCallBack     = uri.getQueryParameter("successCallBack");
            String backUrl     = uri.getQueryParameter("backUrl");
            String flashSale = uri.getQueryParameter("flashsale");
            String adId = uri.getQueryParameter("adId");

        double realPayAmount = 0;
        double orderAmount = 0;
        int tradecode =  7014;
            // Both values share one try. A missing or malformed realpayamt throws before tradecode
            // is read, so tradecode keeps 7014 and realPayAmount stays 0. A bad tradecode alone
            // keeps the amount that was already parsed.
            try {
                realPayAmount = Double.parseDouble(uri.getQueryParameter("realpayamt"));
                tradecode = Integer.parseInt(uri.getQueryParameter("tradecode"));
            } catch (Exception ex) {
            }
            // A missing or malformed orderamt leaves the order amount at 0.
            try {
                orderAmount = Double.parseDouble(uri.getQueryParameter("orderamt"));
            } catch (Exception ex) {
            }
            double productPrice = 0;
            int productNumber = 0;
            // If productprice parses but productnum fails, the price is kept and the count is 0.
            // For example, productprice=9.9 without productnum gives price 9.9 and count 0.
            try {
                productPrice = Double.parseDouble(uri.getQueryParameter("productprice"));
                productNumber = Integer.parseInt(uri.getQueryParameter("productnum"));
            } catch (Exception ex) {
                productNumber = 0;
            }
             CreateOrderInfo info = new CreateOrderInfo(tradecode,
                       2010,
                       2,
                       1,
                       "");
            info.setPayOrderId(payOrderNo);
            info.setOrderAmount(orderAmount);
            info.setRealPayAmount(realPayAmount);
            info.setOrderId(orderNo);
            info.setCashierType(cashierType);
            info.setSmartLifeUrl(smartLifeUrl);
            info.setMerchantId(merchantId);
            info.setSuccessCallBack(successCallBack);
            info.setBackUrl(backUrl);
            CreateOrderProductInfo productInfo = new CreateOrderProductInfo(productId, productTitle,
                       productNumber, productPrice, "", "", productPic);
            info.addProduct(productInfo);
            // Only the exact value "1" marks a flash sale; anything else, including a missing
            // flag, sets false.
            if("1".equals(flashSale)) {
                info.setIsFlashSale(true);
            }else {
                info.setIsFlashSale(false);
            }
            info.setAdId(adId);
            final H5Activity activity = (H5Activity)ActivityUtils.findActivity(webView);

            // The fragment in the container both launches order creation and receives its result
            // listener.
            BaseH5Fragment fragment = (BaseH5Fragment)activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            callback = new H5Activity.H5ActivityResultListener() {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                  // Only request code 0, the code passed to createOrder below, is acted on; other
                  // codes and results are ignored.
                  if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                      H5Broadcasts.sendResponse(H5Pages.MY_ORDER.getUrlPath());

                } else if (requestCode == 0 && resultCode == 1000 && "ffanduobao".equals(cashierType)) {
                      //夺宝收银台返回该结果时关闭H5页面
                    activity.finish();
                }
                }
            };

            // The listener is added before createOrder so that a result for request code 0 can
            // reach it.
            fragment.addActivityResultListener(callback);

            TradeService.getInstance().getTrade().createOrder(fragment, info, 0);

        return true;
    }
}
