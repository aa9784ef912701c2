/*
 * Shows a static screen whose confirm button finishes the host activity. It loads nothing, so
 * onStartLoading stays empty and all wiring happens once the layout is inflated.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ZhongyinTongRechargeFailFragment extends AsyncLoadFragment
{
    private TextView confirmButton;
    private TextView cardNoText;

    @Override
    protected void onStartLoading()
    {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState)
    {
        // Both helpers read mContentView, so they run only after inflation.
        bindViews();
        setListeners();
    }

    private void bindViews()
    {
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
        cardNoText = (TextView) mContentView.findViewById(R.id.card_no);
    }

    private void setListeners()
    {
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTrace.onClickEvent(v);
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_zyt_trade_success;
    }
}
