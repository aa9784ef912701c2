/*
 * Shows a bus card's name, balance, number, date limit and transaction log from a BusCard passed
 * in the arguments. newInstance stores the card under BUS_CARD and onCreate reads it back.
 * onInflated finds the views, and onStartLoading fills them through bindCard, which needs those
 * views already found.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.util.BusCardViews;

import java.util.ArrayList;

public class BusCardBalanceDetailFragment extends AsyncLoadFragment {
    private TextView busCardName;
    private TextView cardBalance;
    private TextView busCardNo;
    private TextView busCardDateLimit;
    private LinearLayout cardLogLayout;
    private BusCard busCard;

    /**
     * The card is stored as a Parcelable under BUS_CARD, the key onCreate reads back.
     */
    public static BusCardBalanceDetailFragment newInstance(BusCard busCard) {
        BusCardBalanceDetailFragment fragment = new BusCardBalanceDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("BUS_CARD", busCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            busCard = getArguments().getParcelable("BUS_CARD");
        }
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        busCardName = (TextView) mContentView.findViewById(R.id.tv_bus_card_name);
        cardBalance = (TextView) mContentView.findViewById(R.id.tv_card_balance);
        busCardNo = (TextView) mContentView.findViewById(R.id.tv_bus_card_no);
        busCardDateLimit = (TextView) mContentView.findViewById(R.id.tv_bus_card_date_limit);
        cardLogLayout = (LinearLayout) mContentView.findViewById(R.id.ll_card_log);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_card_balance_detail;
    }

    @Override
    protected void onStartLoading() {
        // No request is made; the card from the arguments is bound directly.
        bindCard(busCard);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void bindCard(BusCard busCard) {
        busCardName.setText(busCard.get_name());
        // The balance is shown with two decimals in the default locale's format, so 12.5 becomes
        // 12.50.
        cardBalance.setText(String.format("%.2f", busCard.getBalance()));
        busCardNo.setText(String.format(getString(R.string.bus_card_no), busCard.getCardNo()));
        busCardDateLimit.setText(String.format(getString(R.string.bus_card_date_limit), busCard.getLimitDate()));
        ArrayList<BusCard.CardTranLog> cardTranLogs = busCard.getCardTranLogs();
        // Old rows are cleared only when there are logs to show, so a null or empty list leaves
        // the layout as it was.
        if (cardTranLogs != null && cardTranLogs.size() != 0) {
            cardLogLayout.removeAllViews();
            for (BusCard.CardTranLog cardTranLog : cardTranLogs) {
                // Each log row is preceded by a divider, so n logs add 2n views.
                cardLogLayout.addView(BusCardViews.createDivider(getActivity(), 1));
                cardLogLayout.addView(BusCardViews.createLogView(getActivity(), cardTranLog));
            }
        }
    }
}
