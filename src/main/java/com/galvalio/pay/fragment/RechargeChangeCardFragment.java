/*
 * Lists the user's bank cards for choosing a recharge card, with a footer row that opens the
 * add-card screen. The list loads when the fragment starts and loads again after a card is added.
 * Tapping a card puts it in the result intent and closes the host activity, but only when the host
 * is RechargeChangeCardActivity. The argument card id goes to the adapter, and the adapter is
 * attached only after a successful load.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.RechargeChangeCardActivity;
import com.galvalio.pay.model.MyBankListResultForRechargeModel;
import com.galvalio.pay.mvc.adapter.BankCardListAdapter;
import com.galvalio.pay.request.BankCardListRequest;
import com.galvalio.pay.type.FragmentItem;
import com.galvalio.pay.util.BankCardUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;

import java.io.Serializable;
import java.util.List;

/**
 * 充值方式切换
 */
public class RechargeChangeCardFragment extends AsyncLoadFragment implements View.OnClickListener{

    /** The bank card list view. */
    private ListView bankCardListView;
    
    /** The bank card adapter. */
    private BankCardListAdapter bankCardAdapter;
    
    /** The footer view for adding a bank card. */
    private View addBankCardView;
    
    /**
     * Set from each successful response; item taps index into it, so it has to match the adapter's
     * rows.
     */
    private List<MyBankListResultForRechargeModel.MyBankCard> bankCards;
    
    @Override
    protected void onStartLoading() {
        loadBankCards();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bankCardListView = (ListView) contentView.findViewById(R.id.recharge_bank_card);

        // A missing argument bundle gives the adapter a null id.
        String myBankCardId = getArguments() != null ? getArguments().getString("my_bank_card_id") : null;
        bankCardAdapter = new BankCardListAdapter(myBankCardId);

        setupViews();
    }

    private void setupViews() {
        // createAddCardFooter sets addBankCardView, so it must run before the next line looks up
        // the button inside it; the footer is also added before setAdapter, which older ListView
        // versions require.
        bankCardListView.addFooterView(createAddCardFooter());
        addBankCardView.findViewById(R.id.packet_recharge_add_bank_card).setOnClickListener(this);
        
        bankCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits after the cards, so its position equals bankCards.size(); this
                // check keeps footer taps from indexing past the list, and the footer's button
                // handles its own click.
                if (position < bankCards.size()) {
                    Intent it = new Intent();
                    Bundle b = new Bundle();
                    b.putSerializable("recharge_bank_info", (Serializable) bankCards.get(position));
                    it.putExtras(b);
                    finishWithResult(it);
                }
            }
        });
    }
    
    private void finishWithResult(Intent intent) {
        // In any other host nothing happens and the result intent is dropped.
        if(getActivity() instanceof RechargeChangeCardActivity) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.pocket_money_recharge_change_card;
    }

    /**
     * Creates the add card footer.
     *
     * @return the view
     */
    public View createAddCardFooter() {
        addBankCardView = ViewUtils.newInstance(getActivity(), R.layout.view_add_bank_card_for_pocket_recharge);
        return addBankCardView;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if(v.getId() == R.id.packet_recharge_add_bank_card) {
            openAddBankCard();
        }
    }
    
    public void openAddBankCard() {
        // 1006 has to match the code checked in onActivityResult.
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {       
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads so the new card shows up; a cancelled add screen leaves the list as it is.
        if(requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            loadBankCards();
        }
    }   
    
    private void loadBankCards() {
        showLoadingView();
        
        BankCardListRequest request = new BankCardListRequest();
        request.setType(2).setResponseListener(new ResponseListener<MyBankListResultForRechargeModel>() {

            @Override
            public void onResponse(MyBankListResultForRechargeModel response) {
                // The loading view is dismissed before the isAdded check, but the list only
                // updates while the fragment is attached.
                dismissLoadingView();
                if(isAdded()) {
                    if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                        bankCards = BankCardUtils.toBankCardList(response.getData());
                        if(bankCardAdapter != null) {
                            bankCardAdapter.setData(bankCards);
                            // Each reload sets the adapter again with the refreshed cards, and the
                            // content view is made visible only once data has arrived.
                            bankCardListView.setAdapter(bankCardAdapter);
                            mContentView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null response or a failure status shows the retryable empty view.
                        showEmptyView();
                    }
                }
                
            }
        })
        .build().start();
    }
    
    private void showEmptyView() {
        TipsHelper.showEmptyView(getView(), ResourceUtils.getString(R.string.base_default_empty_data_message),
                new GalvalioEmptyView.OnRetryListener() {

                    @Override
                    public void onRetry() {
                        loadBankCards();  
                    }
                });
    
    }
}
