/*
 * Base for handlers that first fetch goods detail over the network and then act inside the hosting
 * activity. A subclass calls loadGoodsDetail with a SpecChooseCallback, which receives the detail
 * data on a successful response; a callback may then call openSpecChooser to show the spec dialog,
 * whose validator hands the chosen product id and count back to the page's JavaScript. The hosting
 * activity must be a BaseAsyncActivity, because both loading calls cast to it.
 */
package com.galvalio.o2o.h5.shopping;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.entity.GoodsDetailResponseModel;
import com.galvalio.o2o.business.shopping.helper.SpecDialogBuilder;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsSpecChooseFooterBaseController;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsSpecChooseView;
import com.galvalio.o2o.business.shopping.request.GoodsDetailRequest;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2o.h5.route.UrlAction;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 需要Activity上下文的UrlAction
 *
 */
public abstract class ActivityUrlHandler extends UrlAction {

    /**
     * Receives the WebView, the Data from a successful response and the original Uri, so the
     * subclass can keep reading query parameters after the request returns.
     */
    protected interface SpecChooseCallback {
        void handle(WebView view, Data data, Uri uri);
    }

    /**
     * 加载goodsCode对应的商品详情
     * 
     * @param goodsCode goodsCode
     * @param callback  回调
     */
    protected void loadGoodsDetail(final WebView view, String goodsCode, final Uri uri, final SpecChooseCallback callback) {

        final GoodsDetailRequest request = new GoodsDetailRequest(goodsCode);
        request.setDataCallback(new DataCallback<GoodsDetailResponseModel>() {
            @Override
            public void onDataCallback(GoodsDetailResponseModel data) {
                // The activity is looked up again here rather than captured, and nothing more
                // happens once it is gone or finishing; a null response is dropped silently, and a
                // failed status shows the server message.
                hideLoading((BaseAsyncActivity) ActivityUtils.findActivity(view));
                BaseAsyncActivity activity = (BaseAsyncActivity) ActivityUtils.findActivity(view);
                if (activity != null && !activity.isFinishing()) {
                    if (data != null) {
                        if (ResponseUtils.isSuccess(data.getStatus())) {
                            if (callback != null) {
                                callback.handle(view, data.getData(), uri);
                            }
                        } else {
                            ToastUtils2.show(data.getMessage());
                        }
                    }
                }
            }
        });
        // Every query parameter of the incoming URI is forwarded to the request, so productno and
        // skuid travel with it alongside goodsCode.
        for (String key : uri.getQueryParameterNames()) {
            request.addParam(key, uri.getQueryParameter(key));
        }
        request.build().execute();
        showLoading((BaseAsyncActivity) ActivityUtils.findActivity(view));
    }



    /**
     * 打开选择规格页面
     *
     * @param data 数据
     */
    protected void openSpecChooser(final WebView view, Data data, Uri uri) {
        SpecDialogBuilder builder = new SpecDialogBuilder();
        builder.setFlagBit2(true);
        builder.setFlagBit4(true);
        builder.setFlagBit1(false);

        builder.setSelectedIndex(1);

        builder.setSpecName(uri.getQueryParameter("storeid"));
        String flashsale = uri.getQueryParameter("flashsale");
        // Only flashsale exactly "1" makes the dialog cancelable; otherwise setCancelable is not
        // called.
        if ("1".equals(flashsale)) { //秒杀
            builder.setCancelable(true);
        }
        builder.setSpecId(uri.getQueryParameter("adId"));
        builder.setSpecName(uri.getQueryParameter("storeid"));
        builder.setCallback(new GoodsSpecChooseFooterBaseController.OrderValidator() {
            @Override
            public boolean checkOrder(int position, CreateOrderInfo orderInfo, String mobile, int buyCount) {

                // The first product of the order carries the id; with no products, or an empty id,
                // nothing is sent to the page.
                String productid = null;
                if (orderInfo.getProducts().size() > 0) {
                    productid = orderInfo.getProducts().get(0).getProductId();
                }
                if (!TextUtils.isEmpty(productid)) {
                    // Product id 123 and buyCount 2 give javascript:callbackAttr(123,2); the id is
                    // inserted without quotes.
                    String url = "javascript:callbackAttr(" +  productid + "," + buyCount + ");";
                    H5Loader.loadUrl(view, url);
                }
                // The validator returns false on every path, including after the JavaScript call.
                return false;
            }
        });
        String promotionType = uri.getQueryParameter("promotionType"); //秒杀活动类型字段
        // promotionType is written into data before the dialog is built from it.
        data.setPromotionType(promotionType);
        GoodsSpecChooseView dialog = builder.createDialog(ActivityUtils.findActivity(view), data);

        if (dialog != null) {
            dialog.show();
        }
    }

}
