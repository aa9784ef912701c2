/*
 * Builds the pay account hub screen, with entries for trade records, pay settings, help,
 * occupation info, ID-card verification and bank cards. When loading starts, it sends a
 * MyOcardRequest. A successful reply is stored and its flags are copied into the
 * IdentifyTipManager singleton. IdentifyTipManager is also where identifyCallback is registered,
 * and that callback changes the identity entries' texts and visibility. A "pocket_money_change"
 * local broadcast and each BankCardCache delivery both start the same reload through refresh().
 * Clicks open screens and log events to StatHelper and StatService.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.activity.MyBankCardTradeRecordActivity;
import com.galvalio.pay.sub.bankcard.activity.PaySettingActivity;
import com.galvalio.pay.sub.bankcard.callback.BankCardListCallback;
import com.galvalio.pay.sub.bankcard.manager.BankCardCache;
import com.galvalio.pay.sub.identity.activity.AddOccupationInfoActivity;
import com.galvalio.pay.sub.identity.activity.IdentifyResultActivity;
import com.galvalio.pay.sub.identity.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.sub.identity.callback.IdentifyStateListener;
import com.galvalio.pay.sub.identity.capture.IdentifyTipManager;
import com.galvalio.pay.sub.identity.model.MyOcardModel;
import com.galvalio.pay.sub.identity.request.MyOcardRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;
import org.aspectj.lang.JoinPoint;

// 非凡通界面
@NBSInstrumented
public class MyGalvalioTongFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    private CommonItemView tradeRecordView;
    private CommonItemView paySettingView;
    private CommonItemView someHelpView;
    private CommonItemView identifyOccupationView;
    private CommonItemView identifyIdCardView;
    private CommonItemView bankCardView;

    /**
     * Holds the last reply that had a success status and non-null data. It stays null until the
     * first such load, and while it is null both identity entries ignore clicks.
     */
    private MyOcardModel ocardModel;

    /**
     * Each method posts its view change to ToastUtils2's handler and checks isAdded again inside
     * the Runnable. The fragment can be detached between the post and the run, and the views it
     * touches are the fields set in bindViews.
     */
    IdentifyStateListener identifyCallback = new IdentifyStateListener() {
        @Override
        public void setIdentityStatus(final int pwId) {
            ToastUtils2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // Only pwId 1 shows the submitted text. Any other value, such as 0 or -1,
                        // shows the unsubmitted text.
                        if (pwId == 1) {
                            identifyOccupationView.getMinorText().setText(getResources().getString(R.string.pocket_identify_occupation_submit));
                        } else {
                            identifyOccupationView.getMinorText().setText(getResources().getString(R.string.pocket_identify_occupation_unsubmit));
                        }
                    }
                }
            });
        }

        @Override
        public void setIdentityLevel(final int level) {
            ToastUtils2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // Levels 0, 1, 2 and 3 select the initial, valid, invalid and verifying
                        // texts. Any other level, for example 4, leaves the current text as it is.
                        switch (level) {
                            case 0:
                                identifyIdCardView.getMinorText().setText(getResources().getString(R.string.pocket_identify_id_card_initial));
                                break;
                            case 1:
                                identifyIdCardView.getMinorText().setText(getResources().getString(R.string.pocket_identify_id_card_valid));
                                break;
                            case 2:
                                identifyIdCardView.getMinorText().setText(getResources().getString(R.string.pocket_identify_id_card_invalid));
                                break;
                            case 3:
                                identifyIdCardView.getMinorText().setText(getResources().getString(R.string.pocket_identify_id_card_verifying));
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }

        // shows or hides the two identity entries
        @Override
        public void setIdentityVerified(final boolean showTip) {
            ToastUtils2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if (!showTip) {
                            identifyOccupationView.setVisibility(View.GONE);
                            identifyIdCardView.setVisibility(View.GONE);
                        } else {
                            identifyOccupationView.setVisibility(View.VISIBLE);
                            identifyIdCardView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    };

    @Override
    protected void onStartLoading() {
        // identifyCallback is attached before the first load starts. The bank card listener is
        // attached after it, and every delivery to that listener starts another full load.
        IdentifyTipManager.getInstance().addListener(identifyCallback);
        refresh();

        BankCardCache.getInstance().addListener(bankCardListCallback);
    }

    private void loadOcardInfo() {
        showLoadingView();
        // Because the view cannot be cancelled, it stays until the callback dismisses it. The
        // callback skips dismissal when the fragment is no longer added.
        setLoadingViewCancelable(false);

        MyOcardRequest myOcardRequest = new MyOcardRequest();
        myOcardRequest.setDataCallback(new DataCallback<MyOcardModel>() {
            @Override
            public void onDataCallback(final MyOcardModel model) {
                // The reply can arrive after the fragment has been removed, so views and resources
                // are only touched while it is added. A null model produces no message at all.
                if (isAdded()) {
                    dismissLoadingView();
                    if (model != null) {
                        // A success status with null data is not applied. It falls through to the
                        // toast, which shows the model's own message.
                        if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                            applyOcardModel(model);
                        } else {
                            ToastUtils2.showToast(model.getMessage());
                        }
                    }
                }
            }
        });
        myOcardRequest.build().execute();
    }

    private boolean registered = true;

    /**
     * This is the single reload path. onStartLoading, the broadcast receiver and the bank card
     * callback all call it, and each call shows the loading view again.
     */
    private void refresh() {
        loadOcardInfo();
    }

    /**
     * Copies the reply's flags into IdentifyTipManager and only then calls refreshAccountPwid, so
     * that call runs after the new values are set. The caller has already checked that getData()
     * is non-null.
     */
    private void applyOcardModel(MyOcardModel model) {
        ocardModel = model;
        registered = model.getData().isRegister();
        IdentifyTipManager.getInstance().setTipEnabled(model.getData().isBindBill99Acct());
        // The ID-card status is stored as the remaining count, and onClick reads it back. A status
        // of 0 leads to the upload page, and any other value leads to the result page.
        IdentifyTipManager.getInstance().setRemainingCount(model.getData().getIdCardStatus());
        IdentifyTipManager.getInstance().setVerifyStatus(model.getData().getOccupationStatus());
        IdentifyTipManager.getInstance().refreshAccountPwid();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }

    /**
     * Runs from onInflated, before any reply or identity callback can use these fields. A missing
     * id here would give null and throw on setOnClickListener.
     */
    private void bindViews() {
        tradeRecordView = (CommonItemView)findContentView(R.id.trade_record_view);
        tradeRecordView.setOnClickListener(this);

        paySettingView = (CommonItemView)findContentView(R.id.pay_setting_view);
        paySettingView.setOnClickListener(this);

        someHelpView = (CommonItemView)findContentView(R.id.some_help_view);
        someHelpView.setOnClickListener(this);

        identifyOccupationView = (CommonItemView)findContentView(R.id.identify_occupation);
        identifyOccupationView.setOnClickListener(this);
        identifyIdCardView = (CommonItemView)findContentView(R.id.identify_idcard);
        identifyIdCardView.setOnClickListener(this);

        bankCardView = (CommonItemView)findContentView(R.id.bank_card);
        bankCardView.setOnClickListener(this);

    }

    private View findContentView(int resId) {
        // mContentView is the inflated layout kept by the base fragment, so this only works after
        // inflation.
        return mContentView.findViewById(resId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_bank_card;
    }

    /**
     * Runs the click handling for the click closure.
     */
    static final void dispatchClick(MyGalvalioTongFragment fragment, View view, JoinPoint joinPoint) {
        // Hands the view straight to onClick, so clicks routed through here follow the same
        // branches as direct clicks.
        fragment.onClick(view);
    }

    @Override
    public void onClick(View view) {

        // Each branch opens its screen first and then logs. Most branches log to both StatHelper
        // and StatService, but the bank card branch logs to StatService only.
        if (view.getId() == R.id.trade_record_view) {
            MyBankCardTradeRecordActivity.launch(getActivity());
            StatHelper.trackEvent("FFAN_CARD_ZD");
            StatService.onEvent("fft_jinrongshezhi_zhangdan");

        } else if (view.getId() == R.id.pay_setting_view) {
            PaySettingActivity.launch(getActivity());
            StatHelper.trackEvent("FFAN_CARD_ZFSZ");
            StatService.onEvent("fft_jinrongshezhi_zhifushezhi");

        } else if (view.getId() == R.id.some_help_view) {
            openHelpPage();
            StatHelper.trackEvent("FFAN_CARD_HELP");
            StatService.onEvent("fft_jinrongshezhi_xiangguanbangzhu");

        } else if (view.getId() == R.id.identify_occupation) {
            if (ocardModel == null) return;
            // The maximum count is set to 100 on the shared manager before the occupation screen
            // opens.
            IdentifyTipManager.getInstance().setMaxCount(100);
            AddOccupationInfoActivity.launch(getActivity());
            StatHelper.trackEvent("FFAN_CARD_ZYXX");
            StatService.onEvent("fft_jinrongshezhi_zhiyexinxi");

        } else if (view.getId() == R.id.identify_idcard) {
            if (ocardModel == null) return;
            // Example: if the last reply had idCardStatus 0, the remaining count is 0 and the
            // upload page opens. With a status of 2, the result page opens with the argument 102.
            if (IdentifyTipManager.getInstance().getRemainingCount() == 0) {
                KQIdentifyIDCardUpLoadActivity.launch(getActivity());
            } else {
                IdentifyResultActivity.launch(getActivity(), 102);
            }
            StatHelper.trackEvent("FFAN_CARD_IDCARD");
            StatService.onEvent("fft_jinrongshezhi_shefenrenzheng");

        } else if (view.getId() == R.id.bank_card) {
            StatService.onEvent("fft_jinrongshezhi_yinhangka");
            // Opens the pay navigator's fingerprint entry using this fragment's context rather
            // than its activity.
            MapServiceLocator.getModule().getPayNavigator().openFingerprint(this.getContext());
        }
    }

    // 打开帮助H5页面
    private void openHelpPage () {
        // The help page is an H5 page opened through the pay service's navigator at the
        // MY_PAY_HELP address.
        PayServiceImpl.getInstance().getH5Navigator(getActivity()).setUrl(H5Pages.MY_PAY_HELP.getUrl()).start();
    }

    private BroadcastReceiver changeReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new receiver is made for each onCreateView. Its refresh is posted with runOnUiThread
        // so that the loading view and the request are started there.
        changeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        };
        // Registered before the base view is created and kept until onDestroy. Only intents with
        // the action "pocket_money_change" trigger it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(changeReceiver, new IntentFilter("pocket_money_change"));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null make a second onDestroy call do nothing.
        if (changeReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(changeReceiver);
            changeReceiver = null;
        }
    }

    /**
     * Ignores the delivered card list and only reloads the ocard data, so every delivery costs one
     * request.
     */
    BankCardListCallback bankCardListCallback = new BankCardListCallback() {
        @Override
        public void onBankCardsReceived(List<MyBankListModel.Data> dataList) {
            // BankCardCache holds this weakly, so a delivery can still come after onDestroy.
            if (isAdded()) {
                refresh();
            }
        }
    };
}
