/*
 * Shows a trade success screen: once the layout is inflated it binds the views, wires the confirm
 * button, then fills the masked card number and amount from the fragment arguments. Confirm closes
 * the hosting activity.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ZhongyinTongTradeSuccessFragment extends AsyncLoadFragment {

    private TextView confirmButton;
    private TextView cardNoView;
    private TextView amountView;

    @Override
    protected void onStartLoading() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_trade_success;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The order matters because bindListeners and readArguments use the fields that bindViews
        // sets, and calling them first would throw a NullPointerException.
        bindViews();
        bindListeners();
        readArguments();
    }
    private void bindViews() {
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
        cardNoView = (TextView) mContentView.findViewById(R.id.card_no);
        amountView= (TextView) mContentView.findViewById(R.id.trade_amount);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // Finishes the whole hosting activity rather than popping this fragment.
                getActivity().finish();
            }
        });
    }

    private String cardId;
    private String amount;

    private void readArguments() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            cardId=bundle.getString("trade_cardid");
            amount=bundle.getString("trade_money");

            // Both values must be present; if either is missing, both views keep their layout
            // text.
            if(cardId!=null && amount!=null){
                // Prepends three masked groups to the passed value.
                cardNoView.setText("**** **** **** "+cardId);
                // Float.valueOf throws on a null or non-numeric amount; the catch swallows it, so
                // amountView keeps its layout text.
                try{
                    amountView.setText(""+String.format("",Float.valueOf(amount)));
                }catch(Exception e){
                }
            }
        }
    }
}
