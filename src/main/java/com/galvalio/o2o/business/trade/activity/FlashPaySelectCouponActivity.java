package com.galvalio.o2o.business.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.FlashPaySelectCouponFragment;
import com.galvalio.o2o.business.trade.model.FlashPayCouponListDataModel;

/**
 * Coupon choice of flash pay. The title button confirms the selection, which
 * FlashPaySelectCouponFragment returns as the activity result.
 */
public class FlashPaySelectCouponActivity extends GalvalioBaseAsyncActivity {

    /** Confirms the selection of the hosted fragment. */
    static class CouponSelector {
        private final FlashPaySelectCouponFragment fragment;

        CouponSelector(FlashPaySelectCouponFragment fragment) {
            this.fragment = fragment;
        }

        void confirm() {
            fragment.confirmSelection();
        }
    }

    CouponSelector couponSelector;
    private TextView rightTitleView;

    public static void launchForResult(Fragment fragment, int requestCode, FlashPayCouponListDataModel model) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FlashPaySelectCouponActivity.class);
        // FlashPaySelectCouponFragment reads the coupons under this key.
        intent.putExtra("extra_coupon_list", model);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlashPaySelectCouponFragment fragment = (FlashPaySelectCouponFragment) Fragment.instantiate(this,
                FlashPaySelectCouponFragment.class.getName(), getIntent().getExtras());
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
            rightTitleView.setOnClickListener(new FlashPaySelectCouponActivity$1(this));
            setRightTitleView(rightTitleView);
        }
    }
}
