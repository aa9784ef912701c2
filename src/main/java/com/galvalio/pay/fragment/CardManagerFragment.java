/*
 * Hub screen with three entries, for bank cards, physical bus cards and SIM bus cards, each
 * opening its own flow on click. Nothing is fetched when the fragment starts; every request begins
 * from a click. The bank-card entry chains up to three requests: card count, then real-name info,
 * then password status, and each response either opens a screen or starts the next request. The
 * SIM entry reads the SIM number, checks it off the UI thread, turns the result into a state code
 * in getSimCardState and routes on that code in handleSimCardState. onActivityResult continues the
 * bank-card flow for certain request codes.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.business.pay.model.MyBankCardCountSearchModel;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.business.profile.view.MainMyListItemView;
import com.mirero.base.utils.PreferenceUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.CitizenCardManageActivity;
import com.galvalio.pay.activity.MyBankCardListActivity;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.SimCardJudgeModel;
import com.galvalio.pay.sub.bankcard.request.BankCardCountRequest;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.galvalio.pay.sub.common.RechargeOrderService;
import com.galvalio.pay.util.AmountFormatUtils;
import com.galvalio.pay.util.BusCardViews;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.galvalio.pay.util.SimCardUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 卡管理页面的Fragment
 */
public class CardManagerFragment extends AsyncLoadFragment {
    
    private MainMyListItemView bankCardItem;
    private MainMyListItemView busCardItem;
    private MainMyListItemView simBusCardItem;
    
    /**
     * Left empty because this screen shows static entries; all network work is started by the
     * click handlers below.
     */
    @Override
    protected void onStartLoading() {
        
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initItems();
    }
    
    private void initItems() {
        // mContentView comes from AsyncLoadFragment, and initItems is only called from onInflated,
        // after the layout exists.
        bankCardItem = (MainMyListItemView) mContentView.findViewById(R.id.layout_bank_card);
        busCardItem = (MainMyListItemView) mContentView.findViewById(R.id.layout_bus_card);
        simBusCardItem = (MainMyListItemView) mContentView.findViewById(R.id.layout_sim_bus_card);
        
        bankCardItem.setItem(R.string.bank_card, R.drawable.sim_card_bank_card_icon);
        busCardItem.setItem(R.string.entity_bus_card, R.drawable.sim_card_bus_card_icon);
        simBusCardItem.setItem(R.string.sim_bus_card, R.drawable.sim_card_icon);
        
        busCardItem.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Physical bus cards open CitizenCardManageActivity at once, with no request
                // beforehand.
                AmountFormatUtils.startActivity(getContext(), CitizenCardManageActivity.class, null);
            }
        });
        
        bankCardItem.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                checkBankCardsAndOpen();
            }
        });
        
        simBusCardItem.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Declared final so the subscriber can pass the same number on to
                // handleSimCardState.
                final String simCardNo = SimCardUtil.getSimCardNumber(getActivity());
                // An empty or null number shows a tip dialog and sends no request.
                if (TextUtils.isEmpty(simCardNo)) {
                    BusCardViews.showTipDialog(getFragmentManager(), getActivity(), R.string.sim_card_not_exist, R.string.sure_nfc, false);
                } else {
                    // The loading view is dismissed in the subscriber, and only if the fragment is
                    // still added at that point.
                    showLoadingView();
                    // judgeSimCard runs on the scheduler from rx.schedulers.Schedulers and the result is handled on
                    // the thread from rx.android.schedulers.AndroidSchedulers, so the network call stays off the UI thread.
                    rx.Observable.just(simCardNo).map(new Func1<String, SimCardJudgeModel>() {
                        @Override
                        public SimCardJudgeModel call(String s) {
                            return RechargeOrderService.judgeSimCard(s);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<SimCardJudgeModel>() {
                        @Override
                        public void call(SimCardJudgeModel model) {
                            // 开卡流程状态机
                            if (!isAdded()) {
                                return;
                            }
                            dismissLoadingView();
                            handleSimCardState(getSimCardState(model), model, simCardNo);
                        }
                    });
                }
            }
        });
    }

    // States: 1 supported, -1 request error, -2 NFC unavailable, -3 and -4 tip pages
    private int getSimCardState(SimCardJudgeModel model) {
        // Checks run in order and the first match wins, so NFC being off outranks the server's
        // answer whenever the model carries data. Examples: null data gives -1; NFC on with status
        // 1005 gives -3; success with online "1" and supportFlag "1" gives 1, but with supportFlag
        // "0" gives -3; success with online "0" gives -4. Success with any other online value, or
        // a non-success status other than 1005, falls through to -1.
        if (model == null || model.getData() == null) {
            return -1;
        } else if (!DeviceSupportChecker.isNfcEnabled(getContext())) {
            return -2;
        } else if (1005 == model.getStatus()){
            return -3;
        } else if (ResponseUtils.isSuccess(model.getStatus())) {
            if ("1".equals(model.getData().getOnline())) {
                if ("1".equals(model.getData().getSupportFlag())) {
                    return 1;
                }
                return -3;
            } else if ("0".equals(model.getData().getOnline())) {
                return -4;
            }
        }
        return -1;
    }
    
    private void handleSimCardState(int state, SimCardJudgeModel model, String simCardNo) {
        // -3 and -4 open the same tip screen with argument 1 or 2. -1 and any unexpected value
        // both show the network-error toast.
        switch (state) {
            case -2:
                BusCardViews.showTipDialog(getChildFragmentManager(), getActivity(), R.string.sure_to_nfc, R.string.sure_nfc, false);
                break;
            case -3:
                CardServiceUtils.openSimCardTip(getContext(), 1);
                break;
            case -4:
                CardServiceUtils.openSimCardTip(getContext(), 2);
                break;
            case 1:
                // The hasShowGuide preference defaults to false, so the guide opens unless that
                // flag is true, in which case the SIM bus card opens directly.
                boolean guide = PreferenceUtils.getBoolean(getContext(), "hasShowGuide", false);
                if (guide) {
                    AmountFormatUtils.openSimBusCard(getActivity(), model);
                } else {
                    CardServiceUtils.openSimCardGuide(getContext(), model);
                }
                break;
            case -1:
            default:
                ToastUtils2.showToast(R.string.network_error);
                break;
        }
    }
    
    /**
     * First step of the bank-card flow. A nonzero card count opens the card list, and a count of
     * zero moves on to checkRealNameAndGo. A non-success status or missing data shows the server
     * message, and a null response only dismisses the loading view.
     */
    public void checkBankCardsAndOpen() {
        showLoadingView();
        new BankCardCountRequest().setResponseListener(new ResponseListener<MyBankCardCountSearchModel>() {
            
            @Override
            public void onResponse(MyBankCardCountSearchModel response) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (response != null) {
                    if (ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                        if (response.getData().getBankCards() != 0) {
                            MyBankCardListActivity.start(getActivity());
                        } else {
                            checkRealNameAndGo();
                        }
                    } else {
                        ToastUtils2.showMessage(response.getMessage());
                    }
                }
            }
        }).build().start();
    }
    
    /**
     * Second step, reached only when the count was zero. Success with null data leads to
     * checkPasswordSetAndGo; success with data goes straight to startAddBankCard. A failed status
     * shows the server message.
     */
    private void checkRealNameAndGo() {
        // The previous callback dismissed the loading view before calling here, so it is shown
        // again for this request.
        showLoadingView();
        RealNameInfoRequest realNameInfoRequest = new RealNameInfoRequest();
        realNameInfoRequest.setResponseListener(new ResponseListener<RealNameInfoResult>() {

            @Override
            public void onResponse(RealNameInfoResult resultModel) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (resultModel != null) {
                    if (ResponseUtils.isSuccess(resultModel.getStatus())) {
                        if (resultModel.getData() == null) {
                            checkPasswordSetAndGo();
                        } else {
                            AmountFormatUtils.startAddBankCard(CardManagerFragment.this);
                        }
                    } else {
                        ToastUtils2.showMessage(resultModel.getMessage());
                    }
                }
            }
        });
        realNameInfoRequest.build().start();
    }
    
    /**
     * Third step. A success status opens the set-password screen, and status 2006 opens the
     * verify-password screen. Any other status shows the server message, and a null response only
     * dismisses the loading view.
     */
    public void checkPasswordSetAndGo() {
        showLoadingView();
        CheckPasswordSetRequest checkPasswordSetRequest = new CheckPasswordSetRequest();
        checkPasswordSetRequest.setResponseListener(new ResponseListener<CheckIsSetPasswordModel>() {

            @Override
            public void onResponse(CheckIsSetPasswordModel checkIsSetPasswordModel) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                if (checkIsSetPasswordModel != null) {
                    if (ResponseUtils.isSuccess(checkIsSetPasswordModel.getStatus())) {
                        AmountFormatUtils.startSetPassword(CardManagerFragment.this);
                    }else if(2006 == checkIsSetPasswordModel.getStatus()) {
                        AmountFormatUtils.startVerifyPassword(CardManagerFragment.this);
                    } else {
                        ToastUtils2.showMessage(checkIsSetPasswordModel.getMessage());
                    }
                }
            }
        });
        checkPasswordSetRequest.build().start();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from 1009 or 1014 continue to adding a card, and 1006 opens the card list; other
        // codes and canceled results do nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1009:
                case 1014:
                    AmountFormatUtils.startAddBankCard(this);
                    break;
                case 1006:
                    MyBankCardListActivity.start(getContext());
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_card_manager;
    }

}
