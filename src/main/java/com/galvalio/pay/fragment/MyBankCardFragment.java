/*
 * Builds the "my bank card" screen: it loads an account summary, shows card count, balance and
 * gift count, and routes taps to the payment and identity screens. Each QueryOcardRequest reply is
 * written into the item views and into IdentifyStatusManager, whose listener updates the
 * occupation and ID-card rows on a handler. Reloads run on start, after each bank-card list load
 * and on the pocket-money and red-envelop local broadcasts. The payment-code path starts in
 * startPaymentCode. With no card it shows a dialog, and then checkRealName, the password screens
 * and onActivityResult chain request codes through addBankCard until verifyUserPassword or the
 * card manager opens. A "jumpToSmartCode" argument starts that path once, after the first
 * successful load.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.AddOccupationInfoActivity;
import com.galvalio.pay.activity.CardManagerActivity;
import com.galvalio.pay.activity.CodeActivity;
import com.galvalio.pay.sub.identity.activity.IdentifyResultActivity;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.activity.KuaiLiLaiActivity;
import com.galvalio.pay.activity.MyBankCardTradeRecordActivity;
import com.galvalio.pay.activity.MyRedEnvelopActivity;
import com.galvalio.pay.sub.bankcard.activity.PaySettingActivity;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.manager.IdentifyStatusManager;
import com.galvalio.pay.manager.PayCodeManager;
import com.galvalio.pay.config.ResetPasswordFragmentType;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.request.QueryOcardRequest;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.galvalio.pay.request.RegisterPayCardRequest;
import com.galvalio.pay.interf.BankCardListListener;
import com.galvalio.pay.interf.IdentifyStatusListener;
import com.galvalio.pay.sub.scancode.callback.ScanCodeListener;
import com.galvalio.pay.sub.scancode.manager.PaymentCodeManager;
import com.galvalio.o2o.common.precheck.FFPreCheckLoadingUI;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.model.MyOcardResultModel;
import com.galvalio.pay.sub.main.model.PayCodeResultModel;
import com.galvalio.pay.model.RegPayCardResultModel;
import com.galvalio.pay.type.FragmentItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.config.BaseConfig;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.thememanager.ThemeManager;
import com.wbtech.ums.model.EventLogIds;

import java.util.List;

/**
 * 我的银行卡页面
 */
public class MyBankCardFragment extends AsyncLoadFragment implements View.OnClickListener {
    /**
     * Created lazily the first time openCodeActivity runs and unregistered in onDestroy.
     */
    private BroadcastReceiver redEnvelopReceiver;
    private CommonItemView redEnvelopItem;
    private CommonItemView pocketMoneyItem;
    private View headerView;
    private CommonItemView kuaiLiLaiItem;
    private CommonItemView tradeRecordItem;
    private CommonItemView paySettingItem;
    private CommonItemView helpItem;
    private CommonItemView occupationItem;
    private CommonItemView idCardItem;
    private ImageView redEnvelopIcon;
    private TextView bankCardNumText;
    private TextView paymentNoticeText;
    /**
     * Stays null until the first successful load; until then, taps on the occupation and ID-card
     * rows do nothing.
     */
    private MyOcardResultModel ocardResult;
    private BroadcastReceiver pocketMoneyReceiver;
    /**
     * Cleared after the first automatic jump so later reloads, such as those from broadcasts, do
     * not reopen the payment code.
     */
    private boolean jumpToSmartCodePending = true;

    /**
     * Defaults to true until a load says otherwise; CodeActivity receives its negation.
     */
    private boolean isRegistered = true;
    /**
     * -1 means the count is unknown. startPaymentCode treats it like any non-zero count and goes
     * straight to verifyUserPassword.
     */
    private int bankCardCount = -1;

    @Override
    protected void onStartLoading() {
        // The listener is set before the load so that the notifyListener call in applyOcardResult
        // reaches this screen.
        IdentifyStatusManager.getInstance().setListener(identifyStatusListener);
        refreshOcardInfo();
        // Each later bank-card list load triggers a fresh summary load through
        // bankCardListListener.
        BankCardManager.getInstance().addListener(bankCardListListener);
    }

    private void loadOcardInfo(final Runnable callback) {
        showLoadingView();
        // The user cannot cancel the loader while the summary request is running.
        setLoadingViewCancelable(false);
        QueryOcardRequest request = new QueryOcardRequest();
        request.setCallback(new ResponseListener<MyOcardResultModel>() {
            @Override
            public void onResponse(MyOcardResultModel response) {
                // When the fragment is detached, the reply is dropped before any view is touched,
                // the loader included.
                if (!isAdded())
                    return;

                dismissLoadingView();
                // The count is reset on every reply, so a failed load leaves it at -1 (unknown)
                // rather than a stale value.
                bankCardCount = -1;

                if (response == null) {
                    return;
                }

                // A failed status or missing data shows the server message and skips the callback.
                if (!ResponseUtils.isSuccess(response.getStatus()) || response.getData() == null) {
                    ToastUtils2.show(response.getMessage());
                    return;
                }

                applyOcardResult(response);
                if (callback != null)
                    callback.run();
            }
        });
        request.build().start();
    }

    private void refreshOcardInfo() {
        loadOcardInfo(null);
    }

    private void applyOcardResult(MyOcardResultModel response) {
        ocardResult = response;
        isRegistered = response.getData().isRegister();
        redEnvelopIcon.setVisibility(View.GONE);
        // A gift count of 0 clears the text; a count of 3, for example, fills the
        // redenvelop_valid_count format with 3.
        redEnvelopItem.getMinorText().setText(response.getData().getOcardGiftsCount() == 0 ? "" : 
            ResourceUtils.formatString(R.string.redenvelop_valid_count, response.getData().getOcardGiftsCount()));
        // The balance is appended to the currency marker as the server returned it, with no
        // formatting.
        pocketMoneyItem.getMinorText().setText(ResourceUtils.getString(R.string.price_marker) + response.getData().getBalance());
        // updateBankCardCount also runs maybeJumpToSmartCode, so the automatic jump can only
        // happen after a successful load.
        updateBankCardCount(response.getData().getBankCardsCount());
        // Only a value of 1 shows the payment notice; any other value hides it.
        if(response.getData().getShowAct() == 1){
            
            paymentNoticeText.setVisibility(View.VISIBLE);
        }else{

            paymentNoticeText.setVisibility(View.GONE);
        }

        // applyIdentifyStatus
        IdentifyStatusManager.getInstance().setBindBill99Acct(response.getData().isBindBill99Acct());
        IdentifyStatusManager.getInstance().setIdCardStatus(response.getData().getIdCardStatus());
        IdentifyStatusManager.getInstance().setOccupationStatus(response.getData().getOccupationStatus());
        // The listener is notified only after all three statuses are set.
        IdentifyStatusManager.getInstance().notifyListener();
    }

    private void updateBankCardCount(int count) {
        bankCardCount = count;
        // A count of 0 shows no number and the add-cards icon. Any other count, say 2, shows "2"
        // on the badge shape.
        if (count == 0) {
            bankCardNumText.setText(null);
            bankCardNumText.setBackgroundResource(R.drawable.icon_add_cards);
        } else {
            bankCardNumText.setText(String.valueOf(count));
            bankCardNumText.setBackgroundResource(R.drawable.bank_card_num_shape);
        }
        maybeJumpToSmartCode();
    }

    private void maybeJumpToSmartCode() {
        if (getActivity() == null)
            return;
        // Without arguments the fragment never jumps automatically.
        if (getArguments() == null)
            return;
        boolean jumpToSmartCode = getArguments().getBoolean("jumpToSmartCode", false);
        // Both conditions must hold. On the first load with the flag set, startPaymentCode runs
        // and the pending flag goes false, so later loads skip it.
        if (jumpToSmartCode && jumpToSmartCodePending) {
            startPaymentCode();
            jumpToSmartCodePending = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // request codes of the pay password, add bank card and payment code flows
        if (requestCode == 1004) {
            // 1004 is what verifyUserPassword's failure path uses; the password entered there is
            // sent to registerPayCard, and a cancelled screen or missing data does nothing.
            if (Activity.RESULT_OK == resultCode && null != data) {
                registerPayCard(data.getStringExtra("extra_password"));
            }
        } else if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            addBankCard(1006);
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            openCardManager();
        } else if (requestCode == 1013) {
            if (resultCode == Activity.RESULT_OK) {
                addBankCard(1012);
            }
        } else if (requestCode == 1012) {
            // A successful 1012 card addition finishes the dialog path by requesting the payment
            // code.
            if (resultCode == Activity.RESULT_OK) {
                verifyUserPassword();
            }
        } else if (requestCode == 1014) {
            if (resultCode == Activity.RESULT_OK) {
                addBankCard(1006);
            }
        } else if (requestCode == 1017) {
            if (resultCode == Activity.RESULT_OK) {
                addBankCard(1006);
            }
        } else if (requestCode == 1015) {
            if (resultCode == Activity.RESULT_OK) {
                addBankCard(1012);
            }
        } else if (requestCode == 1018) {
            if (resultCode == Activity.RESULT_OK) {
                addBankCard(1012);
            }
        }
    }

    private void openCardManager() {
        // 添加了银行卡
        CardManagerActivity.launch(getActivity());
    }

    private void registerPayCard(String password) {
        showLoadingView();
        RegisterPayCardRequest request = new RegisterPayCardRequest();
        request.setPassword(password);
        request.setDataCallback(new ResponseListener<RegPayCardResultModel>() {
            @Override
            public void onResponse(RegPayCardResultModel response) {
                dismissLoadingView();

                // Success opens the payment code screen. Status 510 shows the error text from the
                // reply's data, and any other status shows nothing.
                if (response != null) {
                    if (ResponseUtils.isSuccess(response.getStatus())) {
                        openCodeActivity();
                    } else if (response.getStatus() == 510) {
                        ToastUtils2.show(response.getData().getErrMsg());
                    }
                }
            }
        });
        request.build().start();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        headerView = findViewById(R.id.my_bank_card_header);
        // The header takes its background from the current theme color.
        headerView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        redEnvelopItem = (CommonItemView) findViewById(R.id.my_red_envelop_view);
        redEnvelopItem.setOnClickListener(this);
        pocketMoneyItem = (CommonItemView) findViewById(R.id.pocket_money);
        pocketMoneyItem.setOnClickListener(this);
        kuaiLiLaiItem = (CommonItemView) findViewById(R.id.my_kuai_li_lai);
        kuaiLiLaiItem.setOnClickListener(this);
        tradeRecordItem = (CommonItemView) findViewById(R.id.trade_record_view);
        tradeRecordItem.setOnClickListener(this);
        paySettingItem = (CommonItemView) findViewById(R.id.pay_setting_view);
        paySettingItem.setOnClickListener(this);
        helpItem = (CommonItemView) findViewById(R.id.some_help_view);
        helpItem.setOnClickListener(this);
        occupationItem = (CommonItemView) findViewById(R.id.identify_occupation);
        occupationItem.setOnClickListener(this);
        idCardItem = (CommonItemView) findViewById(R.id.identify_idcard);
        idCardItem.setOnClickListener(this);
        findViewById(R.id.payment_code_layout).setOnClickListener(this);
        redEnvelopIcon = (ImageView) findViewById(R.id.iv_red_envelop);
        redEnvelopIcon.setOnClickListener(this);
        findViewById(R.id.bank_card_layout).setOnClickListener(this);
        bankCardNumText = (TextView) findViewById(R.id.tv_bank_card_num);
        bankCardNumText.setOnClickListener(this);

        paymentNoticeText = (TextView)findViewById(R.id.tv_payment_notice);

        // These start hidden or empty until applyOcardResult fills them.
        redEnvelopIcon.setVisibility(View.GONE);
        paymentNoticeText.setVisibility(View.GONE);
        redEnvelopItem.getMinorText().setText("");
    }

    /**
     * Looks up views in mContentView, so it only works after inflation.
     */
    private View findViewById(final int id) {
        return mContentView.findViewById(id);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_bank_card;
    }

    @Override
    public void onClick(final View view) {
        NBSEventTrace.onClickEvent(view);
        int id = view.getId();
        if (id == R.id.my_red_envelop_view) {
            MyRedEnvelopActivity.start(getActivity());
        } else if (id == R.id.trade_record_view) {
            MyBankCardTradeRecordActivity.start(getActivity());
        } else if (id == R.id.pay_setting_view) {
            PaySettingActivity.launch(getActivity());
        } else if (id == R.id.some_help_view) {
            openPayHelp();
        } else if (id == R.id.payment_code_layout) {
            // User, city and plaza ids are set on EventLogIds before the stat event is sent.
            EventLogIds.getInstance().setUser_id(GalvalioAccountManager.getInstance().getUserId());
            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
            EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
            StatManager.onContextEvent(BaseConfig.getContext(), "CARD_MYCARD_CODE");
            // Tapping the tile hands off to the pre-check screen with a PaymentCodeManager; only
            // the automatic jump goes through startPaymentCode.
            FFPreCheckLoadingUI.launch(getActivity(), new PaymentCodeManager());
        } else if (id == R.id.bank_card_layout) {
            StatManager.onEvent("CARD_MYCARD_BANKCARD");
            CardManagerActivity.launch(getActivity());
        } else if (id == R.id.identify_occupation) {
            if (ocardResult != null) {
                // The source type is set on the shared manager before launch so the next screen
                // can read it.
                IdentifyStatusManager.getInstance().setSourceType(100);
                AddOccupationInfoActivity.launch(getActivity());
            }
        } else if (id == R.id.identify_idcard) {
            if (ocardResult != null) {
                // Status 0 opens the ID-card upload; any other status opens the result screen with
                // 102.
                if (IdentifyStatusManager.getInstance().getIdCardStatus() == 0) {
                    KQIdentifyIDCardUpLoadActivity.launch(getActivity());
                } else {
                    IdentifyResultActivity.startIdentifyResult(getActivity(), 102);
                }
            }
        } else if (id == R.id.pocket_money) {
            EventLogIds.getInstance().setUser_id(GalvalioAccountManager.getInstance().getUserId());
            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
            EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
            StatManager.onContextEvent(BaseConfig.getContext(), "CARD_MYCARD_PINMONEY");
            PocketMoneyActivity.launch(getActivity());

        } else if (id == R.id.my_kuai_li_lai) {
            StatManager.onEvent("CARD_MYCARD_MYINTRST");
            KuaiLiLaiActivity.launch(getActivity());
        } 

    }

    // Checks the real-name status, then asks for the pay password or runs the set/reset password flow.
    private void checkRealName(final int setPasswordCode, final int resetPasswordCode, final int inputPasswordCode) {
        showLoadingView();

        RealNameInfoRequest request = new RealNameInfoRequest();

        request.setDataCallback(new ResponseListener<RealNameInfoResult>() {
            @Override
            public void onResponse(RealNameInfoResult response) {
                dismissLoadingView();
                // The loader is dismissed before the checks; a failed status ends silently with no
                // message.
                if (response == null || !isAdded()) {
                    return;
                }

                if (ResponseUtils.isSuccess(response.getStatus())) {
                	if (response.getData() == null) {
                    	// 未实名认证，先校验是否设置支付密码
                    	checkSetPassword(setPasswordCode, resetPasswordCode);
                	} else {
                		// 已经实名认证，弹输入支付密码框
                		inputPayPassword(inputPasswordCode);
                	}
                }
            }
        });
        request.build().start();
    }

    public void inputPayPassword(int requestCode) {
        InputPayPasswordActivity.startForResult(this,
                getString(R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip), requestCode);
    }
    
    private void openPayHelp() {
        H5Activity.launch(getActivity(), H5Pages.MY_PAY_HELP.getUrl());
    }

    private void startPaymentCode() {
        // -1 (unknown) goes down this branch too; only an exact 0 prompts to add a card.
        if (bankCardCount != 0) {
            verifyUserPassword();
        } else {
            showAddBankCardDialog();
        }
    }

    private void verifyUserPassword() {
        showLoadingView();
        // On a result the pay code is saved and the code screen opens. On failure the user is
        // asked for the password under 1004, which onActivityResult passes to registerPayCard.
        // Status messages are shown as toasts.
        PayCodeManager.getInstance().requestPayCode(new ScanCodeListener() {
            @Override
            public boolean isPolling() {
                // When detached, returns true without touching views; otherwise dismisses the
                // loader and returns false.
                if (!isAdded())
                    return true;
                dismissLoadingView();
                return false;
            }

            @Override
            public void onResult(PayCodeResultModel model) {
                PayCodeManager.getInstance().savePayCode(model, null);
                openCodeActivity();
            }

            @Override
            public void onFailure(String message) {
                if (!isAdded())
                    return;
                InputPayPasswordActivity.startForResult(MyBankCardFragment.this, ResourceUtils.getString(R.string.verify_user_pwd), message,
                        1004);
            }

            @Override
            public void onStatus(String message) {
                ToastUtils2.show(message);
            }
        });
    }

    private void openCodeActivity() {
        // Skipped when detached because launching and receiver registration both need the
        // activity.
        if (!isAdded())
            return;
        CodeActivity.launch(getActivity(), !isRegistered);
        // Registered only once; later calls launch CodeActivity again but reuse the receiver,
        // which reloads the summary on each red-envelop change broadcast.
        if (null == redEnvelopReceiver) {
            redEnvelopReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    refreshOcardInfo();
                }
            };
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(redEnvelopReceiver,
                    new IntentFilter("ACTION_RED_ENVELOP_INFO_CHANGED"));
        }
    }

    private void showAddBankCardDialog() {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setContentText(ResourceUtils.getString(R.string.go_add_bank_card_for_start_pay_code_title)).setLeftText(ResourceUtils.getString(R.string.cancel))
                .setRightText(ResourceUtils.getString(R.string.go_add_bank_card)).setButtonListener(new DialogButtonListener() {

                    @Override
                    public void onButtonClick(View view) {
                        int id = view.getId();
                        // The cancel button only dismisses. The confirm button starts the
                        // real-name check with 1013 for set-password, 1015 for reset and 1018 for
                        // password input, codes that onActivityResult continues from.
                        if (id == R.id.tv_left_common_dialog) {

                        } else if (id == R.id.tv_right_common_dialog) {
                            checkRealName(1013, 
                            		1015, 
                            		1018);
                        }

                        // Both buttons dismiss the dialog; dismissAllowingStateLoss avoids an
                        // exception if state is already saved.
                        if (dialog.isDialogShowing())
                            dialog.dismissAllowingStateLoss();
                    }
                });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    public void checkSetPassword(final int setPasswordCode, final int resetPasswordCode) {
        showLoadingView();
        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        request.setDataCallback(new ResponseListener<CheckIsSetPasswordModel>() {
            @Override
            public void onResponse(CheckIsSetPasswordModel response) {
                dismissLoadingView();

                if (response == null || !isAdded()) {
                    return;
                }

                // Success leads to setting a password, status 2006 to the reset flow, and any
                // other status shows the server message.
                if (ResponseUtils.isSuccess(response.getStatus())) {
                    setPayPassword(setPasswordCode);
                } else if (2006 == response.getStatus()) {
                    resetPassword(resetPasswordCode);
                } else {
                    ToastUtils2.show(response.getMessage());
                }
            }
        });
        request.build().start();
    }

    private void resetPassword(int requestCode) {
        ResetPasswordActivity.startFromFragmentForResult(MyBankCardFragment.this, requestCode,
                ResetPasswordFragmentType.DEFAULT_SELECT);
    }

    private void addBankCard(int requestCode) {
        AddBankCardActivity.startForResult(MyBankCardFragment.this, FragmentItem.INPUT_BANK_CARD_NUM,
                requestCode);
    }

    private void setPayPassword(int requestCode) {
        SetPayPasswordActivity.startForResult(MyBankCardFragment.this,
                requestCode);
    }

    /**
     * Whatever list arrives, it only triggers a full summary reload; the list itself is not read.
     */
    BankCardListListener bankCardListListener = new BankCardListListener() {

        @Override
        public void onBankCardListLoaded(List<MyBankListResultModel.MyBankCard> list) {
            refreshOcardInfo();
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Registered in onCreateView, so it exists before the first load, and removed in
        // onDestroy. The refresh is posted through ToastUtils2.runOnUiThread because it touches
        // views.
        if (null != pocketMoneyReceiver) {
            // A receiver left from an earlier view creation is unregistered first, so only one is
            // registered when the view is rebuilt.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pocketMoneyReceiver);
        }
        pocketMoneyReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(final Context context, final Intent intent) {
                ToastUtils2.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        refreshOcardInfo();
                    }
                });
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pocketMoneyReceiver,
                new IntentFilter("pocket_money_change"));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != redEnvelopReceiver) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(redEnvelopReceiver);
            // Fields are cleared so a later unregister pass does not repeat the call.
            redEnvelopReceiver = null;
        }
        if (null != pocketMoneyReceiver) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pocketMoneyReceiver);
            pocketMoneyReceiver = null;
        }
    }

    /**
     * Each callback posts its work to ToastUtils2's handler and checks isAdded inside the
     * Runnable, because the fragment may detach before it runs.
     */
    IdentifyStatusListener identifyStatusListener = new IdentifyStatusListener() {

        @Override
        public void onOccupationStatusChanged(final int status) {
            ToastUtils2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // 1 shows the submitted text, and any other status shows not submitted.
                        if (status == 1) {
                            occupationItem.getMinorText().setText(
                                    getResources().getString(R.string.pocket_identify_occupation_submit));
                        } else {
                            occupationItem.getMinorText().setText(
                                    getResources().getString(R.string.pocket_identify_occupation_unsubmit));
                        }
                    } else {
                        return;
                    }
                }
            });
        }

        @Override
        public void onIdCardStatusChanged(final int status) {
            ToastUtils2.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    if (isAdded()) {
                        // Statuses 0 to 3 each pick a string; any other value leaves the current
                        // text unchanged.
                        switch (status) {
                            case 0:
                                idCardItem.getMinorText().setText(
                                        getResources().getString(R.string.pocket_identify_id_card_initial));
                                break;
                            case 1:
                                idCardItem.getMinorText().setText(
                                        getResources().getString(R.string.pocket_identify_id_card_valid));
                                break;
                            case 2:
                                idCardItem.getMinorText().setText(
                                        getResources().getString(R.string.pocket_identify_id_card_invalid));
                                break;
                            case 3:
                                idCardItem.getMinorText().setText(
                                        getResources().getString(R.string.pocket_identify_id_card_verifying));
                                break;

                            default:
                                break;
                        }
                    } else {
                        return;
                    }
                }
            });
        }

        @Override
        public void onIdentifyVisibilityChanged(final boolean show) {

            ToastUtils2.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    if (isAdded()) {
                        // Both identity rows are always shown or hidden together.
                        if (!show) {
                            occupationItem.setVisibility(View.GONE);
                            idCardItem.setVisibility(View.GONE);
                        } else {

                            occupationItem.setVisibility(View.VISIBLE);
                            idCardItem.setVisibility(View.VISIBLE);
                        }
                    } else {
                        return;
                    }

                }
            });

        }
    };
}
