/*
 * Shows one bus card's name, balance, number, expiry date and transaction log. newInstance stores
 * the card as a Parcelable under BUS_CARD, onCreate reads it back, onInflated binds the views, and
 * loadContent passes the stored card to showCard.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.main.util.TitleViewUtils;

import java.util.ArrayList;

public class BusCardBalanceDetailFragment extends FFPayBaseAsyncFragment {

	private BusCard busCard;
	
	private TextView busCardNameView;
	private TextView balanceView;
	private TextView busCardNoView;
	private TextView dateLimitView;
	
	private LinearLayout cardLogLayout;
	
	public static BusCardBalanceDetailFragment newInstance(BusCard busCard) {
		BusCardBalanceDetailFragment fragment = new BusCardBalanceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUS_CARD", busCard);
        fragment.setArguments(bundle);
        return fragment;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        	// busCard stays null when no arguments were set.
        	busCard = getArguments().getParcelable("BUS_CARD");
        }
    }
	
	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		busCardNameView = (TextView) mContentView.findViewById(R.id.tv_bus_card_name);
		balanceView =  (TextView) mContentView.findViewById(R.id.tv_card_balance);
		busCardNoView =  (TextView) mContentView.findViewById(R.id.tv_bus_card_no);
		dateLimitView = (TextView) mContentView.findViewById(R.id.tv_bus_card_date_limit);
		
		cardLogLayout = (LinearLayout) mContentView.findViewById(R.id.ll_card_log);

	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_bus_card_balance_detail;
	}
	
	@Override
	protected void loadContent() {
		showCard(busCard);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Public so another card can be shown later; it needs the views bound in onInflated, so it
	 * must not run before inflation.
	 */
	public void showCard(BusCard busCard) {
		busCardNameView.setText(busCard.get_name());
		// Formats the balance with two decimals in the default locale; for example 12.5 is shown
		// as 12.50.
		balanceView.setText(String.format("%.2f", busCard.getBalance()));
		busCardNoView.setText(String.format(getString(R.string.bus_card_no), busCard.getCardNo()));
		dateLimitView.setText(String.format(getString(R.string.bus_card_date_limit), busCard.getLimitDate()));
		
		ArrayList<BusCard.CardTranLog> cardlogs = busCard.getCardTranLogs();
		//交易记录
		if (cardlogs == null || cardlogs.size() == 0) {
			return;
		}
		// Clearing first keeps repeated calls from stacking duplicate rows.
		cardLogLayout.removeAllViews();
		for (BusCard.CardTranLog cardTranLog : cardlogs) {
			// Each entry is preceded by a divider, so n log entries add 2n child views.
			cardLogLayout.addView(TitleViewUtils.createDividerView(getActivity(), 1));
			cardLogLayout.addView(TitleViewUtils.createTranLogView(getActivity(), cardTranLog));
		}
	}
	
}
