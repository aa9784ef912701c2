/*
 * Card home screen with a header of four entries: payment code, bank cards, pocket money and
 * pocket-money records. While the user is logged in and the screen is visible, it fetches
 * red-envelope info; this gives the bank-card count and whether to show the random-reduction
 * badge. The bank-card and payment-code flows chain screens through request codes in
 * onActivityResult: real-name check, then set, reset or enter the pay password, then add a card,
 * then open the card list or fetch a payment code. userVisible gates refreshes and follow-up
 * screens. bankCardCount chooses whether a card must be bound first. onDestroy releases the click
 * subscription and broadcast receiver.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.stat.RxBus;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.activity.CardManagerActivity;
import com.galvalio.pay.activity.CodeActivity;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.MyBankCardListActivity;
import com.galvalio.pay.activity.MyBankCardTradeRecordActivity;
import com.galvalio.o2o.common.precheck.FFPreCheckLoadingUI;
import com.galvalio.pay.sub.scancode.manager.PaymentCodeManager;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.manager.ActivityLauncher;
import com.galvalio.pay.manager.PayCodeManager;
import com.galvalio.pay.config.ResetPasswordFragmentType;
import com.galvalio.pay.sub.scancode.callback.ScanCodeListener;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.model.PayCodeResultModel;
import com.galvalio.pay.model.RedEnvelopInfoModel;
import com.galvalio.pay.model.RegPayCardResultModel;
import com.galvalio.pay.mvc.view.MyGalvalioCardHeadView;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.galvalio.pay.request.RedEnvelopInfoRequest;
import com.galvalio.pay.request.RegisterPayCardRequest;
import com.galvalio.pay.type.FragmentItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.thememanager.ThemeManager;
import com.mirero.volley.TimeoutRetryPolicy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MyGalvalioCardFragment extends AsyncLoadFragment implements View.OnClickListener {

    private MyGalvalioCardHeadView headView;
    private TextView cityText;
    private TextView scanCodeText;
    private TextView bankCardText;
    private TextView galvalioChangeText;
    private TextView galvalioChangeDetailText;
    private TextView randomReducText;

    private GalvalioLoadingView loadingView;
    /**
     * Passed negated to CodeActivity.start in openCodeActivity.
     */
    private boolean useBankCardFlow = true;
    /**
     * Holds the last successful red-envelope response; failed responses leave the previous value.
     */
    private RedEnvelopInfoModel redEnvelopInfo;

    /**
     * -1 means unknown. Each response resets it to -1 and sets it only on success.
     * openBankCardEntry and startPaymentCode treat -1 like a nonzero count, and only 0 starts the
     * bind-card flow.
     */
    private int bankCardCount = -1;

    private ViewGroup cardContainer;
    private BroadcastReceiver cardReceiver;

    /**
     * Mirrors setUserVisibleHint. Responses that arrive while it is false skip their follow-up
     * screens.
     */
    private boolean userVisible;
    /**
     * Kept so the same RxBus registration can be unregistered when the page is hidden or
     * destroyed.
     */
    private Observable<View> clickSubscription;
    /**
     * A successful login fetches red-envelope info without a loading view. A failed login or a
     * logout hides the badge, if the view has been bound.
     */
    private LoginListener loginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(WandaAccountModel accountModel) {
            requestRedEnvelopInfo(null, false);
        }

        @Override
        public void onLoginFailed(String error) {
            if (null != randomReducText){
                randomReducText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLogout() {
            if (null != randomReducText){
                randomReducText.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Loading is started instead from bindViews, onResume and setUserVisibleHint.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * 界面可见且已登录时刷新红包信息
     * 
     * @see MyGalvalioCardFragment#setUserVisibleHint(boolean)
     */
    private void refreshIfLoggedIn() {
        // Both conditions must hold. A hidden page or a logged-out user causes no request.
        if (this.userVisible && GalvalioAccountManager.getInstance().isLogin()) {
            requestRedEnvelopInfo(null, false);
        }
    }

    /**
     * When isCheckWithRealName is true the call shows the loading view and toasts failures; when
     * false it runs silently. The flag is also sent in the request.
     */
    private void requestRedEnvelopInfo(final GalvalioCardRequestType type, final boolean isCheckWithRealName) {
        if (isCheckWithRealName) {
            loadingView.showLoading();
        }
        RedEnvelopInfoRequest request = new RedEnvelopInfoRequest();
        request.setCheckWithRealName(isCheckWithRealName);
        request.setDataListener(new ResponseListener<RedEnvelopInfoModel>() {
            @Override
            public void onDataReceived(final RedEnvelopInfoModel result) {
                // Responses that arrive after the fragment is detached are dropped before any view
                // is touched.
                if (!isAdded()) {
                    return;
                }
                if (isCheckWithRealName) {
                    loadingView.hideLoading();
                }
                // The count is reset before the result is read, so a null or failed response
                // leaves it unknown rather than stale.
                bankCardCount = -1;
                if (result != null) {
                    if (ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
                        redEnvelopInfo = result;
                        bankCardCount = result.getBankCardsCount();
                        // 如果展示随机立减
                        if (result.getData().getShowAct() == 1) {
                            // Only showAct 1 shows the random-reduction badge; every other value
                            // hides it.
                            randomReducText.setVisibility(View.VISIBLE);
                        } else {
                            randomReducText.setVisibility(View.GONE);
                        }
                        // 界面可见时继续后续操作
                        if (userVisible) {
                            // The follow-up action runs only if the page is still visible when the
                            // response arrives.
                            dispatchRequestType(type);
                        }
                    } else {
                        // Failures are reported only for the loud variant; silent refreshes drop
                        // them.
                        if (isCheckWithRealName) {
                            ToastUtils2.showMessage(result.getMessage());
                        }
                    }
                }
            }
        });
        RpcRequest<RedEnvelopInfoModel> httpRequest = request.build();
        // This request gets its own TimeoutRetryPolicy on the built RpcRequest, set before it is
        // started.
        httpRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15 * 1000, 0, 1.0f));
        httpRequest.start();
    }

    private void dispatchRequestType(final GalvalioCardRequestType type) {
        // 判断下次跳转或直接操作入哪
        if (null != type) {
            // A null type means refresh only. CODE goes on to the payment code, and BANkCARD goes
            // on to the bank-card entry.
            switch (type) {
                case CODE:
                    startPaymentCode();
                    break;
                case BANkCARD:
                    openBankCardEntry();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 打开银行卡管理界面
     */
    private void openBankCardEntry() {
        // Count 0 starts the real-name check with the bank-card entry's codes: 1009 after setting
        // a password, 1014 after a reset and 1017 after entering one. Any other count, including
        // the unknown -1, opens the card list.
        if (bankCardCount != 0) {
            MyBankCardListActivity.start(getActivity());
        } else {
            checkRealName(1009, 1014, 1017);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground refreshes, subject to refreshIfLoggedIn's checks.
        refreshIfLoggedIn();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before refreshIfLoggedIn, because that method reads it.
        this.userVisible = isVisibleToUser;
        refreshIfLoggedIn();
        if (isVisibleToUser) {
            // Each time the page becomes visible it registers for "onClickTag" views on the bus
            // and handles them on the main thread; hiding the page unregisters.
            clickSubscription = RxBus.get().register("onClickTag", View.class);
            clickSubscription
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            handleClick((View)o);
                        }

                        public void handleClick(View v) {
                            // Of the clicks posted on the bus, only the poster item records a
                            // statistics event.
                            if (R.id.film_gallery_item_poster == v.getId()) {
                                StatManager.trackEvent("ffan_card_zbbr");
                            }
                        }
                    });
        } else {
            RxBus.get().unregister("onClickTag", clickSubscription);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1004 carries an entered password into registerBankCard. The bank-card family goes
        // 1009, 1014 or 1017, then addBankCard(1006), and 1006 opens the list. The payment-code
        // family goes 1013, 1015 or 1018, then addBankCard(1012), and 1012 fetches the code. For
        // example, a 1017 result with RESULT_OK opens card entry with code 1006. Its RESULT_OK
        // then opens the card list.
        if (requestCode == 1004) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                String password = data.getStringExtra("extra_password");
                registerBankCard(password);
            }
        } else if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            // 设置支付密码后进行绑卡
            addBankCard(1006);
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            // 绑卡完成，打开银行卡列表
            openBankCardList();
        } else if (requestCode == 1013) {
            // 付款码入口设置支付密码后进行绑卡
            if (resultCode == Activity.RESULT_OK) {
                // The payment-code family keeps its own add-card code, 1012, so finishing the bind
                // fetches a code instead of opening the list.
                addBankCard(1012);
            }
        } else if (requestCode == 1012) {
            // 付款码入口绑卡完成，获取付款码
            if (resultCode == Activity.RESULT_OK) {
                requestPaymentCode();
            }
        } else if (requestCode == 1014) {
            // 重置支付密码后进行绑卡
            if (resultCode == Activity.RESULT_OK) {
                // After a reset the bank-card family rejoins the same add-card step as 1009 and
                // 1017.
                addBankCard(1006);
            }
        } else if (requestCode == 1017) {
            // 输入支付密码后进行绑卡
            if (resultCode == Activity.RESULT_OK) {
                addBankCard(1006);
            }
        } else if (requestCode == 1015) {
            // 付款码入口重置支付密码后进行绑卡
            if (resultCode == Activity.RESULT_OK) {
                addBankCard(1012);
            }
        } else if (requestCode == 1018 && resultCode == Activity.RESULT_OK) {
            // 付款码入口输入支付密码后进行绑卡
            addBankCard(1012);
        }
    }

    private void openBankCardList() {
        MyBankCardListActivity.start(getActivity());
    }

    /**
     * 注册支付卡
     */
    private void registerBankCard(final String password) {
        // The loading view is made non-cancelable while the register request runs.
        loadingView.showLoading();
        loadingView.setCancelable(false);
        RegisterPayCardRequest request = new RegisterPayCardRequest();
        request.setPassword(password);
        request.setResponseListener(new ResponseListener<RegPayCardResultModel>() {
            @Override
            public void onDataReceived(RegPayCardResultModel result) {
                loadingView.hideLoading();
                // The result is ignored if the page was hidden meanwhile; the loading view is
                // hidden either way.
                if (null != result && userVisible) {
                    if (ResponseUtils.isSuccess(result.getStatus())) {
                        openCodeActivity();
                    } else if (result.getStatus() == 510) {
                        ToastUtils2.showMessage(result.getData().getErrMsg());
                    }
                }
            }
        });
        request.build().start();
    }

    @Override
    protected void onInflated(View contentView, Bundle data) {
        bindViews();
    }

    /**
     * Binds the header entries to this fragment's onClick, hides the city text and paints the
     * header with the theme's title colour. It then fetches red-envelope info at once if already
     * logged in, and registers the login listener so later logins and logouts are handled.
     */
    private void bindViews() {
        cityText = (TextView) mContentView.findViewById(R.id.tv_city);
        cardContainer = (ViewGroup) mContentView.findViewById(R.id.my_galvalio_card_container);
        cityText.setVisibility(View.GONE);
        headView = (MyGalvalioCardHeadView) mContentView.findViewById(R.id.my_galvalio_head_view);
        headView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));

        scanCodeText = headView.getScanCode();
        scanCodeText.setOnClickListener(this);
        bankCardText = headView.getBankCard();
        bankCardText.setOnClickListener(this);
        galvalioChangeText = headView.getGalvalioChange();
        galvalioChangeText.setOnClickListener(this);
        galvalioChangeDetailText = headView.getGalvalioChangeDetail();
        galvalioChangeDetailText.setOnClickListener(this);
        randomReducText = headView.getRandomReduc();
        loadingView = (GalvalioLoadingView) mContentView.findViewById(R.id.galvalio_load_view);
        if (GalvalioAccountManager.getInstance().isLogin()) {
            requestRedEnvelopInfo(null, false);
        }
        GalvalioAccountManager.getInstance().addLoginListeners(loginListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_galvalio_card;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        // Each branch records its own statistics event before opening its screen.
        if (id == R.id.tv_galvalio_change) {
            StatManager.trackEvent("ffan_card_lhk");
            ActivityLauncher.getInstance().launch(getActivity(), PocketMoneyActivity.createIntent(getActivity()));
        } else if (id == R.id.tv_galvalio_change_detail) {
            StatManager.trackEvent("ffan_card_zd");
            // 零钱包交易记录
            MyBankCardTradeRecordActivity.start(getActivity());
        } else if (id == R.id.tv_payment_code) {
            StatManager.trackEvent("ffan_card_fkm");
            // The payment-code entry hands off to FFPreCheckLoadingUI with a new
            // PaymentCodeManager, not to this fragment's startPaymentCode.
            FFPreCheckLoadingUI.launch(getActivity(), new PaymentCodeManager());
        } else if (id == R.id.tv_bank_card) {
            StatManager.trackEvent("ffan_card_yhk");
            CardManagerActivity.start(getContext());
        }
    }

    /**
     * The three codes are passed through to whichever screen follows. A successful response with
     * null data leads to checkPayPasswordSet with setPwd and resetPwd. Non-null data opens the
     * password input with input. A failure shows the server message.
     */
    private void checkRealName(final int setPwd, final int resetPwd, final int input) {

        loadingView.showLoading();
        loadingView.setCancelable(false);
        RealNameInfoRequest realNameRequest = new RealNameInfoRequest();
        realNameRequest.setResponseListener(new ResponseListener<RealNameInfoResult>() {

            @Override
            public void onDataReceived(RealNameInfoResult result) {
                // If the fragment is detached, the loading view is left untouched and nothing
                // follows.
                if (isAdded()) {
                    loadingView.hideLoading();
                    if (null != result && userVisible) {
                        if (ResponseUtils.isSuccess(result.getStatus())) {
                            if (result.getData() == null) {
                                checkPayPasswordSet(setPwd, resetPwd);
                            } else {
                                requestPayPassword(input);
                            }
                        } else {
                            ToastUtils2.showMessage(result.getMessage());
                        }
                    }
                }
            }
        });
        realNameRequest.build().start();
    }

    /**
     * The request code decides which branch of onActivityResult handles the entered password.
     */
    public void requestPayPassword(int requestCode) {
        InputPayPasswordActivity.startForResult(this, getString(
                R.string.pay_input_pay_password_for_pay_title),
                getString(R.string.pay_input_pay_password_for_pay_tip),
                requestCode);
    }

    private void startPaymentCode() {
        // Only a known count of zero asks the user to add a card first; -1 goes straight to
        // requesting a code.
        if (bankCardCount != 0) {
            requestPaymentCode();
        } else {
            showAddBankCardDialog();
        }
    }

    private void requestPaymentCode() {
        loadingView.showLoading();
        // isPolling answers true while the fragment is detached; once attached it hides the
        // loading view and answers false.
        PayCodeManager.getInstance().requestPayCode(new ScanCodeListener() {
            @Override
            public boolean isPolling() {
                if (!isAdded()) {
                    return true;
                } else {
                    loadingView.hideLoading();
                    return false;
                }
            }
            
            @Override
            public void onResult(PayCodeResultModel result) {
                // The code is saved through PayCodeManager before CodeActivity opens.
                PayCodeManager.getInstance().savePayCode(result, null);
                openCodeActivity();
                
            }
            
            @Override
            public void onFailure(String errMsg) {
                // A failure opens password verification with code 1004, whose result goes to
                // registerBankCard.
                if (isAdded() && userVisible) {
                    InputPayPasswordActivity.startForResult(MyGalvalioCardFragment.this,
                            ResourceUtils.getString(R.string.verify_user_pwd), errMsg, 1004);
                }
            }
            
            @Override
            public void onStatus(String errMsg) {
                ToastUtils2.showMessage(errMsg);
            }
        });
    }

    private void openCodeActivity() {
        // 当fragment被添加时候进行
        if (!isAdded() || !userVisible) {
            return;
        }

        CodeActivity.start(getActivity(), !useBankCardFlow);// 需要取反
        // The receiver is created and registered only once. Each "ACTION_RED_ENVELOP_INFO_CHANGED"
        // broadcast refetches red-envelope info with loading shown and failures toasted. onDestroy
        // unregisters it.
        if (null == cardReceiver) {
            cardReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // 重新获取红包信息
                    requestRedEnvelopInfo(null, true);
                }
            };
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(cardReceiver,
                    new IntentFilter("ACTION_RED_ENVELOP_INFO_CHANGED"));
        }
    }
    private void showAddBankCardDialog() {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setTitle(ResourceUtils.getString(R.string.go_add_bank_card_for_start_pay_code_title))
            .setLeftButtonText(ResourceUtils.getString(R.string.cancel))
            .setRightButtonText(ResourceUtils.getString(R.string.go_add_bank_card)).setButtonListener(new DialogButtonListener() {
                @Override
                public void onButtonClick(View v) {
                    int id = v.getId();
                    // 左侧按钮取消跳转绑卡；右侧按钮从付款码按钮进入，跳转绑卡使用不同请求码区分
                    if (id != R.id.tv_left_common_dialog && id == R.id.tv_right_common_dialog) {
                        checkRealName(1013, 1015, 1018);
                    }
                    // Both buttons close the dialog, allowing state loss.
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    enum GalvalioCardRequestType {
        CODE, BANkCARD
    }

    /**
     * 检查用户是否设置支付密码
     */
    public void checkPayPasswordSet(final int setRequestCode, final int resetRequestCode) {
        loadingView.showLoading();
        loadingView.setCancelable(false);
        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        request.setResponseListener(new ResponseListener<CheckIsSetPasswordModel>() {

            @Override
            public void onDataReceived(CheckIsSetPasswordModel model) {
                loadingView.hideLoading();
                if (null != model && isAdded() && userVisible) {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        setPayPassword(setRequestCode);
                    } else if (2006 == model.getStatus()) {
                        resetPayPassword(resetRequestCode);
                    } else
                        ToastUtils2.showMessage(model.getMessage());
                }
            }
        });
        request.build().start();
    }

    private void resetPayPassword(int requestCode) {
        // The reset screen opens on its default selection and reports back with the given code.
        ResetPasswordActivity.startFromFragmentForResult(this, requestCode, ResetPasswordFragmentType.DEFAULT_SELECT);
    }

    /**
     * 添加银行卡
     */
    private void addBankCard(int requestCode) {
        // Card entry starts at the card-number input step.
        AddBankCardActivity.startForResult(this, FragmentItem.INPUT_BANK_CARD_NUM, requestCode);
    }

    /**
     * 设置支付密码
     */
    private void setPayPassword(int retquestCode) {
        SetPayPasswordActivity.startForResult(this, retquestCode);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The click subscription and receiver are released here, and the fields are cleared so
        // repeated teardown skips them.
        if (null != clickSubscription) {
            RxBus.get().unregister("onClickTag", clickSubscription);
            clickSubscription = null;
        }
        if (null != cardReceiver) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(cardReceiver);
            cardReceiver = null;
        }
    }


}
