/*
 * Shows the outcome of a recharge from fragment arguments: the payment method, the amount, and a
 * success or failure logo, title and subtitle. Once the layout is inflated, the views are bound
 * and styled, the confirm button is set to finish the host activity, and then the arguments are
 * applied. Nothing is loaded asynchronously.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.mvc.view.CommonTextItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ZhongyinTongRechargeResultFragment extends AsyncLoadFragment
{
    private TextView confirmButton;
    private ImageView logoView;
    private TextView titleView;
    private TextView subtitleView;
    private CommonTextItemView methodItem;
    private CommonTextItemView amountItem;

    @Override
    protected void onStartLoading()
    {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState)
    {
        bindViews();
        setListeners();
        // Must follow bindViews, because it writes into the item views that bindViews looks up.
        showResult();
    }

    private void bindViews()
    {
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
        logoView = (ImageView) mContentView.findViewById(R.id.recharge_logo);
        titleView = (TextView) mContentView.findViewById(R.id.recharge_title);
        subtitleView = (TextView) mContentView.findViewById(R.id.recharge_subtitle);
        methodItem = (CommonTextItemView) mContentView.findViewById(R.id.recharge_method);
        amountItem = (CommonTextItemView) mContentView.findViewById(R.id.recharge_amount);
        // Sets the labels and empty starting text. The text parts are filled later in showResult.
        methodItem.bindData(getString(R.string.zyt_recharge_method), "", "", false, false);
        amountItem.bindData(getString(R.string.zyt_recharge_amount_yuan), " ", "", false, true);
        methodItem.getmLabel().setTextSize(15f);
        amountItem.getmLabel().setTextSize(15f);
        methodItem.getmText().setTextSize(15f);
        amountItem.getmText().setTextSize(15f);
        
        methodItem.getmLabel().setTextColor(getResources().getColor(R.color.c3));
        amountItem.getmLabel().setTextColor(getResources().getColor(R.color.c3));
        methodItem.getmText().setTextColor(getResources().getColor(R.color.c2));
        amountItem.getmText().setTextColor(getResources().getColor(R.color.c2));        
    }

    private void setListeners()
    {
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTrace.onClickEvent(v);
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_zyt_recharge_result;
    }

    
    private void showResult()
    {
        // Without arguments nothing is filled in, and the items keep their labels and empty text.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // A missing "isSucceed" key reads as false, so the failure layout is shown.
            boolean isSucceed = bundle.getBoolean("isSucceed");
            String amount = bundle.getString("recharge_amount");
            String paymentMethod = bundle.getString("bank_card_name");
            String errorMsg = bundle.getString("recharge_msg");
            methodItem.getmText().setText(paymentMethod);
            // "recharge_amount" must be a parseable float. A null or non-numeric string makes
            // Float.valueOf throw while the view is being set up.
            amountItem.getmText().setText(String.format("", Float.valueOf(amount)));
            if (isSucceed)
            {
                logoView.setImageResource(R.drawable.zyt_recharge_success);
                titleView.setText(getString(R.string.zyt_recharge_success));
                subtitleView.setText(getString(R.string.zyt_recharge_success_tips));
            }
            else
            {
                logoView.setImageResource(R.drawable.zyt_recharge_fail);
                titleView.setText(getString(R.string.zyt_recharge_fail));
                // On failure the subtitle is the server message from "recharge_msg" rather than a
                // fixed string.
                subtitleView.setText(errorMsg);
            }
        }
    }

}
