/*
 * Shows the user's bank cards in a ListView whose footer holds an add-card button. The fragment
 * registers its callback with the BankCardManager singleton and then asks it for the list; the
 * callback fills the adapter, or finishes the host activity when it gets null. Tapping a card
 * opens its detail page with request code 1007, and a RESULT_OK from there reloads the list. The
 * add-card page is started with 1006, which does not trigger a reload here.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.MyBankCardListItemDetailActivity;
import com.galvalio.pay.interf.BankCardListListener;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.mvc.adapter.MyBankCardListAdapter;
import com.galvalio.pay.type.FragmentItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

public class MyBankCardListFragment extends AsyncLoadFragment {
    private ListView bankCardListView;

    private MyBankCardListAdapter adapter;
    private TextView emptyTipView;

    /**
     * Called by BankCardManager with the loaded list; the loading view is dismissed before the
     * isAdded check, so it is cleared even when the fragment has gone.
     */
    BankCardListListener bankListCallback = new BankCardListListener() {

        @Override
        public void onBankCardsLoaded(List<MyBankListResultModel.MyBankCard> cards) {
            dismissLoadingView();
            if (!isAdded()) {
                return;
            }

            if (cards == null) {
                getActivity().finish();
                return;
            }

            emptyTipView.setVisibility(View.GONE);
            adapter.setData(cards);
            // The adapter is set again on every load, and the item listener is bound again, each
            // new listener replacing the previous one.
            bankCardListView.setAdapter(adapter);
            bindItemClick();
        }
    };

    @Override
    protected void onStartLoading() {
        // The callback is registered before the request starts so that the result reaches this
        // fragment.
        BankCardManager.getInstance().setBankCardListListener(bankListCallback);
        loadBankCards();
    }

    protected void loadBankCards() {
        showLoadingView();
        BankCardManager.getInstance().requestBankCardList();
    }

    private void bindItemClick(){
    	bankCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		
    		@Override
    		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    			// getItemAtPosition also covers the footer position, which has no card item. The
    			// footer yields null and is skipped.
    			MyBankListResultModel.MyBankCard cardInfo = (MyBankListResultModel.MyBankCard)parent.getItemAtPosition(position);
    			if (cardInfo == null) {
    				return;
    			}
    			//进入银行卡详情页
    			MyBankCardListItemDetailActivity.startForResult(MyBankCardListFragment.this, cardInfo, 1007);
    		}
    	});

    }


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        emptyTipView = (TextView) mContentView.findViewById(R.id.pay_my_bank_list_empty_tip);
        bankCardListView = (ListView) mContentView.findViewById(R.id.lv_bank_card);
        // The footer is added before any setAdapter call, as older ListView versions require; it
        // also takes up a list position, which is why the click handler can get null.
        bankCardListView.addFooterView(createFooterView());

        adapter = new MyBankCardListAdapter();
    }


    private View createFooterView() {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_add_bank_card_btn, null, false);
        footerView.findViewById(R.id.add_bank_card_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	NBSEventTrace.onClickEvent(v);
                goAddBankCard();
            }
        });

        return footerView;
    }

    public void goAddBankCard() {
        //进入录入卡号页面
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_bank_card_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从银行卡详情页成功返回时刷新列表
        if (requestCode == 1007
                && resultCode == Activity.RESULT_OK
                && isAdded())
        {
            loadBankCards();
        }
    }
}
