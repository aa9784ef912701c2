/*
 * Shows a failed-trade screen with a confirm control that closes the host activity. The card
 * number is masked except for the value passed under trade_cardid.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 中银通交易失败页面
 */
public class ZhongyinTongTradeFailFragment extends AsyncLoadFragment {
    private TextView confirmButton;
    private TextView cardNoView;
    private String cardId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_trade_fail;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews(); // 初始化View
        setListeners(); // 设置Listener
        loadCardId(); // 加载CardId数据
    }

    private void initViews() {
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
        cardNoView = (TextView) mContentView.findViewById(R.id.card_no);
    }

    private void setListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void onStartLoading() {

    }

    /**
     * Without arguments or without a trade_cardid value, the card number text is left as the
     * layout set it.
     */
    private void loadCardId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            cardId = bundle.getString("trade_cardid");
            if (null != cardId) {
                // The id is appended after three masked groups. For example, "1234" is shown as
                // "**** **** **** 1234".
                cardNoView.setText("**** **** **** " + cardId);
            }
        }
    }

}
