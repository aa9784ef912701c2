package com.galvalio.o2o.business.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.CartSelectCouponFragment;
import com.galvalio.o2o.business.trade.model.CartCouponDataModel;

/**
 * Coupon choice of the shopping cart. The title button confirms the selection, which
 * CartSelectCouponFragment returns as the activity result.
 */
public class CartSelectCouponActivity extends GalvalioBaseAsyncActivity {

    /** Confirms the selection of the hosted fragment. */
    static class CouponSelector {
        private final CartSelectCouponFragment fragment;

        CouponSelector(CartSelectCouponFragment fragment) {
            this.fragment = fragment;
        }

        void confirm() {
            fragment.onConfirm();
        }
    }

    CouponSelector couponSelector;
    private TextView rightTitleView;

    public static void launchForResult(Fragment fragment, int requestCode, CartCouponDataModel model) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CartSelectCouponActivity.class);
        // CartSelectCouponFragment reads the coupons under this key.
        intent.putExtra("extra_coupon_list", model);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CartSelectCouponFragment fragment = (CartSelectCouponFragment) Fragment.instantiate(this,
                CartSelectCouponFragment.class.getName(), getIntent().getExtras());
        mFragment = (BaseFragment) fragment;
        couponSelector = new CouponSelector(fragment);
        replaceFragment(mFragment);
    }

    @Override
    protected String getTitleText() {
        return getText(R.string.order_select_available_coupon_code_title).toString();
    }

    @Override
    protected void onCreateMenu() {
        super.onCreateMenu();
        if (rightTitleView == null) {
            rightTitleView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
            rightTitleView.setText(R.string.complete);
            rightTitleView.setOnClickListener(new CartSelectCouponActivity$1(this));
            setRightTitleView(rightTitleView);
        }
    }
}
