/*
 * Shows the user's citizen cards that are not yet bound, fetched through the pay API with the
 * platform login token, and lets the user start binding one. Tapping a card opens the bus card
 * bind screen (request 1033). The refresh control first requests the user's bank cards and then
 * either opens the H5 bind page or shows a guide dialog. A bind event hub listener, held while the
 * fragment is attached, finishes the activity when a bind completes and reloads the list on
 * refresh events.
 */
package com.galvalio.pay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.activity.BindBJBusCardH5Activity;
import com.galvalio.pay.activity.BusCardBindActivity;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.manager.CardBindEventHub;
import com.galvalio.pay.interf.callback.BankCardListCallback;
import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.mvc.adapter.CardListAdapter;
import com.galvalio.pay.mvc.view.CardItemCallbacks;
import com.galvalio.pay.util.BindCardGuideHelper;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：绑定市民卡列表
 */
public class BindCitizenCardListFragment extends AsyncLoadListFragment<CitizenCardListModel.CardInfo> {

    /**
     * Created on the first empty bank card result and reused afterwards. Activity results are
     * forwarded to it only once it exists.
     */
    BindCardGuideHelper cardDialogHelper;

    @Override
    protected DataLoader<CitizenCardListModel.CardInfo> createDataSource() {
        return new DataLoader<CitizenCardListModel.CardInfo>() {
            @Override
            protected List<CitizenCardListModel.CardInfo> loadData(int pageIndex, int pageSize) {
                // The list is fetched by a direct API call inside loadData. A null result or a
                // failure status returns null instead of a list.
                String token = GalvalioAccountManager.getInstance().getPlatformLoginToken();
                CitizenCardListModel result = PayApi.getCitizenCardList("galvalio", token);
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) {
                    return filterUnbound(result.getData());
                }
                return null;
            }
        };
    }

    /**
     * Keeps only unbound cards in their original order, so [A bound, B unbound, C unbound] gives
     * [B, C]. A null or empty input yields an empty list, not null.
     */
    private List<CitizenCardListModel.CardInfo> filterUnbound(ArrayList<CitizenCardListModel.CardInfo> data) {
        ArrayList<CitizenCardListModel.CardInfo> tmp = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).isBound()) {
                    tmp.add(data.get(i));
                }
            }
        }
        return tmp;
    }

    @Override
    protected BaseListAdapter<CitizenCardListModel.CardInfo> createAdapter() {
        // Only the item and refresh listeners are supplied; the two remaining adapter arguments
        // are null.
        return new CardListAdapter(itemClickListener, refreshClickListener, null, null);
    }

    private BankCardListCallback bankCardListCallback = new BankCardListCallback() {
        @Override
        public void onResult(List<MyBankListResultModel.MyBankCard> data) {
            if (isAdded()) {
                dismissLoadingView();
                // If the user has any bank card, the bind page opens directly. Otherwise the guide
                // dialog is shown, and its confirm also opens the bind page.
                if (!CollectionUtils.isEmpty(data)) {
                    openBindPage();
                } else {
                    if (cardDialogHelper == null) {
                        cardDialogHelper = new BindCardGuideHelper(BindCitizenCardListFragment.this);
                        cardDialogHelper.setBindCreditCardListener(new BindCardGuideHelper.BindCreditCardListener() {
                            @Override
                            public void onConfirm() {
                                openBindPage();
                            }
                        });
                    }
                    cardDialogHelper.show();
                }
            }
        }
    };

    private void openBindPage() {
        BindBJBusCardH5Activity.startBindBusCard(this);
        // The host activity is finished right after starting the bind page, so this list is not
        // returned to.
        getActivity().finish();
    }

    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoadingView();
            BankCardManager.getInstance().requestBankCards(bankCardListCallback);
        }
    };

    private CardItemCallbacks.CardItemClickListener itemClickListener = new CardItemCallbacks.CardItemClickListener() {
        @Override
        public void onItemClick(CitizenCardListModel.CardInfo data) {
            // The card type is passed as a string along with the large image URL. The result for
            // request 1033 only reaches super and the guide helper.
            BusCardBindActivity.start(BindCitizenCardListFragment.this, String.valueOf(data.getCardType()), data.getBigCardImgUrl(), 1033);
        }
    };

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != cardDialogHelper) {
            cardDialogHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the hub holds this listener only while
        // the fragment is attached.
        CardBindEventHub.register(bindCardListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        CardBindEventHub.unregister(bindCardListener);
    }

    CardBindEventHub.CardBindListener bindCardListener = new CardBindEventHub.CardBindListener() {
        @Override
        public void onBindFinished() {
            // The isAdded check guards getActivity(), which would be null after detach.
            if (isAdded()) {
                getActivity().finish();
            }
        }

        @Override
        public void onRefresh() {
            if (isAdded()) {
                // Reloads through the data loader, which refetches and refilters the cards.
                requestLoad();
            }
        }
    };
}
