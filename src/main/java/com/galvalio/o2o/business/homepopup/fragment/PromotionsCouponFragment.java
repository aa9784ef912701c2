/*
 * Shows a coupon popup. The model travels in the arguments bundle as a Serializable under a fixed
 * key. It is read back when the layout is inflated and handed to the root PromotionsView for
 * binding. Callers should build arguments with newArguments so the key matches loadArguments.
 */
package com.galvalio.o2o.business.homepopup.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.homepopup.model.PromotionsCouponModel;
import com.galvalio.o2o.business.homepopup.view.PromotionsView;

/** 优惠券 */
public class PromotionsCouponFragment extends BaseFragment {
    private PromotionsCouponModel couponModel;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Arguments must be read before binding. With no arguments couponModel stays null, and
        // bindCoupon then leaves the view empty. The cast requires the layout's root view to be a
        // PromotionsView.
        loadArguments();
        ((PromotionsView)contentView).bindCoupon(couponModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.promotions_coupon_view;
    }

    /** 创建参数 */
    public static Bundle newArguments(PromotionsCouponModel couponModel) {
        Bundle args = new Bundle();
        // The key must match the one read in loadArguments.
        args.putSerializable("PROMOTIONS_MODEL", couponModel);
        return args;
    }

    private void loadArguments() {
        if (getArguments() != null) {
            couponModel =
                    (PromotionsCouponModel) getArguments().getSerializable(
                            "PROMOTIONS_MODEL");
        }
    }
}
