/*
 * Shows the final step of a bus card recharge as a tip that includes the recharged amount, or
 * hides that section when no amount was given. newInstance stores the amount under
 * RECHARGE_AMOUNT, onCreate reads it back with null as the default, and loadContent builds the tip
 * using the views bound in onInflated.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.sub.main.widget.SpannableTextBuilder;

public class BusCardBalanceSearchFragment extends FFPayBaseAsyncFragment {

	private String rechargeAmount;
	
	private TextView lastStepTipView;
	private LinearLayout lastStepLayout;
	
	public static BusCardBalanceSearchFragment newInstance(String amount) {
		BusCardBalanceSearchFragment fragment = new BusCardBalanceSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RECHARGE_AMOUNT", amount);
        fragment.setArguments(bundle);
        return fragment;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        	// A missing key yields null, which loadContent treats as "no amount" and hides the
        	// section.
        	rechargeAmount = getArguments().getString("RECHARGE_AMOUNT", null);
        }
    }
	
	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		lastStepTipView = (TextView) mContentView.findViewById(R.id.tv_recharge_last_step);
		lastStepLayout = (LinearLayout) mContentView.findViewById(R.id.ll_recharge_last_step);
		
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_bus_card_balance_search;
	}
	
	
	@Override
	protected void loadContent() {
		if (rechargeAmount != null) {
			// The amount string is inserted into the tip exactly as passed, with no number
			// formatting.
			String content = String.format(getString(R.string.bus_card_recharge_last_tip), rechargeAmount);
			// The formatted text goes through SpannableTextBuilder with the {} delimiter and two
			// colours, one for highlighting and one for plain text, before it is shown.
			CharSequence spanned = SpannableTextBuilder
					.from((CharSequence) content)
					.setDelimiter("{}")
					.setHighlightColor(Color.parseColor("#ff4e5e"))
					.setTextColor(Color.parseColor("#666666"))
					.build();
			lastStepTipView.setText(spanned);
			lastStepLayout.setVisibility(View.VISIBLE);
		} else {
			// Without an amount the whole last-step layout is hidden, not just the tip text.
			lastStepLayout.setVisibility(View.GONE);
		}
		
	}

}
