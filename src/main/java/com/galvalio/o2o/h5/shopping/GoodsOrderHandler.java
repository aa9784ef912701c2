/*
 * Turns a goods-order link into either the spec chooser or a submitted order. handle fetches goods
 * detail for productno through ActivityUrlHandler. The callback then opens the spec chooser when
 * no skuid is given; otherwise it requires login, builds the order info from query parameters and
 * submits it through the same OrderInfoBuilder.
 */
package com.galvalio.o2o.h5.shopping;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.model.OrderInfoBuilder;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

public class GoodsOrderHandler extends ActivityUrlHandler {
    private SpecChooseCallback callback = new SpecChooseCallback() {
        @Override
        public void handle(WebView view, Data data, Uri uri) {
            String skuid = uri.getQueryParameter("skuid");
            if (TextUtils.isEmpty(skuid)) {//skuid不存在，打开规格选择页面
                openSpecChooser(view, data, uri);
            } else {
                // A logged-out user is only sent to the login screen; nothing is built or
                // submitted.
                if (!WandaAccountManager.getInstance().isLogin()) {
                    ServiceLocator.getService().getNavigator().openLogin(ActivityUtils.findActivity(view));
                    return;
                }
                OrderInfoBuilder builder = new OrderInfoBuilder();
                int count = 1;
                String countStr = uri.getQueryParameter("count");
                String productPic = uri.getQueryParameter("productpic");

                try {
                    // A missing or non-numeric count ends the flow with no order, since
                    // Integer.parseInt(null) throws as well; ?count=3 gives 3.
                    count = Integer.parseInt(countStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // The fixed product type 7013 here matches the one given to submitOrder below, and
                // the buyer's phone comes from the account manager.
                Object info = builder.buildOrderInfo(data, WandaAccountManager.getInstance().getUserPhone(), uri.getQueryParameter("goodsName"),
                        skuid, uri.getQueryParameter("price"), uri.getQueryParameter("attr"),
                        uri.getQueryParameter("storeid"), uri.getQueryParameter("storeName"),
                        7013, count, productPic);

                if (info == null) { //订单信息不完整
                    return;
                }
                String flashsale = uri.getQueryParameter("flashsale");
                String parentid = uri.getQueryParameter("adId");
                if (!WandaAccountManager.getInstance().isLogin()) {
                    ServiceLocator.getService().getNavigator().openLogin(ActivityUtils.findActivity(view));
                    return;
                }
                String promotionType = uri.getQueryParameter("promotionType"); //秒杀活动类型字段
                // Only flashsale "1" submits as a flash sale, carrying adId as parent id and
                // promotionType; any other value submits with false and empty strings.
                if ("1".equals(flashsale)) {
                    builder.getGoodsParams().submitOrder(ActivityUtils.findActivity(view), 7013, true, parentid,promotionType);
                } else {
                    builder.getGoodsParams().submitOrder(ActivityUtils.findActivity(view), 7013, false, "","");
                }
            }
        }
    };

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        // With an empty productno nothing is requested and the callback never runs; true is
        // returned either way.
        String code = uri.getQueryParameter("productno");

        if (!TextUtils.isEmpty(code)) {
            loadGoodsDetail(view, code, uri, callback);
        }
        return true;
    }

    @Override
    public String getPath() {
        return "/app/goods_order";
    }
}
