/*
 * Shows the unbinding-success screen from its layout. After the base fragment inflates it, it
 * finds the confirm view and gives it a listener that closes the host activity. There is nothing
 * to load, so onStartLoading is empty.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;

public class ZhongyinTongUnbundingSuccessFragment extends FFBaseAsyncFragment {

    private TextView confirmButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_card_unbunding_success;
    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
    }

    @Override
    protected void onStartLoading() {
    }

    private void initViews() {
        // mContentView is already inflated here because onInflated is the only caller.
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
    }

    private void bindListeners() {
        // Must follow initViews, otherwise confirmButton is still null.
        confirmButton.setOnClickListener(new ZhongyinTongUnbundingSuccessFragment$1(this));
    }
}
