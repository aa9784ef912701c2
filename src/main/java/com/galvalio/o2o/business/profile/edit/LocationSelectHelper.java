package com.galvalio.o2o.business.profile.edit;

import android.app.Activity;
import android.text.TextUtils;

import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Loads the general coupon entry of the current city or plaza for the search lists.
 */
public class LocationSelectHelper {

    /**
     * Outcome of loadGeneralCoupon. onCouponAvailable gets the link type and the link content, in
     * the order AdvertiseProcessor.processUrlSort takes them.
     */
    public interface LocationSelectListener {
        void onCouponAvailable(String sort, String url);

        void onCouponUnavailable();
    }

    /**
     * Asks the server for the coupon entry of the city (cityArea) or of the current plaza. The
     * listener hears nothing once the activity is finishing.
     */
    public static void loadGeneralCoupon(final Activity activity, boolean cityArea, final LocationSelectListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        GeneralCouponRequest request = new GeneralCouponRequest(cityArea);
        request.setDataCallback(new DataCallback<GeneralCouponEntryModel>() {
            @Override
            public void onDataCallback(GeneralCouponEntryModel model) {
                if (activity.isFinishing()) {
                    return;
                }
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null
                        && !TextUtils.isEmpty(model.getData().getUrl())) {
                    listener.onCouponAvailable(model.getData().getSort(), model.getData().getUrl());
                } else {
                    listener.onCouponUnavailable();
                }
            }

            @Override
            public void onFailCallback(BaseErrorCode err) {
                if (!activity.isFinishing()) {
                    listener.onCouponUnavailable();
                }
            }
        });
        request.build().send();
    }
}
