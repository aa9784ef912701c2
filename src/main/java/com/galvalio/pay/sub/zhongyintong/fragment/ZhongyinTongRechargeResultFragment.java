/*
 * Shows the outcome of a recharge from its arguments: the bank card name, the amount with two
 * decimals, and either a fixed success title with tips or the failure message that was passed in.
 * initViews finds and styles the two label/value rows, and bindListeners wires confirm to close
 * the host activity. populateResult then fills everything in, and it must run after initViews
 * because it writes into those views.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.pay.R;

public class ZhongyinTongRechargeResultFragment extends FFBaseAsyncFragment {

    private TextView confirmButton;
    private ImageView logoView;
    private TextView titleView;
    private TextView subtitleView;
    private CommonTextItemView methodItem;
    private CommonTextItemView amountItem;
    
	@Override
	protected void onStartLoading() {
	}
	
    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
        populateResult();
    }
	
	private void initViews() {
	    confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
	    logoView = (ImageView) mContentView.findViewById(R.id.recharge_logo);
	    titleView = (TextView) mContentView.findViewById(R.id.recharge_title);
	    subtitleView = (TextView) mContentView.findViewById(R.id.recharge_subtitle);
	    methodItem = (CommonTextItemView) mContentView.findViewById(R.id.recharge_method);
	    amountItem = (CommonTextItemView) mContentView.findViewById(R.id.recharge_amount);
	    // Both rows start with a single-space value, which populateResult replaces.
	    methodItem.bind(getString(R.string.zyt_recharge_method), " ", "", false ,false);
	    amountItem.bind(getString(R.string.zyt_recharge_amount_yuan), " ", "", false ,true);
	    // setTextSize with a plain float is measured in sp. Labels use color c3 and values use c2.
	    methodItem.getmLabel().setTextSize(15);
	    amountItem.getmLabel().setTextSize(15);
	    methodItem.getmText().setTextSize(15);
        amountItem.getmText().setTextSize(15);
        methodItem.getmLabel().setTextColor(getResources().getColor(R.color.c3));
        amountItem.getmLabel().setTextColor(getResources().getColor(R.color.c3));
        methodItem.getmText().setTextColor(getResources().getColor(R.color.c2));
        amountItem.getmText().setTextColor(getResources().getColor(R.color.c2));
	}
	
	private void bindListeners() {
	    confirmButton.setOnClickListener(new ZhongyinTongRechargeResultFragment$1(this)); 
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_zyt_recharge_result;
	}
	
	private void populateResult() {
	    Bundle bundle = getArguments();
	    if(bundle != null) {
	        // A missing "isSucceed" reads as false and shows the failure branch.
	        boolean isSuccess = bundle.getBoolean("isSucceed");
	        String rechargeAmount = bundle.getString("recharge_amount");
	        String bankcardNo = bundle.getString("bank_card_name");
	        String rechargeMsg = bundle.getString("recharge_msg");
	        
	        methodItem.getmText().setText(bankcardNo);
	        // "recharge_amount" must be present and numeric, or Float.valueOf throws. For example,
	        // "12.5" is shown as "12.50".
	        amountItem.getmText().setText(String.format("%.2f", Float.valueOf(rechargeAmount)));
	        if (isSuccess) {
	            logoView.setImageResource(R.drawable.zyt_recharge_success);
	            titleView.setText(getString(R.string.zyt_recharge_success));
	            subtitleView.setText(getString(R.string.zyt_recharge_success_tips));
	        } else {
	            logoView.setImageResource(R.drawable.zyt_recharge_fail);
	            titleView.setText(getString(R.string.zyt_recharge_fail));
	            // On failure, the subtitle shows the message passed in "recharge_msg" in place of
	            // the fixed tips.
	            subtitleView.setText(rechargeMsg);
	        }
	    }
	}
}
