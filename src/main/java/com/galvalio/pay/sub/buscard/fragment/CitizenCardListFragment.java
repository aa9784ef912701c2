/*
 * Shows the user's citizen cards and puts the bind and balance actions on them. The loader fetches
 * the card list with the platform login token. filterBoundCards then trims it to bound cards, or
 * to the unbound "1"-type cards plus an add-card entry, and toggles the bottom bind bar to match.
 * Item callbacks from CitizenCardListAdapter drive the actions: balance query via NFC, recharge
 * after a pending-order check, and binding. The bank-card flow runs through BankListManager and a
 * lazily created BankCardBinder. The list reloads whenever NfcStateManager reports NFC turning on
 * or off while the fragment is attached.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseListFragment;
import com.galvalio.pay.common.api.CitizenCardApi;
import com.galvalio.pay.common.util.OrderStatusUtils;
import com.galvalio.pay.framwork.nfc.NfcHelper;
import com.galvalio.pay.sub.bankcard.callback.BankListCallback;
import com.galvalio.pay.sub.bankcard.helper.BankCardBinder;
import com.galvalio.pay.sub.bankcard.helper.BankListManager;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.activity.BindBJBusCardH5Activity;
import com.galvalio.pay.activity.BindCitizenCardListActivity;
import com.galvalio.pay.sub.buscard.activity.BusCardBalanceSearchActivity;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.sub.buscard.model.CitizenCardListModel;
import com.galvalio.pay.sub.buscard.model.PendingOrderModel;
import com.galvalio.pay.sub.buscard.mvc.adapter.CitizenCardListAdapter;
import com.galvalio.pay.sub.buscard.mvc.controller.CitizenCardItemController;
import com.galvalio.pay.sub.buscard.nfc.NfcStateManager;
import com.galvalio.pay.sub.buscard.util.BusCardHelper;
import com.galvalio.pay.sub.buscard.util.PendingOrderUtils;
import com.galvalio.pay.sub.main.util.TitleViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 卡列表（包括绑定的卡和其他卡）
 */
public class CitizenCardListFragment extends FFPayBaseListFragment<CitizenCardListModel.Data> {

    /**
     * Bottom bar holding go_bind_btn; it is visible only when the list shows a mix of bound and
     * unbound cards.
     */
    View bottomLayout;
    View goBindButton;
    /**
     * Created on the first bank-list result that is empty and reused afterwards; onActivityResult
     * forwards results to it.
     */
    BankCardBinder bankCardBinder;
    
    @Override
    protected DataLoader<CitizenCardListModel.Data> createDataLoader() {
        return new DataLoader<CitizenCardListModel.Data>() {
            @Override
            protected List<CitizenCardListModel.Data> loadData(int pageIndex, int pageSize) {
                // A null model or a non-success status yields null; otherwise the raw data list is
                // cast to ArrayList before filtering.
                CitizenCardListModel model = CitizenCardApi.queryCardList("galvalio", 
                        GalvalioAccountManager.getInstance().getPlatformLoginToken());
                if (null != model && ResponseUtils.isSuccess(model.getStatus())) {
                    return filterBoundCards((ArrayList<CitizenCardListModel.Data>)model.getData());
                }
                return null;
            }
        };
    }

    private void showBottomLayout() {
        // Posted through ToastUtils2.runOnUiThread so the visibility change happens on the UI
        // thread whichever thread calls it.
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
     * 先过滤出类型为市民卡的并且是已经绑定的卡，如果没有已经绑定的卡，则添加一个绑卡item，否则不添加
     */
    private List<CitizenCardListModel.Data> filterBoundCards(ArrayList<CitizenCardListModel.Data> list) {
        // Four cases. An empty or null list becomes just the add-card entry. An all-bound list is
        // returned whole with the bar hidden. A list with no bound card goes to appendAddCardItem.
        // A mixed list keeps only bound cards and shows the bar. Example: [A bound, B unbound]
        // returns [A] with the bar visible, while [B unbound] returns B (if its type is "1") plus
        // the add-card entry.
        ArrayList<CitizenCardListModel.Data> boundList = new ArrayList<CitizenCardListModel.Data>();
        // A null list also lands here and is treated as an empty one.
        if (CollectionUtils.isEmpty(list)) { // 没有数据时添加绑卡项
            hideBottomLayout();
            return appendAddCardItem(list == null ? new ArrayList<CitizenCardListModel.Data>() : list);
        } else if (allCardsBound(list)) {
            hideBottomLayout();
            return list;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isBound()) {
                    boundList.add(list.get(i));
                }
            }
            if (CollectionUtils.isEmpty(boundList)) {
                hideBottomLayout();
                return appendAddCardItem(list);
            } else {
                showBottomLayout();
                return boundList;
            }
        }
    }
    
    /**
     * Returns true for an empty list, but filterBoundCards checks emptiness first so that case
     * never reaches here.
     */
    private boolean allCardsBound(List<CitizenCardListModel.Data> list) {
        for (CitizenCardListModel.Data data : list) {
            if (!data.isBound()) return false;
        }
        return true;
    }
    
    /**
     * 界面上展示的项目中的最后添加一个增加绑卡的项目
     */
    private List<CitizenCardListModel.Data> appendAddCardItem(ArrayList<CitizenCardListModel.Data> list) {
        // Mutates the caller's list in place. It drops every entry whose card type is not exactly
        // "1". The i-- re-checks the index that the next element slid into. Example: types
        // ["2","1"]: i=0 removes "2", i goes back to 0, and "1" is kept.
        for (int i = 0; i < list.size(); i++) {
            if (!("1").equals(list.get(i).getCardType())) { // 市民卡
                list.remove(list.get(i));
                i--;
            }
        }
        // Synthetic entry appended last; card type "-1" and status "0" let the adapter tell it
        // apart from real cards.
        CitizenCardListModel.Data data = new CitizenCardListModel.Data();
        data.setName(getString(R.string.my_galvalio_third_card_tip));
        data.setStatus("0");
        data.setCardType("-1"); // add card
        list.add(data);
        
        return list;
    }
    
    @Override
    protected BaseListAdapter<CitizenCardListModel.Data> createAdapter() {
        // Wires this fragment's four listeners into the adapter so each item action comes back
        // here.
        return new CitizenCardListAdapter(bindCardListener, bankQueryClickListener, nfcCheckListener, pendingOrderListener);
    }

    /**
     * Balance query ignores the item and goes through the NFC check in showNfcDialog.
     */
    private CitizenCardItemController.OnQueryBalanceListener nfcCheckListener = new CitizenCardItemController.OnQueryBalanceListener() {
        @Override
        public void onQueryBalance(CitizenCardListModel.Data data) {
            showNfcDialog();
        }
    };
    
    private CitizenCardItemController.OnRechargeListener pendingOrderListener = new CitizenCardItemController.OnRechargeListener() {

        @Override
        public void onRecharge(final CitizenCardListModel.Data data) {
            
            if (data != null) {
                
                // The loading view is dismissed only in the subscriber, and only while the
                // fragment is still added.
                showLoadingView();
                // NfcHelper.isNfcEnabled is evaluated once, when just() is built; the filter lets
                // every value through, so a disabled NFC shows a tip and then map yields null.
                Observable.just(NfcHelper.isNfcEnabled(getActivity()))
                     .filter(new Func1<Boolean, Boolean>() {

                        @Override
                        public Boolean call(Boolean aBoolean) {
                            if (!aBoolean) {
                                BusCardHelper.showNfcTip(CitizenCardListFragment.this);
                            }
                            return true;
                        }
                     })
                     .map(new Func1<Boolean, PendingOrderModel>() {

                        @Override
                        public PendingOrderModel call(Boolean aBoolean) {
                            // queryPendingOrder runs on the io scheduler with the card's type and
                            // "1"; a null order (including the NFC-off case) leads to no
                            // navigation.
                            return aBoolean ?
                                PendingOrderUtils.queryPendingOrder(data.getCardType(), "1") : null;
                        }
                    })
                    .subscribeOn(Schedulers.io()) .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<PendingOrderModel>() {

                        @Override
                        public void call(PendingOrderModel pendingOrder) {

                            if (isAdded()) {
                                dismissLoadingView();
                                if (pendingOrder != null) {
                                    // An existing pending order is opened first; only without one
                                    // does the flow continue to amount selection for this card.
                                    if (OrderStatusUtils.hasPendingOrder(pendingOrder)) {
                                        BusCardHelper.openPendingOrder(CitizenCardListFragment.this, pendingOrder);
                                    } else { //没有待处理订单
                                        BusCardBalanceSearchActivity.startRechargeAmountSelect(getContext(), data);
                                    }
                                }
                            }
                        }
                    });
            }
        }
    };
    
    private void showNfcDialog() {
        Context context = getContext();
        // With NFC on it goes straight to the balance search; otherwise it shows a one-button
        // dialog whose click only dismisses it.
        if (NfcHelper.isNfcEnabled(context)) {
            BusCardBalanceSearchActivity.start(getActivity());
        } else {
            CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
            dialog.setContent(getString(R.string.sure_to_nfc));
            dialog.setButtonText(getString(R.string.sure_nfc));
            dialog.setOnButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(DialogFragment fragment, int position) {
                    fragment.dismiss();
                }

            });
            dialog.show(getChildFragmentManager(), this.getClass().getSimpleName());
        }
        
    }
    
    private BankListCallback bankListListener = new BankListCallback() {

        @Override
        public void onBankListLoaded(List<MyBankListModel.Data> dataList) {
            // isAdded guards against the bank-list callback arriving after the fragment has left
            // its activity.
            if (isAdded()) {
                dismissLoadingView();
                // Having at least one bank card goes directly to the bind H5 page; otherwise
                // binding a bank card comes first, and its onBound callback continues to the same
                // page.
                if (!CollectionUtils.isEmpty(dataList)) {
                    goBindBJBusCard();
                } else {
                    if (bankCardBinder == null) {
                        bankCardBinder = new BankCardBinder(CitizenCardListFragment.this);
                        bankCardBinder.setOnBindListener(new BankCardBinder.OnBindListener() {
                            @Override
                            public void onBound() {
                                goBindBJBusCard();
                            }
                        });
                    }
                    bankCardBinder.startBind();
                }
            }
        }
    };

    
    private View.OnClickListener bankQueryClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);
            showLoadingView();
            // The loading view shown here is dismissed in bankListListener.onBankListLoaded.
            BankListManager.getInstance().requestBankList(bankListListener);
        }
    };

    private CitizenCardItemController.OnBindCardListener bindCardListener = new CitizenCardItemController.OnBindCardListener() {
        @Override
        public void onBindCard(CitizenCardListModel.Data data) {
            // The card argument is unused, which is why go_bind_btn can pass null.
            BindCitizenCardListActivity.start(getContext());
        }
    };
    
    private void goBindBJBusCard() {
        BindBJBusCardH5Activity.start(this);
    }
    
    @Override
    protected boolean isRefreshEnabled() {
        // Returns false to the base list fragment's refresh switch; the list reloads through
        // reloadData instead.
        return false;
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_citizen_card_list;
    }
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        bottomLayout = contentView.findViewById(R.id.bottom_layout);
        goBindButton = contentView.findViewById(R.id.go_bind_btn);
        goBindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                bindCardListener.onBindCard(null);
            }
        });
    }

    @Override
    public void initRightTitle() {
        setRightTitleView(createRechargeRecordButton());
    }

    @NonNull
    public View createRechargeRecordButton() {
        return TitleViewUtils.createTextView(getActivity(), R.string.recharge_record, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                getPayRouter().openRechargeRecord(getActivity());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the binder can finish a bind flow it started; before any empty
        // bank list there is no binder and nothing is forwarded.
        if (bankCardBinder != null) {
            bankCardBinder.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and removed on detach, so NFC changes are only received while
        // attached.
        NfcStateManager.register(nfcStateListener);
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        NfcStateManager.unregister(nfcStateListener);
    }
    
    NfcStateManager.NfcStateListener nfcStateListener = new NfcStateManager.NfcStateListener() {
        
        @Override
        public void onNfcClosed() {
            // Reloading reruns the loader and filterBoundCards, which rebuilds the list and the
            // bottom bar state.
            if (isAdded()) {
                reloadData();
            }
        }
        
        @Override
        public void onNfcOpened() {
            if (isAdded()) {
                reloadData();
            }
        }
    };
}
