/*
 * Shows the paid order amount and, when it is positive, a discount line, then closes the hosting
 * activity on confirm. The confirm button and the public finishWithResult both finish with
 * RESULT_OK and put resultCode under "extra_data".
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class PayResultSuccessFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Fixed at 2, which differs from the 1 and 0 that the failure screen sends under the same key.
     */
    private int resultCode = 2;
    private String orderAmount;
    private String discountDescription;
    private TextView orderAmountView;
    private TextView discountDescriptionView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        ((Button) contentView.findViewById(R.id.btn_confirm)).setOnClickListener(this);
        orderAmount = (String) getArguments().get("extra_order_amount");
        discountDescription = (String) getArguments().get("pay_discount_description");
        orderAmountView = (TextView) contentView.findViewById(R.id.tv_pay_success_order_amount);
        discountDescriptionView = (TextView) contentView.findViewById(R.id.tv_discount_description);
        orderAmountView
                .setText(getString(R.string.pay_pay_success_order_amount, orderAmount));
        // The -1 fallback keeps the line hidden when parsing fails. "0" is also hidden, while
        // "5.5" is shown with the same amount format as the order amount.
        if (ModelUtils.stringToDouble(discountDescription, -1) > 0) {
            discountDescriptionView.setText(getString(R.string.pay_pay_success_order_amount,
                    discountDescription));
            discountDescriptionView.setVisibility(View.VISIBLE);
        } else {
            discountDescriptionView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_result_success_fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        if (view.getId() == R.id.btn_confirm) {
            finishWithResult();
        }
    }

    /**
     * Needs an attached activity, because it sets the result on getActivity() and finishes it.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("extra_data", resultCode);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
