/*
 * List screen for the user's citizen cards, built on AsyncLoadListFragment. A DataLoader fetches
 * the list in one synchronous call, filterBoundCards reshapes it and toggles the bottom bind bar,
 * and CardListAdapter renders it with four click callbacks. Card rows lead to an NFC check and
 * either the balance search or a pending-order lookup. The add-card action loads bank cards first,
 * then either opens the bind page or shows a BindCardGuideHelper popup whose results arrive
 * through onActivityResult. While attached, the fragment listens on CardBindEventHub and reloads
 * on any bind or unbind event.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.BindBJBusCardH5Activity;
import com.galvalio.pay.activity.BindCitizenCardListActivity;
import com.galvalio.pay.activity.BusCardBalanceSearchActivity;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.interf.callback.BankCardListCallback;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.manager.CardBindEventHub;
import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.model.CitizenCardListModel.CardInfo;
import com.galvalio.pay.model.MyBankListResultModel.MyBankCard;
import com.galvalio.pay.mvc.adapter.CardListAdapter;
import com.galvalio.pay.mvc.controller.CardItemCallbacks;
import com.galvalio.pay.sub.base.http.Response;
import com.galvalio.pay.sub.card.model.PendingOrderModel;
import com.galvalio.pay.sub.card.util.CardRouteHelper;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.galvalio.pay.util.BindCardGuideHelper;
import com.galvalio.pay.util.BusCardViews;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CitizenCardListFragment extends AsyncLoadListFragment<CardInfo> {
    
    @Override
    protected DataLoader<CardInfo> createDataLoader() {
        return new DataLoader<CardInfo>() {

            @Override
            protected List<CardInfo> loadData(int start, int num) {
                String token = GalvalioAccountManager.getInstance().getPlatformLoginToken();
                CitizenCardListModel citizenCardListModel = PayApi.getCitizenCardList("galvalio", token);
                if (citizenCardListModel != null && ResponseUtils.isSuccess(citizenCardListModel.getStatus())) {
                    return filterBoundCards(citizenCardListModel.getData());
                }
                // On a null or failed response the loader returns null, and the bottom bar keeps
                // its previous visibility.
                return null;
            }
            
        };
    }
    
    View bottomLayout;
    
    private void showBottomLayout() {
        // Posting through ToastUtils2.runOnUiThread lets filterBoundCards change visibility no
        // matter which thread loadData runs on. bottomLayout is assigned in onInflated and has to
        // be set before a load finishes.
        ToastUtils2.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                bottomLayout.setVisibility(View.VISIBLE);        
            }
        });
    }
    
    private void hideBottomLayout() {
        ToastUtils2.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                bottomLayout.setVisibility(View.GONE);        
            }
        });
    }
    
    /**
     * There are four outcomes. Null or empty input hides the bar and returns a list holding only
     * the tip entry. If every card is bound, the bar is hidden and the list is returned whole. If
     * some are bound, the bar is shown and only the bound cards are returned. If none are bound,
     * the bar is hidden and the input is cut down to its cardType "1" cards plus the tip entry.
     * Example: [unbound B of type "1", unbound C of type "2"] gives [B, tip].
     */
    private List<CardInfo> filterBoundCards(ArrayList<CardInfo> cards) {
        List<CardInfo> boundCards = new ArrayList<>();
        if (CollectionUtils.isEmpty(cards)) {
            hideBottomLayout();
            // The casts hold because addThirdCardTip returns the same ArrayList it was given.
            cards = (ArrayList<CardInfo>) addThirdCardTip(cards == null ? new ArrayList<CardInfo>() : cards);
            return cards;
        } else if (allCardsBound(cards)) {
            hideBottomLayout();
            return cards;
        } else {
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).isBound()) {
                    boundCards.add(cards.get(i));
                }
            }
        }
        if (CollectionUtils.isEmpty(boundCards)) {
            hideBottomLayout();
            cards = (ArrayList<CardInfo>) addThirdCardTip(cards);
            return cards;
        }
        showBottomLayout();
        return boundCards;
    }
    
    private boolean allCardsBound(List<CardInfo> cards) {
        for (CardInfo cardInfo : cards) {
            if (!cardInfo.isBound()) {
                return false;
            } 
        }
        return true;
    }
    
    /**
     * Mutates the given list in place. Every card whose type is not "1" is removed, then a
     * synthetic entry is appended with the tip text, status "0" and card type "-1". Decrementing i
     * after a removal re-reads the index the next card shifted into. For types ["2", "1"], index 0
     * is removed, and the "1" card, now at index 0, is still checked and kept.
     */
    private List<CardInfo> addThirdCardTip(ArrayList<CardInfo> cards) {
        for (int i = 0; i < cards.size(); i++) {
            if (!"1".equals(cards.get(i).getCardType())) {
                cards.remove(cards.get(i));
                i--;
            }
        }
        CardInfo cardInfo = new CardInfo();
        cardInfo.setName(getString(R.string.my_galvalio_third_card_tip));
        cardInfo.setStatus("0");
        cardInfo.setCardType("-1");
        cards.add(cardInfo);
        return cards;
    }

    @Override
    protected BaseListAdapter<CardInfo> createAdapter() {
        return new CardListAdapter(cardBindClickListener, addCardClickListener, cardDetailClickListener, cardBalanceClickListener);
    }
    
    private CardItemCallbacks.OnCardDetailClickListener cardDetailClickListener = new CardItemCallbacks.OnCardDetailClickListener() {
        
        @Override
        public void onCardDetailClick(CardInfo cardInfo) {
            // The tapped card is not used; onCardItemClicked decides based only on whether NFC is
            // enabled.
            onCardItemClicked();
        }
    };
    
    private CardItemCallbacks.OnCardBalanceClickListener cardBalanceClickListener = new CardItemCallbacks.OnCardBalanceClickListener() {
        
        @Override
        public void onCardBalanceClick(final CardInfo cardInfo) {
            if (cardInfo == null) {
                return;
            }
            showLoadingView();    
            // isNfcEnabled is evaluated once when just() builds the chain. The filter passes every
            // value through and only shows the NFC tip when NFC is off.
            rx.Observable.just(DeviceSupportChecker.isNfcEnabled(getActivity())).filter(new Func1<Boolean, Boolean>() {
                @Override
                public Boolean call(Boolean isHasNFC) {
                    if (!isHasNFC) {
                        CardRouteHelper.showNfcTip(CitizenCardListFragment.this);
                    }
                    return true;
                }
            }).map(new Func1<Boolean, PendingOrderModel>() {
                @Override
                public PendingOrderModel call(Boolean isHasNFC) {
                    // With NFC off the chain emits null instead of querying, so the subscriber
                    // only dismisses the loading view.
                    return isHasNFC ? CardServiceUtils.queryPendingOrder(cardInfo.getCardType(), "1") : null;
                }
            })
                    .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<PendingOrderModel>() {
                        @Override
                        public void call(PendingOrderModel pendingOrderModel) {
                            if (isAdded()) {
                                dismissLoadingView();
                                if (pendingOrderModel == null) {
                                    return;
                                }
                                // A success status with data opens the order through
                                // CardRouteHelper. A failed status or empty data opens the balance
                                // search for this card instead.
                                if (Response.isSuccess(pendingOrderModel) && pendingOrderModel.getData() != null) {
                                    CardRouteHelper.openPendingOrder(CitizenCardListFragment.this, pendingOrderModel);
                                } else {
                                    BusCardBalanceSearchActivity.startWithCard(getContext(), cardInfo);
                                }
                            }
                        }
                    });
        }
    };
    
    private void onCardItemClicked() {
        // With NFC on, the balance search opens with no card chosen. Otherwise a dialog appears
        // whose button listener dismisses it for any position.
        if (DeviceSupportChecker.isNfcEnabled(getContext())) {
            BusCardBalanceSearchActivity.start(getActivity());
        } else {
            CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
            dialog.setContentText(getString(R.string.sure_to_nfc));
            dialog.setLeftButtonText(getString(R.string.sure_nfc));
            dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {

                @Override
                public void onButtonClick(DialogFragment dialog, int position) {
                    dialog.dismiss();
                }
            });
            dialog.show(getChildFragmentManager(), getClass().getSimpleName());
        } 
    }
    
    private BankCardListCallback cardListLoadListener = new BankCardListCallback() {

        @Override
        public void onBankCardsLoaded(List<MyBankCard> cards) {
            // Bank-card results can arrive after detach, and the early return skips all view work
            // in that case.
            if (!isAdded()) {
                return;
            }
            
            dismissLoadingView();
            // Any saved bank card opens the bind page directly. With none, the guide popup is
            // shown, and its credit-card-bound callback opens the same page.
            if (!CollectionUtils.isEmpty(cards)) {
                openBindBJBusCard();
            } else {
                // popupHelper is created once and reused, so its listener is only set on first
                // use. onActivityResult forwards results to it once it exists.
                if (popupHelper == null) {
                    popupHelper = new BindCardGuideHelper(CitizenCardListFragment.this);
                    popupHelper.setBindCreditCardListener(new BindCardGuideHelper.BindCreditCardListener() {

                        @Override
                        public void onCreditCardBound() {
                            openBindBJBusCard();
                        }
                    });
                }
                popupHelper.show();
            }
        }
        
    };
    
    private void openBindBJBusCard() {
        BindBJBusCardH5Activity.start(this);
    }
    
    private OnClickListener addCardClickListener = new OnClickListener() {
        
        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);
            showLoadingView();
            BankCardManager.getInstance().loadBankCards(cardListLoadListener);
        }
    };
    
    private CardItemCallbacks.OnCardBindClickListener cardBindClickListener = new CardItemCallbacks.OnCardBindClickListener() {
        @Override
        public void onCardBindClick(CardInfo cardInfo) {
            // cardInfo is never read, so the bottom button can pass null. Results for request code
            // 1032 only reach popupHelper in onActivityResult.
            BindCitizenCardListActivity.startForResult(CitizenCardListFragment.this, 1032);
        }
    };
    
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_citizen_card_list;
    }
    
    View goBindButton;
    BindCardGuideHelper popupHelper;
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        bottomLayout = contentView.findViewById(R.id.bottom_layout);
        goBindButton = contentView.findViewById(R.id.go_bind_btn);
        goBindButton.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                cardBindClickListener.onCardBindClick(null);
            }
        });
        setupRightTitle();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (popupHelper != null) {
            popupHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration is paired with unregister in onDetach, and the isAdded checks in the
        // listener skip reloads while the fragment is not added.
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
            if (isAdded()) {
                // Either event reloads the whole list, since bound status decides what
                // filterBoundCards keeps and whether the bottom bar shows.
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
        // Only a BaseTitleActivity host gets the recharge-record action in its title.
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
