/*
 * Shows the signed-in user's citizen cards in a list on the card-management screen, with an
 * add-card footer and a recharge-record title action. onStartLoading sends CitizenCardListRequest
 * with the platform login token. On success, filterBoundCards trims the list and sets footer
 * visibility before the adapter gets the data; on failure, a retry tip runs onStartLoading again.
 * onInflated must run before any response arrives, because it creates the adapter, list and footer
 * that the response handler uses. Between onAttach and onDetach the fragment listens on
 * CardBindEventHub and reloads whenever a card is bound or unbound.
 */
package com.galvalio.pay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.BindCitizenCardListActivity;
import com.galvalio.pay.activity.BusCardDetailActivity;
import com.galvalio.pay.manager.CardBindEventHub;
import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.model.CitizenCardListModel.CardInfo;
import com.galvalio.pay.mvc.adapter.CardManagerListAdapter;
import com.galvalio.pay.mvc.controller.CardItemListeners;
import com.galvalio.pay.request.CitizenCardListRequest;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.galvalio.pay.util.BindCardGuideHelper;
import com.galvalio.pay.util.BusCardViews;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class CardManagerCitizenCardListFragment extends AsyncLoadFragment {
    
    private CardManagerListAdapter adapter;
    
    private ListView listView;
    
    private View footerView;
    
    @Override
    protected void onStartLoading() {
        // The token is read on every call, so a retry or reload sends whatever token the account
        // manager holds at that moment.
        String token = GalvalioAccountManager.getInstance().getPlatformLoginToken();
        showLoadingView();
        CitizenCardListRequest citizenCardListRequest = new CitizenCardListRequest("galvalio", token);
        citizenCardListRequest.setResponseListener(new ResponseListener<CitizenCardListModel>() {
            
            @Override
            public void onResponse(CitizenCardListModel citizenCardListModel) {
                
                // A response can arrive after the fragment has left its activity. Returning early
                // keeps the handler away from its views, and the loading view is left untouched in
                // that case.
                if (!isAdded()) {
                    return;
                }
                    
                dismissLoadingView();
                if (citizenCardListModel != null && ResponseUtils.isSuccess(citizenCardListModel.getStatus())) {
                    // Only the filtered list reaches the adapter; filterBoundCards also shows or
                    // hides the footer as a side effect.
                    adapter.setData(filterBoundCards(citizenCardListModel.getData()));
                } else {
                    // On a null or failed response the adapter keeps whatever it last held, and
                    // the footer is hidden beneath the error tip.
                    showRetryTips();
                    hideFooter();
                }
            }
            
        });
        citizenCardListRequest.build().start();
    }
    
    BindCardGuideHelper popupHelper;
    
    private CardItemListeners.OnCardItemClickListener cardClickListener = new CardItemListeners.OnCardItemClickListener() {

        @Override
        public void onCardItemClick(CardInfo cardInfo) {
            BusCardDetailActivity.start(CardManagerCitizenCardListFragment.this.getActivity(), cardInfo);
        }
        
    };
    
    private void showRetryTips() {
        // The retry callback calls onStartLoading directly, so it shows the loading view again and
        // sends a fresh request.
        TipsHelper.showErrorTips(listView, new GalvalioEmptyView.OnRetryListener() {

            @Override
            public void onRetry() {
                onStartLoading();
            }
            
        });
    }
    
    private void showFooter() {
        // footerView stays null until onInflated runs, so both footer helpers do nothing before
        // then.
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }
    }
    
    private void hideFooter() {
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
    }
    
    /**
     * There are three outcomes. A null or empty list is returned as given, with the footer hidden.
     * A list in which every card is bound is returned whole, also with the footer hidden.
     * Otherwise only the bound cards are kept and the footer is shown. Example: [bound A, unbound
     * B, bound C] gives [A, C] with the footer visible, while [unbound B] gives an empty list,
     * still with the footer visible.
     */
    private List<CardInfo> filterBoundCards(ArrayList<CardInfo> cards) {
        List<CardInfo> boundCards = new ArrayList<>();
        if (CollectionUtils.isEmpty(cards)) {
            hideFooter();
            return cards;
        } else if (allCardsBound(cards)) {
            hideFooter();
            return cards;
        } else {
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).isBound()) {
                    boundCards.add(cards.get(i));
                }
            }
        }
        showFooter();
        return boundCards;
    }
    
    /**
     * Returns true for an empty list, but filterBoundCards handles the empty case before calling
     * this.
     */
    private boolean allCardsBound(List<CardInfo> cards) {
        for (CardInfo cardInfo : cards) {
            if (!cardInfo.isBound()) {
                return false;
            } 
        }
        return true;
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_citizen_card_list_for_card_manager;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = (ListView) contentView.findViewById(R.id.common_fragment_listview);
        
        // The adapter must exist before a response comes back, since onResponse calls
        // adapter.setData with no null check.
        adapter = new CardManagerListAdapter(cardClickListener);
        footerView = createFooterView();
        
        // The footer stays in the list permanently; filterBoundCards and onResponse only toggle
        // its visibility.
        listView.addFooterView(footerView);
        listView.addHeaderView(createHeaderView());
        listView.setAdapter(adapter);
        setupRightTitle();
    }
    
    private View createHeaderView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.citizen_card_empty_header_for_card_manager, null, false);
    }
    
    private View createFooterView() {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_add_citizen_card_btn, null, false);
        ((TextView) footerView.findViewById(R.id.tv_title)).setText(R.string.citizen_card_add_citizen_card);
        footerView.findViewById(R.id.add_bank_card_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Starts the bind screen with request code 1032. This fragment's onActivityResult
                // only forwards results to popupHelper when that field is set.
                BindCitizenCardListActivity.start(CardManagerCitizenCardListFragment.this, 1032);
            }
        });
        return footerView;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (popupHelper != null) {
            popupHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is paired with unregister in onDetach, so the hub stops calling this
        // listener once the fragment is detached.
        CardBindEventHub.register(cardChangeListener);
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        CardBindEventHub.unregister(cardChangeListener);
    }
    
    CardBindEventHub.CardBindListener cardChangeListener = new CardBindEventHub.CardBindListener() {

        @Override
        public void onCardBound() {
            // Either event triggers a full reload through the base class, because bound status
            // decides what filterBoundCards keeps.
            if (isAdded()) {
                requestLoad();
            }
        }

        @Override
        public void onCardUnbound() {
            if (isAdded()) { 
                requestLoad();
            }
        }
        
    };
    
    public void setupRightTitle() {
        // Only a BaseTitleActivity host gets the recharge-record action in its title; any other
        // host shows none.
        if (getActivity() != null && getActivity() instanceof BaseTitleActivity) {
            ((BaseTitleActivity) getActivity()).setRightTitleView(createRightTitleView());
        }
    }
    
    @NonNull
    public View createRightTitleView() {
        return BusCardViews.createTitleTextView(getActivity(), R.string.recharge_record, new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                CardServiceUtils.openRechargeRecord(getActivity());
            }
        });
    }
}
