/*
 * Handles a scanned store URL by asking the server whether that store accepts the order, then
 * either opens the trade link or reports an error. isSupported starts the check and returns right
 * away. The request's callback does the rest and finishes the activity once a successful response
 * arrives.
 */
package com.galvalio.o2o.business.trade.service;

import android.app.Activity;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.FlashPayCheckModel;
import com.galvalio.o2o.business.trade.request.FlashPayCheckRequest;
import com.galvalio.o2o.business.trade.utils.PromotionUrlUtils;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeCapability;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.Map;

/**
 * 闪付码处理器
 */
public class FlashPayHandler implements ScanCodeCapability{
    private Activity activity;

    private String url;

    public FlashPayHandler(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public boolean isSupported() {
        // The check is asynchronous, so true is returned before any result is known.
        handleStoreCheck(url);
        return true;
    }

    /**
     * 处理店铺等检测
     * @param url
     */
    private void handleStoreCheck(String url) {

        Map<String, String> map = PromotionUrlUtils.parseUrlParams(url);

        final String storeId = map.get("storeId");
        final String storeName = map.get("storeName");

        FlashPayCheckRequest fpcReq = new FlashPayCheckRequest();
        fpcReq.setSid(storeId);
        fpcReq.setDataCallback(new DataCallback<FlashPayCheckModel>() {
            @Override
            public void onDataCallback(FlashPayCheckModel model) {
                handleResult(model);
            }

            public void handleResult(FlashPayCheckModel model) {
                // A null, failed or data-less response does nothing, so the activity stays open.
                if (model != null && model.isSuccess() && model.getData() != null) {
                    Map<String, String> stores = model.getData().getStores();
                    // The trade link opens only when the stores map holds this storeId with status
                    // 1; any other outcome shows the overdue toast. Both paths finish the
                    // activity.
                    if (!CollectionUtils.isEmpty(stores) && isStoreOpen(stores, storeId)) {
                        TradeService.getInstance().getTrade().openTradeLink(activity, storeId, storeName, null);
                        activity.finish();
                    } else {
                        ToastUtils2.show(R.string.flash_pay_overdue_error);
                        activity.finish();
                    }
                }
            }

        });
        fpcReq.build().execute();

    }

    private boolean isStoreOpen(Map<String, String> subStoreMap, String storeId) {
        int orderStatus = 0;
        try {
            // A missing key gives parseInt(null), which throws and is caught, leaving 0. Example:
            // "1" returns true, while "2", "abc" or no entry return false.
            orderStatus = Integer.parseInt(subStoreMap.get(storeId));
        } catch (Exception e) {

        }
        if (orderStatus == 1) {
            return true;
        } else {
            return false;
        }
    }
}
