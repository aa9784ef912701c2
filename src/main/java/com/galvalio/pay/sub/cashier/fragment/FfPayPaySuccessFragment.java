/*
 * Shows the payment success page by passing the serialized model in the "extra_data" argument,
 * together with the "from" code, to FfpayPaySuccessController, which binds it onto the result
 * view. onStartLoading is empty, so all the work happens at inflation.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.mvc.binder.FfpayPaySuccessController;
import com.galvalio.pay.sub.main.view.FfpayResultSuccessView;
import com.mirero.mvc.BaseModel;

public class FfPayPaySuccessFragment extends FFBaseAsyncFragment {

    private FfpayResultSuccessView resultView;
    private int fromSource;
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_result_success;
    }
    
    @Override
    protected void onStartLoading() {
    }
    
    @Override
    protected int getTitleResId() {
        return R.string.pay_result;
    }
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }
    
    private void initViews() {
        resultView = (FfpayResultSuccessView) mContentView.findViewById(R.id.ffpay_success_result_view);
        fromSource = getArguments().getInt("from");
        BaseModel model = (BaseModel) getArguments().getSerializable("extra_data");
        // When the argument is absent, the result view stays unbound and shows only its layout
        // content.
        if (null != model) {
            new FfpayPaySuccessController(this, fromSource).bind(resultView, model);
        }
    }
}
