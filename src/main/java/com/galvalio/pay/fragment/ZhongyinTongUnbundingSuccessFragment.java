/*
 * Shows a fixed unbinding success screen whose only control is a confirm button, bound after
 * inflation, that finishes the hosting activity. No arguments or network data are read.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ZhongyinTongUnbundingSuccessFragment extends AsyncLoadFragment {

    private TextView confirmButton;

    @Override
    protected void onStartLoading() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_card_unbunding_success;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        // bindViews must run first, or confirmButton is still null when the listener is attached.
        bindListeners();
    }
    private void bindViews() {
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }
}
