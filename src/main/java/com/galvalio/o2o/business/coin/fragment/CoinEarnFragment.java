/*
 * Shows the earn-coins page with two image entries, shake and sign-in, each of which opens its own
 * screen and records a statistics click. The base class inflates the layout from getLayoutResId
 * and then calls onInflated, which binds both buttons to one shared listener that switches on the
 * clicked view id and records the page-show event.
 */
package com.galvalio.o2o.business.coin.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.stat.CoinStatistics;
import com.galvalio.o2o.business.marketing.activity.H5SigninActivity;
import com.galvalio.o2o.business.sales.activity.ShakeActivity;

/**
 * @description 赚取飞币
 */
public class CoinEarnFragment extends AsyncLoadFragment {


    private ImageView shakeButton;// 摇一摇入口
    private ImageView signButton;// 签到入口

    /**
     * Does nothing, so the page shows only what the static layout holds.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View v, Bundle savedInstanceState) {
        bindViews(v);
    }

    private void bindViews(View contentView) {
        shakeButton = (ImageView) contentView.findViewById(R.id.coin_earn_shake_btn);
        signButton = (ImageView) contentView.findViewById(R.id.coin_earn_sign_btn);

        // clickListener is a field initializer, which runs during construction, so it is already
        // set by the time onInflated binds it here.
        signButton.setOnClickListener(clickListener);
        shakeButton.setOnClickListener(clickListener);

        // 打点
        CoinStatistics.trackEarnPageShow();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_coin_earn;
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Ids other than the two buttons fall through to default and do nothing.
            switch (v.getId()) {
                //摇一摇
                case R.id.coin_earn_shake_btn:
                    // Uses the fragment's context, unlike the sign-in branch, which uses the
                    // clicked view's context; the screen opens before the click is recorded.
                    ShakeActivity.launch(CoinEarnFragment.this.getContext(), 1);
                    CoinStatistics.trackShakeClick();
                    break;
                // 签到
                case R.id.coin_earn_sign_btn:
                    H5SigninActivity.startSigninFlow(v.getContext());
                    CoinStatistics.trackSignClick();
                    break;
                default:
                    break;
            }
        }
    };

}
