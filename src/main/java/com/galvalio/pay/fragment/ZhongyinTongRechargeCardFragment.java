/*
 * Collects a recharge amount, constrains its format while it is typed, and passes it to the
 * payment detail screen. A text watcher trims input to two decimals, normalises leading dots and
 * zeros, and enables confirm only for a positive value. On confirm, the amount in cents is checked
 * against the "recharge_limit" argument before ZhongyinTongPayDetailActivity starts with request
 * 1036. A RESULT_OK reply finishes this activity. When no limit argument was given, confirm does
 * nothing.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongPayDetailActivity;
import com.galvalio.pay.mvc.view.CommonTextItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ToastUtils2;

import java.math.BigDecimal;

public class ZhongyinTongRechargeCardFragment extends AsyncLoadFragment {

    private CommonTextItemView amountInput;
    private TextView confirmButton;

    /**
     * Limit in cents, read from the arguments. It is null when missing, and then the confirm
     * handler does nothing.
     */
    private String rechargeLimit;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
        readArguments();
    }

    private void initViews() {
        amountInput = (CommonTextItemView) mContentView.findViewById(R.id.recharge_amount);
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm_recharge);

        // Numeric keyboard with a decimal point allowed, so the watcher only has to deal with
        // digits and dots.
        amountInput.getmInput().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountInput.bindData(getString(R.string.zyt_amount_rmb), "", "", false, true);
        amountInput.setHint(getString(R.string.zyt_please_input_recharge_amount));
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);

                /**
                 * 充值金额限制
                 */
                if(rechargeLimit != null){
                    boolean isCanNext = true;
                    try {
                        BigDecimal inputAmount = new BigDecimal(amountInput.getmInput().getText().toString());
                        BigDecimal maxAmount = new BigDecimal(rechargeLimit);

                        // Compares in cents. With a limit of "50000", an input of "500.01" gives
                        // 50001 − 50000 = 1 and is rejected, while "500" gives 0 and passes.
                        if(inputAmount.multiply(new BigDecimal(100)).subtract(maxAmount).doubleValue() > 0){
                            isCanNext = false;
                        }

                    }catch (Exception e){
                        // An unparsable input or limit does not block. The amount text goes on to
                        // the next screen exactly as typed.
                        isCanNext = true;
                    }

                    if(!isCanNext){
                        ToastUtils2.show(getString(R.string.zyt_recharge_limit));
                        return;
                    }
                    ZhongyinTongPayDetailActivity.start(ZhongyinTongRechargeCardFragment.this,
                            1036,amountInput.getmInput().getText().toString());
                }
            }
        });

        amountInput.getmInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals: typing "12.345" becomes "12.34", with the cursor at
                // the end. Each setText fires this watcher again on the new text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        amountInput.getmInput().setText(s);
                        amountInput.getmInput().setSelection(s.length());
                    }
                }
                // A leading dot gets a zero: ".5" becomes "0.5", with the cursor after the dot.
                if (s.toString().trim().startsWith(".")) {
                    s = "0" + s;
                    amountInput.getmInput().setText(s);
                    amountInput.getmInput().setSelection(2);
                }

                // A leading zero followed by anything but a dot collapses to "0". For example,
                // "05" becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    amountInput.getmInput().setText(s.subSequence(0, 1));
                    amountInput.getmInput().setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Confirm is enabled only for a value above zero. Empty text, "0" or "0.00"
                // disables it. Text that Float cannot parse leaves the button as it was.
                if(s.toString().length() > 0){
                    String price  = s.toString();
                    try{
                        float priceF = Float.valueOf(price);
                        if(priceF > 0.0F){
                            confirmButton.setEnabled(true);
                        }else{
                            confirmButton.setEnabled(false);
                        }

                    }catch (Exception e){

                    }
                }else{
                    confirmButton.setEnabled(false);
                }

            }
        });
    }
    
    private void readArguments() {
        Bundle bundle = getArguments();

        if(bundle != null){
            rechargeLimit = bundle.getString("recharge_limit");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_recharge_card;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply from the detail screen closes this one too. Any other reply keeps the
        // amount screen open.
        if (requestCode == 1036 && Activity.RESULT_OK == resultCode) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

    }

}
