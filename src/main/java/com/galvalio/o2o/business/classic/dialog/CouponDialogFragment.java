/*
 * Coupon reminder dialog built on AbsDialogFragment from the dialog_coupon_remind layout. init
 * looks up the coupon group view, the "more" button and the close image. It attaches
 * CouponDialogFragment$1 and CouponDialogFragment$2 as their click listeners, then fills the group
 * with the model's coupons.
 */
package com.galvalio.o2o.business.classic.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.model.CouponShowModel;
import com.galvalio.o2o.business.classic.view.CouponShowGroupView;

public class CouponDialogFragment extends AbsDialogFragment {

    private CouponShowGroupView couponGroupView;
    private ImageView closeImage;
    private TextView moreButton;

    private CouponShowModel couponShowModel;

    @Override
    protected int getLayout() {
        return R.layout.dialog_coupon_remind;
    }

    @Override
    protected void init(Bundle savedInstanceState, View root) {
        couponGroupView = (CouponShowGroupView) root.findViewById(R.id.coupon_remind_dialog_group);
        moreButton = (TextView) root.findViewById(R.id.coupon_remind_dialog_more_btn);
        moreButton.setOnClickListener(new CouponDialogFragment$1(this));

        closeImage = (ImageView) root.findViewById(R.id.coupon_dialog_img_close);
        closeImage.setOnClickListener(new CouponDialogFragment$2(this));

        // The model is read only here, so setCouponShowModel has to be called before init runs; a
        // null model leaves the group view as the layout built it.
        if (couponShowModel != null) {
            couponGroupView.setCoupons(couponShowModel.getCoupons());
        }
    }

    @Override
    protected String getDialogTag() {
        // The tag is the simple class name, "CouponDialogFragment".
        return CouponDialogFragment.class.getSimpleName();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    public void setCouponShowModel(CouponShowModel couponShowModel) {
        this.couponShowModel = couponShowModel;
    }

}
