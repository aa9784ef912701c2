/*
 * Shows a payment failure reason and closes the hosting activity with the user's choice. Both
 * buttons finish with RESULT_OK and put 1 for confirm or 0 for cancel under "extra_data", so the
 * caller tells them apart by that extra, not by the result code.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class PayResultFailFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        TextView tvPayResultMsg = (TextView) contentView.findViewById(R.id.tv_pay_fail_reason);
        // Cast to String, so any other type stored under this key throws ClassCastException. A
        // missing value is formatted as "null".
        String reason = (String) getArguments().get("extra_data");
        tvPayResultMsg.setText(getString(R.string.pay_pay_fail_reason, reason));
        ((Button) contentView.findViewById(R.id.btn_confirm)).setOnClickListener(this);
        ((Button) contentView.findViewById(R.id.btn_cancel)).setOnClickListener(this);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_result_fail_fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        Intent intent = new Intent();
        int resultCode;
        int id = v.getId();
        // Clicks from any other view id do nothing and leave the activity open.
        if (id == R.id.btn_confirm) {
            resultCode = 1;
            intent.putExtra("extra_data", resultCode);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (id == R.id.btn_cancel) {
            resultCode = 0;
            intent.putExtra("extra_data", resultCode);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

}
