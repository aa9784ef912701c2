/*
 * Lists the signed-in user's citizen cards that are not yet bound and leads the user into binding
 * one. The loader fetches the card list with the platform login token and keeps only unbound
 * entries. Tapping a card opens BusCardBindActivity, while the bind button first loads the user's
 * bank cards: if any exist the bind H5 page opens and the host finishes, otherwise
 * BindBankCardHelper runs a bank-card binding flow whose success leads to the same H5 step.
 * Between onAttach and onDetach the fragment follows account changes, closing on logout and
 * reloading on login.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.base.fragment.FFPayBaseListFragment;
import com.galvalio.pay.common.api.CitizenCardApi;
import com.galvalio.pay.sub.bankcard.callback.BankListCallback;
import com.galvalio.pay.sub.bankcard.manager.BankCardManager;
import com.galvalio.pay.sub.bankcard.manager.BindBankCardHelper;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.sub.buscard.account.AccountStateObserver;
import com.galvalio.pay.activity.BindBJBusCardH5Activity;
import com.galvalio.pay.sub.buscard.activity.BusCardBindActivity;
import com.galvalio.pay.sub.buscard.model.CitizenCardListModel;
import com.galvalio.pay.sub.buscard.model.CitizenCardListModel.Data;
import com.galvalio.pay.sub.buscard.mvc.adapter.CitizenCardListAdapter;
import com.galvalio.pay.mvc.view.CitizenCardItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 市民卡绑定列表Fragment
 */
public class BindCitizenCardListFragment extends FFPayBaseListFragment<Data> {

    /**
     * Stays null until the bind button finds no bank cards; after that it is reused, so
     * onActivityResult forwards results only once a binding flow has been set up.
     */
    BindBankCardHelper bindHelper;

    @Override
    protected DataLoader<Data> createLoader() {
        return new DataLoader<Data>() {

            @Override
            protected List<Data> load(int index, int pageSize) {
                // A null model or a status that ResponseUtils does not treat as success makes the
                // loader return null instead of a list.
                String token = GalvalioAccountManager.getInstance().getPlatformLoginToken();
                CitizenCardListModel model = CitizenCardApi.getCitizenCardList("galvalio", token);
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    // The cast requires getData() to return an ArrayList at runtime.
                    return filterUnboundCards((ArrayList<Data>) model.getData());
                }
                return null;
            }
        };
    }

    /**
     * Keeps unbound cards in their original order; a null or empty input gives an empty list,
     * never null. For example [A bound, B unbound, C unbound] becomes [B, C].
     */
    private List<Data> filterUnboundCards(ArrayList<Data> data) {
        ArrayList<Data> list = new ArrayList<Data>();
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).isBound()) {
                    list.add(data.get(i));
                }
            }
        }
        return list;
    }

    @Override
    protected BaseListAdapter<Data> createAdapter() {
        return new CitizenCardListAdapter(cardClickListener, bindClickListener, null, null);
    }

    private BankListCallback bankListCallback = new BankListCallback() {

        @Override
        public void onBankListLoaded(List<MyBankListModel.Data> data) {
            // The bank list may arrive after the fragment has detached, so the loading view and
            // any navigation are skipped then.
            if (isAdded()) {
                dismissLoadingView();
                // With at least one bank card the user goes straight to the H5 page; with none, a
                // bank card must be bound first.
                if (!CollectionUtils.isEmpty(data)) {
                    openBindH5AndFinish();// 绑定一张银行卡后，进入相应的H5页面
                } else {
                    // The helper and its bound listener are created only once, and startBind runs
                    // again on every later tap.
                    if (bindHelper == null) {
                        bindHelper = new BindBankCardHelper(BindCitizenCardListFragment.this);
                        bindHelper.setOnBankCardBoundListener(new BindBankCardHelper.OnBankCardBoundListener() {

                            @Override
                            public void onBankCardBound() {
                                openBindH5AndFinish();
                            }
                        });
                    }
                    bindHelper.startBind();
                }
            }
        }
    };

    private void openBindH5AndFinish() {
        // Finishing the host right after starting the H5 page takes this list out of the back
        // stack.
        BindBJBusCardH5Activity.start(this);
        getActivity().finish();
    }

    private View.OnClickListener bindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTrace.onClickEvent(view);
            // The loading view shown here is dismissed only in bankListCallback, and only if the
            // fragment is still added.
            showLoadingView();
            BankCardManager.getInstance().loadBankList(bankListCallback);
        }
    };

    private CitizenCardItemView.OnCardClickListener cardClickListener = new CitizenCardItemView.OnCardClickListener() {
        @Override
        public void onCardClick(final Data data) {
            // The card type is passed as its string form together with the large card image URL.
            BusCardBindActivity.start(BindCitizenCardListFragment.this, String.valueOf(data.getCardType()),
                    data.getBigCardImgUrl(), 1033);
        }
    };

    @Override
    protected boolean isLoadMoreEnabled() {
        // Paging is off because one load returns the full filtered list.
        return false;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the helper never learns that a bank card was bound and cannot
        // trigger openBindH5AndFinish.
        if (bindHelper != null) {
            bindHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is paired with the unregister in onDetach so the observer does not keep
        // calling a detached fragment.
        AccountStateObserver.register(accountStateCallback);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AccountStateObserver.unregister(accountStateCallback);
    }

    AccountStateObserver.AccountStateListener accountStateCallback = new AccountStateObserver.AccountStateListener() {
        @Override
        public void onLogout() {
            // After logout the list belongs to no account, so the host activity is closed.
            if (isAdded()) {
                getActivity().finish();
            }
        }

        @Override
        public void onLogin() {
            if (isAdded()) {
                // A new login can change which cards are unbound, so the list is reloaded.
                refreshData();
            }
        }
    };
}
