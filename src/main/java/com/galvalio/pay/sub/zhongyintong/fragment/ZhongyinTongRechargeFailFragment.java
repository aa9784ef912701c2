/*
 * Shows the recharge-fail screen from the fragment_zyt_trade_success layout and wires its confirm
 * button to a listener that closes the host activity. It loads nothing, so onStartLoading is
 * empty.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;

public class ZhongyinTongRechargeFailFragment extends FFBaseAsyncFragment {

    private TextView confirmButton;
    private TextView cardNumberView;
    
	@Override
	protected void onStartLoading() {
	}
	
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
    }
	
	private void initViews() {
	    confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
	    cardNumberView = (TextView) mContentView.findViewById(R.id.card_no);
	}
	
	private void bindListeners() {
	    // Each inflation creates a new listener bound to this fragment.
	    confirmButton.setOnClickListener(new ZhongyinTongRechargeFailFragment$1(this));
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_zyt_trade_success;
	}
}
