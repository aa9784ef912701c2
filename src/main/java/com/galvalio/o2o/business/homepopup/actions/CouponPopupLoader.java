/*
 * Fetches the coupon-promotion popup data with a push request and opens the promotions coupon
 * activity, passing it the whole model. The callback runs once the response arrives, so the
 * activity opens only after a successful fetch that carries data. Error toasts are switched off,
 * so a failed fetch shows nothing at all.
 */
package com.galvalio.o2o.business.homepopup.actions;

import com.galvalio.o2o.business.homepopup.activity.PromotionsCouponActivity;
import com.galvalio.o2o.business.homepopup.model.PromotionsCouponModel;
import com.galvalio.o2o.business.homepopup.coupon.ActivatePushRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/** 优惠券活动弹窗管理 */
public class CouponPopupLoader {

    /** 展示优惠券活动 */
    public static void showPromotionsCoupon() {
        ActivatePushRequest activityRequest = new ActivatePushRequest();
        activityRequest.setDataCallback(new DataCallback<PromotionsCouponModel>() {
            @Override
            public void onDataCallback(PromotionsCouponModel model) {
                handleResult(model);
            }

            public void handleResult(PromotionsCouponModel model){
                // Three checks must all pass: a non-null model, a success status and non-null
                // data; otherwise the popup is silently skipped.
                if (model != null && ResponseUtils.isSuccess(model.getStatus())
                        && model.getData() != null) {
                    PromotionsCouponActivity.launch(AppContextHolder.getContext(), model);
                }
            }
        });
        // Turned off so a failed or empty fetch never shows a message.
        activityRequest.setIsNeedToastError(false);
        activityRequest.build().execute();
    }

}
