/*
 * Shows the error message of a failed scan-code payment. The description view is found before the
 * arguments are read, because showFailMessage writes into it. The message replaces the layout text
 * only when a PayFailModel is present.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.model.PayFailModel;

public class PayResultFailFromScanCodeFragment extends BaseFragment {

    private boolean isKuaiyihua;
    private TextView resultDesc;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        showFailMessage();
    }

    /**
     * Null arguments skip everything, including the stat event. A missing is_kuaiyihua flag reads
     * as false.
     */
    private void showFailMessage() {
        if(getArguments() != null){
            PayFailModel reason = (PayFailModel) getArguments().getSerializable("extra_data");
            if(reason != null){
                resultDesc.setText(reason.getErrMsg());
            }
            isKuaiyihua = getArguments().getBoolean("is_kuaiyihua");

            if (isKuaiyihua) {
                StatManager.onEvent("CARD_KYHPAYWRONG_SW");
            }
        }
    }

    private void initViews() {
        resultDesc = (TextView) mContentView.findViewById(R.id.pay_result_des);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_result_fail_from_scan_code_fragment;
    }
}
