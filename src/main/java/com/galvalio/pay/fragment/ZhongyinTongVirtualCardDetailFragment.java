/*
 * Shows a virtual card's detail screen: balance, card number, linked payment bank card, and
 * entries for recharge, bills, about, settings and a cloud-pay item. Card data arrives as a
 * serialized argument. A card status other than "0" switches the screen to a frozen layout with a
 * reapply button. Status "0" starts a pay-card request and, on capable devices, a CPS client check
 * that decides through messageHandler whether the cloud-pay item is shown. A receiver registered
 * on attach reloads base data or hides the cloud-pay item, and results from the settings and
 * change-card screens reopen the item or reload the pay card.
 */
package com.galvalio.pay.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongAboutGalvalioCardActivity;
import com.galvalio.pay.activity.ZhongyinTongConsumptionActivity;
import com.galvalio.pay.activity.ZhongyinTongOpenCloudPayActivity;
import com.galvalio.pay.activity.ZhongyinTongPayBankCardSetActivity;
import com.galvalio.pay.activity.ZhongyinTongRechargeCardActivity;
import com.galvalio.pay.activity.ZhongyinTongSettingActivity;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongNavigator;
import com.galvalio.pay.cps.CpsInitHelper;
import com.galvalio.pay.cps.CpsClientHolder;
import com.galvalio.pay.cps.monitor.CpsCardStatusMonitor;
import com.galvalio.pay.request.BaseDataRequest;
import com.galvalio.pay.request.PayBankCardRequest;
import com.galvalio.pay.dialog.ZhongyinTongNoTitle2BtnDialog;
import com.galvalio.pay.model.ZhongyinTongBaseDataModel;
import com.galvalio.pay.model.ZhongyinTongPayBankCardModel;
import com.galvalio.pay.mvc.view.CommonTextItemView;
import com.galvalio.pay.mvc.view.ZhongyinTongVirtualCardDetailHeaderView;
import com.galvalio.pay.util.InputValidator;
import com.galvalio.pay.util.BankCardUtils;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.galvalio.pay.util.ApkInstaller;
import com.melnerio.android.hceclient.CPSClient;
import com.melnerio.android.hceclient.CPSPaymentCard;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.volley.TimeoutRetryPolicy;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.rpc.http.request.RpcRequest;

public class ZhongyinTongVirtualCardDetailFragment extends AsyncLoadFragment {

    /**
     * Taken from the base data and handed unchanged to the recharge screen; null until data
     * arrives.
     */
    private String rechargeLimit;
    /**
     * Starts empty so openCloudPay's isEmpty check blocks cloud pay until a card number is loaded.
     */
    private String cardNo = "";

    private ZhongyinTongVirtualCardDetailHeaderView headerView;
    private CommonTextItemView cloudPayItem;
    private CommonTextItemView rechargeItem;
    private CommonTextItemView billItem;
    private CommonTextItemView aboutItem;
    private CommonTextItemView settingItem;
    private TextView reapplyButton;

    /**
     * Set only from the arguments; loadBaseData updates cardNo and rechargeLimit but never
     * replaces this object, so the reapply button and hideCloudPayItem keep using the argument
     * data.
     */
    private ZhongyinTongBaseDataModel.Data baseData;
    private NoticeReceiver noticeReceiver;

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * created the fragment. CPS callbacks therefore reach the views only by sending what 0 (show
     * cloud pay) or 1 (hide it).
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            // getString and view access fail once the fragment is detached, and CPS results can
            // arrive after that, so late messages are dropped.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    dismissLoadingView();
                    cloudPayItem.setVisibility(View.VISIBLE);
                    cloudPayItem.bindData(getString(R.string.zyt_open_cloud_pay), " ", getString(R.string.zyt_know_about_hint), true, false);
                    // Showing and then hiding keeps a frozen card from exposing cloud pay even
                    // when the CPS check says the card can be added.
                    hideCloudPayItem();
                    break;
                case 1:
                    dismissLoadingView();
                    cloudPayItem.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onStartLoading() {
        // Relies on the views bound in onInflated already being set, since loadArguments writes
        // into them.
        loadArguments();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        headerView = (ZhongyinTongVirtualCardDetailHeaderView) mContentView.findViewById(R.id.virtual_card_detail_header);
        cloudPayItem = (CommonTextItemView) mContentView.findViewById(R.id.mobile_light_screen_pay);
        rechargeItem = (CommonTextItemView) mContentView.findViewById(R.id.virtual_card_recharge);
        billItem = (CommonTextItemView) mContentView.findViewById(R.id.my_bill);
        aboutItem = (CommonTextItemView) mContentView.findViewById(R.id.about_galvalio_card);
        settingItem = (CommonTextItemView) mContentView.findViewById(R.id.setting);
        reapplyButton = (TextView) mContentView.findViewById(R.id.reapply);
        // Stays hidden unless showBoundCardState runs for a non-"0" status.
        reapplyButton.setVisibility(View.GONE);
        // Placeholder balance of 0 that loadArguments or loadBaseData overwrite once a balance
        // parses.
        rechargeItem.bindData(getString(R.string.zyt_recharge), " ", getString(R.string.zyt_card_balance) + ": 0" + getString(R.string.zyt_rmb_currency), true, false);
        billItem.bindData(getString(R.string.zyt_mybill), " ", "", true, false);
        aboutItem.bindData(getString(R.string.zyt_about_galvalio_card), "", "", true, false);
        settingItem.bindData(getString(R.string.setting), " ", "", true, false);
        rechargeItem.getmMarginDivider().setVisibility(View.GONE);
        billItem.getmMarginDivider().setVisibility(View.GONE);
        aboutItem.getmMarginDivider().setVisibility(View.GONE);
        settingItem.getmMarginDivider().setVisibility(View.GONE);
        // Hidden until the CPS check sends what 0 or settings returns with request code 1034.
        cloudPayItem.setVisibility(View.GONE);
        cloudPayItem.getmText().setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
        rechargeItem.getmText().setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
        cloudPayItem.getLabelScript().setTextColor(getResources().getColor(R.color.zyt_open_cloud_pay));
        setCloudPayLogo(cloudPayItem.getmLabel());
    }

    private void bindListeners() {
        cloudPayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Without argument data there is nothing to open, so the click is ignored.
                if (baseData != null) {
                    openCloudPay();
                }
            }
        });
        rechargeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                ZhongyinTongRechargeCardActivity.start(getContext(), rechargeLimit);
            }
        });
        aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                ZhongyinTongAboutGalvalioCardActivity.start(getContext());
            }
        });
        billItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                ZhongyinTongConsumptionActivity.start(getContext());
            }
        });
        settingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Request code 1034 is matched in onActivityResult to bring the cloud-pay item
                // back.
                ZhongyinTongSettingActivity.start(ZhongyinTongVirtualCardDetailFragment.this, cardNo,
                        1034);
            }
        });
        headerView.getmChangeCard().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Request code 1035 makes onActivityResult reload the pay card after a successful
                // change.
                ZhongyinTongPayBankCardSetActivity.start(ZhongyinTongVirtualCardDetailFragment.this, 1035);
            }
        });

        reapplyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Bundle bundle = new Bundle();
                // The reapply page receives the same argument data this screen was opened with.
                bundle.putSerializable("zyt_base_data", baseData);
                bundle.putInt("zyt_fragment_from", 5);
                ZhongyinTongNavigator.openPage(getActivity(), 1, bundle);
            }
        });
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            baseData = (ZhongyinTongBaseDataModel.Data) arguments.getSerializable("zyt_base_data");
            if (baseData != null) {
                rechargeLimit = baseData.getRechargeLimit();
                cardNo = baseData.getZytCardNo();
                // Float.valueOf throws on a null or non-numeric balance; the catch leaves the
                // placeholder 0 from bindViews in place. A value such as "12345" becomes 123.45
                // after dividing by 100.
                try {
                    rechargeItem.getmText().setText(getString(R.string.zyt_card_balance) + ": " + String.format("",
                            Float.valueOf(baseData.getCbBal()) / 100) + getString(R.string.zyt_rmb_currency));
                } catch (Exception e) {}
                headerView.getmVirtualCardNumber().setText(getString(R.string.zyt_ffan_virtual_card) + ": " + InputValidator.insertSeparator(baseData.getZytCardNo(), 4, " "));
                // Any status other than "0", including null, is treated as the frozen state; the
                // pay card and CPS checks then never run.
                if (!"0".equals(baseData.getZytCardStatus())) {
                    showBoundCardState();
                } else {
                    // Cloud pay needs the phone-state permission, NFC and HCE support; if any is
                    // missing, the cloud-pay item stays hidden.
                    if (ApkInstaller.hasPermission(getContext(), Manifest.permission.READ_PHONE_STATE) && DeviceSupportChecker.isNfcSupported(getContext())
                            && DeviceSupportChecker.isHceSupported(getContext())) {
                        // HCE card emulation arrived in Android 4.4 (KITKAT), so older devices
                        // skip the CPS check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            //初始化cps打开CPS卡状态监听
                            CpsInitHelper.init(getActivity());
                            checkCpsCard();
                        }
                    }
                    //加载支付卡
                    loadPayBankCard();
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_virtual_card_detail;
    }

    private void showBankCard(ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData cardModel) {
        // A null entry leaves the header unchanged instead of switching it to the no-card state.
        if (cardModel != null) {
            headerView.getmBankCardLogo().setVisibility(View.VISIBLE);
            headerView.getmChangeCard().setVisibility(View.VISIBLE);
            headerView.getmBankCardInfo().setText(cardModel.getDisplay());
        }
    }

    private void loadPayBankCard() {
        showLoadingView();
        PayBankCardRequest request = new PayBankCardRequest();
        request.setDataListener(new ResponseListener<ZhongyinTongPayBankCardModel>() {
            @Override
            public void onResponse(ZhongyinTongPayBankCardModel model) {
                // Responses that arrive after detach are ignored so that views and resources are
                // not touched.
                if (isAdded()) {
                    dismissLoadingView();
                    if (model == null) {
                        //获取支付银行卡信息失败
                        showNoPayCard();
                    } else {
                        if (ResponseUtils.isSuccess(model.getStatus())) {

                            // A successful status with null data changes nothing, so the header
                            // keeps its layout text.
                            if (model.getData() != null) {
                                if (!CollectionUtils.isEmpty(model.getData().getPayTypeList()) && model.getData().getPayTypeList().size() > 0) {
                                    // Only the first pay type is shown; the list order from the
                                    // server decides which card appears.
                                    showBankCard(model.getData().getPayTypeList().get(0));
                                } else {
                                    //没有绑定支付卡
                                    showNoPayCard();
                                }
                            }

                        } else {
                            // A failed status only shows the server message and keeps the current
                            // header.
                            ToastUtils2.show(model.getMessage());
                        }
                    }
                }
            }
        });
        RpcRequest<ZhongyinTongPayBankCardModel> httpRequest  = request.buildRequest();
        httpRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0F));
        httpRequest.start();
    }

    /**
     * Called from NoticeReceiver to refresh the balance, card number and limits after a refresh
     * broadcast.
     */
    private void loadBaseData() {
        showLoadingView();
        BaseDataRequest request = new BaseDataRequest();
        request.setDataListener(new ResponseListener<ZhongyinTongBaseDataModel>() {
            @Override
            public void onResponse(ZhongyinTongBaseDataModel model) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (model != null) {
                        if (ResponseUtils.isSuccess(model.getStatus())) {
                            // 基本信息
                            if (model.getData() != null) {
                                rechargeLimit = model.getData().getRechargeLimit();
                                cardNo = model.getData().getZytCardNo();
                                // The balance is divided by 100 as in loadArguments, but here
                                // outside a try block.
                                rechargeItem.getmText().setText(getString(R.string.zyt_card_balance) + ": "
                                        + String.format("", Float.valueOf(model.getData().getCbBal()) / 100) + getString(R.string.zyt_rmb_currency));
                                // Uses the zyt_card label, whereas loadArguments uses
                                // zyt_ffan_virtual_card, so the header text changes after a
                                // refresh.
                                headerView.getmVirtualCardNumber().setText(getString(R.string.zyt_card) + ": " + InputValidator.insertSeparator(model.getData().getZytCardNo(), 4, " "));
                                // Can only switch into the frozen state; a status of "0" does not
                                // restore the views it hid.
                                if (!"0".equals(model.getData().getZytCardStatus())) {
                                    showBoundCardState();
                                }
                            }
                        } else {
                            ToastUtils2.show(model.getMessage());
                        }
                    }
                }
            }
        });
        RpcRequest<ZhongyinTongBaseDataModel> httpRequest = request.buildRequest();
        httpRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0F));
        httpRequest.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed change-card result leaves the displayed pay card as it was.
        if (requestCode == 1035 && Activity.RESULT_OK == resultCode) {
            loadPayBankCard();
        }

        if (requestCode == 1034 && Activity.RESULT_OK == resultCode) {
            // Unlike messageHandler's what 0, this path skips hideCloudPayItem, so the item shows
            // even for a non-"0" status.
            cloudPayItem.setVisibility(View.VISIBLE);
            cloudPayItem.bindData(getString(R.string.zyt_open_cloud_pay), " ", getString(R.string.zyt_know_about_hint), true, false);
        }
    }

    private void setCloudPayLogo(TextView tv) {
        Drawable drawable = getResources().getDrawable(R.drawable.zyt_cloud_pay_logo);
        // setCompoundDrawables draws with the bounds as given, so they must be set. Starting at
        // -10 makes the drawable 10 pixels wider than its minimum width and shifts it to the left.
        drawable.setBounds(-10, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    private void registerNoticeReceiver() {
        // The null check keeps a second attach from registering a duplicate receiver.
        if (noticeReceiver == null) {
            noticeReceiver = new NoticeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("zyt_action_notice_refresh");
            filter.addAction("zyt_action_notice_refresh_hce");
            getActivity().registerReceiver(noticeReceiver, filter);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        registerNoticeReceiver();
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Clearing the field after unregistering lets a later attach register again and keeps a
        // second detach from unregistering twice.
        if (noticeReceiver != null) {
            getActivity().unregisterReceiver(noticeReceiver);
            noticeReceiver = null;
        }
        super.onDetach();
    }

    private void showNoPayCard() {
        headerView.getmBankCardInfo().setText(getString(R.string.zyt_no_pay_card));
        headerView.getmChangeCard().setVisibility(View.GONE);
        headerView.getmBankCardLogo().setVisibility(View.GONE);
    }

    /**
     * Shows the frozen card: hides the bill, about and settings rows, shows the frozen mark and
     * reapply button, and disables recharge.
     */
    private void showBoundCardState() {
        billItem.setVisibility(View.GONE);
        aboutItem.setVisibility(View.GONE);
        settingItem.setVisibility(View.GONE);
        headerView.getmCardCover().setVisibility(View.GONE);
        headerView.getmFrozen().setVisibility(View.VISIBLE);
        reapplyButton.setVisibility(View.VISIBLE);
        rechargeItem.getmLabel().setText(getString(R.string.zyt_card_balance));
        // Disabling the item is what blocks its click listener from opening the recharge screen.
        rechargeItem.setEnabled(false);
        rechargeItem.getmLabel().setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
        headerView.getmZytCardBg().setBackground(getResources().getDrawable(R.drawable.zyt_virtual_card_report_bg));
    }

    @Override
    public void setLoadingViewCancelable(boolean cancelable) {
        // Ignores the argument and always passes false, so the loading view can never be cancelled
        // here.
        super.setLoadingViewCancelable(false);
    }

    private class NoticeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("zyt_action_notice_refresh".equals(intent.getAction())) {
                // loadBaseData calls getString and touches views, so refreshes are skipped while
                // detached.
                if (isAdded()) {
                    loadBaseData();
                }
            } else if ("zyt_action_notice_refresh_hce".equals(intent.getAction())) {
                // Runs without an isAdded check and simply hides the item, for example after cloud
                // pay has been set up.
                cloudPayItem.setVisibility(View.GONE);
            }
        }
    }

    private void checkCpsCard() {
        CPSClient client = CpsClientHolder.getClient();
        // With no client yet, the status callback is installed before the client is created on a
        // background thread, so the result of that setup reaches initCpsCardListener's callback.
        if (client == null) {
            initCpsCardListener();
            new Thread() {
                public void run() {
                    CpsClientHolder.initClient(getContext());
                }
            }.start();
        } else {
            // With an existing client, a default card is compared with this card; no default card
            // means cloud pay can be offered, so what 0 is sent.
            CPSPaymentCard lastCard = client.getDefaultPaymentCard();
            if (lastCard != null) {
                //已有应用卡
                checkCardMatch(lastCard);
            } else {
                //打开应用界面
                messageHandler.sendEmptyMessage(0);
            }
        }
    }

    private void initCpsCardListener() {
        // Replaces any callback set earlier. Both outcomes reach the views only through
        // messageHandler, since the callback may run off the main thread.
        CpsCardStatusMonitor.setStatusCallback(new CpsCardStatusMonitor.StatusCallback() {
            @Override
            public void onSuccess() {
                CPSClient client = CpsClientHolder.getClient();
                // If the client is still null on success, no message is sent, so the item stays
                // hidden.
                if (client != null) {
                    CPSPaymentCard lastCard = client.getDefaultPaymentCard();
                    if (lastCard != null) {
                        //已有应用卡，检查是否是当前飞凡卡
                        checkCardMatch(lastCard);
                    } else {
                        //打开应用成功
                        messageHandler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onFailure() {
                //应用打开失败
                messageHandler.sendEmptyMessage(0);
            }
        });
    }

    private void hideCloudPayItem() {
        // Uses the argument data, so a frozen status learned later from loadBaseData does not hide
        // the item here.
        if (baseData != null && !"0".equals(baseData.getZytCardStatus())) {
            cloudPayItem.setVisibility(View.GONE);
        }
    }

    private void openCloudPay() {
        // Clicks are ignored while cardNo is empty or null.
        if (!TextUtils.isEmpty(cardNo)) {
            if (DeviceSupportChecker.isNfcEnabled(getContext())) {
                ZhongyinTongOpenCloudPayActivity.start(getContext(), cardNo);
            } else {
                //提示去系统设置打开NFC
                showNfcDialog();
            }
        }
    }

    private void showNfcDialog() {
        // Only the NFC button leads to system settings; the other button just dismisses the
        // dialog.
        new ZhongyinTongNoTitle2BtnDialog().setAfterListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(View view, ZhongyinTongNoTitle2BtnDialog dialog) {
                dialog.dismiss();
            }
        }).setNfcListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(View view, ZhongyinTongNoTitle2BtnDialog dialog) {
                dialog.dismiss();
                openNfcSettings();
            }
        }).show(getFragmentManager());
    }

    private void openNfcSettings() {
        Intent gotoSet = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
        startActivity(gotoSet);
    }

    private void checkCardMatch(CPSPaymentCard card) {
        if (card != null) {
            String cardPan = card.getPan();
            // If either number or the converted server number is null, no message is sent and the
            // item keeps its current visibility.
            if (cardNo != null && cardPan != null) {
                // The server card number is converted by BankCardUtils.toCardPan before the
                // comparison, because the HCE card is compared by its PAN. A match means this card
                // is already the default, so what 1 hides the item; any other card sends what 0 to
                // offer cloud pay.
                String serverCardNo = BankCardUtils.toCardPan(cardNo);
                if (serverCardNo != null) {
                    if (cardPan.equals(serverCardNo)) {
                        //当前用户已应用，隐藏应用item
                        messageHandler.sendEmptyMessage(1);
                    } else {
                        //打开应用界面
                        messageHandler.sendEmptyMessage(0);
                    }
                }
            }
        }
    }
}
