/*
 * Screen where the user types a recharge amount and confirms it. After inflation it finds the
 * amount field and the confirm button. It attaches a text watcher that keeps the input to a
 * decimal with at most two fraction digits and toggles the button. It also reads an optional limit
 * from the arguments. The confirm listener checks that limit and opens the pay detail screen with
 * request code 1036; when that screen returns RESULT_OK, the host activity is finished.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.pay.R;

public class ZhongyinTongRechargeCardFragment extends FFBaseAsyncFragment {
    /**
     * Package-private so that the confirm listener in ZhongyinTongRechargeCardFragment$1 can read
     * it; the same holds for rechargeLimit.
     */
    CommonTextItemView amountItem;
    private TextView confirmButton;
    /**
     * Null when the arguments lack "recharge_limit", and then the confirm listener does nothing on
     * click.
     */
    String rechargeLimit;

	@Override
	protected void onStartLoading() {
	}
	
	@Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
        readRechargeLimit();
    }
	
	private void initViews() {
	    amountItem = (CommonTextItemView) mContentView.findViewById(R.id.recharge_amount);
	    confirmButton = (TextView) mContentView.findViewById(R.id.confirm_recharge);
	    amountItem.getmInput().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    amountItem.bind(getString(R.string.zyt_amount_rmb), "", "", false ,true);
	    amountItem.setHint(getString(R.string.zyt_please_input_recharge_amount));
	}
	
	private void bindListeners() {
	    confirmButton.setOnClickListener(new ZhongyinTongRechargeCardFragment$1(this));
	    
	    amountItem.getmInput().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each rule below rewrites the field with setText, which fires this watcher again
                // on the new text, and later rules see the replaced s. Example: "12.345" has its
                // dot at index 2, and 6 − 1 − 2 = 3 > 2, so it is cut to "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        amountItem.getmInput().setText(s);
                        amountItem.getmInput().setSelection(s.length());
                    }
                }
                // ".5" becomes "0.5", with the cursor at index 2, right after the dot.
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    amountItem.getmInput().setText(s);
                    amountItem.getmInput().setSelection(2);
                }

                // A leading zero followed by anything but a dot is cut back to the single zero, so
                // "05" becomes "0" while "0.5" stays.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        amountItem.getmInput().setText(s.subSequence(0, 1));
                        amountItem.getmInput().setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.length() > 0) {
                    try {
                        // The button is enabled only for a positive value, and "0" or "0.00"
                        // disables it. Text that Float cannot parse leaves the button's state
                        // unchanged.
                        float amount = Float.valueOf(str);
                        if (amount > 0) {
                            confirmButton.setEnabled(true);
                        } 
                        else {
                            confirmButton.setEnabled(false);
                        }
                    } catch (Exception e) {
                    }
                    
                }
                else {
                    confirmButton.setEnabled(false);
                }
            }
        });
	    
	}
	
	private void readRechargeLimit() {
	    Bundle bundle = getArguments();
	    if(bundle != null) {
	        this.rechargeLimit = bundle.getString("recharge_limit");
	    }
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_zyt_recharge_card;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1036 matches the request code that the confirm listener passes to
		// ZhongyinTongPayDetailActivity. getActivity is null once the fragment is detached.
		if(requestCode == 1036 && Activity.RESULT_OK == resultCode){
			if(getActivity() != null){
				getActivity().finish();
			}
		}
	}
}
