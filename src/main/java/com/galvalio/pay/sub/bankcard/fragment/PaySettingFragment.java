/*
 * Builds the payment settings screen. All five entries stay hidden until a password-status request
 * decides between showing only the set-password entry or the four password-dependent ones. At the
 * same time, a pay-scope request stores the list that is later handed to the limit-amount screen.
 * The small-amount no-password entry asks for password verification the first time. After that,
 * passwordSet lets it go straight to the limit-amount screen for as long as this fragment instance
 * lives. Screens started for a result report back through onActivityResult, which reloads the
 * matching data by request code.
 */
package com.galvalio.pay.sub.bankcard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.widget.CommonItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.MyBankCardChangePayPasswordActivity;
import com.galvalio.pay.activity.MyBankCardLimitAmountActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.model.PayScopeVosListModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.main.request.PayScopeRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import org.aspectj.lang.JoinPoint;

// 支付设置界面
@NBSInstrumented
public class PaySettingFragment extends FFBaseAsyncFragment implements View.OnClickListener{

    private CommonItemView payPwdSettingView;
    private CommonItemView smallMoneyNoPwdPayView;
    private CommonItemView changePayPwdView;
    private CommonItemView findPayPwdView;
    // payment sequence setting
    private CommonItemView paySequenceSetView;

    /**
     * Becomes true after a password is set or verified, and nothing resets it. While it is true,
     * the small-amount entry skips the verification screen.
     */
    private boolean passwordSet = false;
    /**
     * Null until a pay-scope load succeeds. openLimitAmount passes whatever value is current,
     * including null.
     */
    private PayScopeVosListModel payScopeVos;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }

    @Override
    protected void onStartLoading() {
        // Both requests are sent at once and each shows the loading view. Entry visibility depends
        // only on the first request.
        loadPasswordStatus();
        loadPayScope();
    }

    private void loadPasswordStatus() {
        showLoadingView();
        setLoadingViewCancelable(false);

        CheckIsSetPasswordRequest checkIsSetPasswordRequest = new CheckIsSetPasswordRequest();
        checkIsSetPasswordRequest.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(final CheckIsSetPasswordModel model) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (model != null) {
                        // A success status here shows only the set-password entry and hides the
                        // other four. Status 2006 reverses this.
                        if (ResponseUtils.isSuccess(model.getStatus())) {
                            payPwdSettingView.setVisibility(View.VISIBLE);
                            changePayPwdView.setVisibility(View.GONE);
                            findPayPwdView.setVisibility(View.GONE);
                            smallMoneyNoPwdPayView.setVisibility(View.GONE);
                            paySequenceSetView.setVisibility(View.GONE);
                        } else if (2006 == model.getStatus()) {
                            // a pay password already exists
                            changePayPwdView.setVisibility(View.VISIBLE);
                            findPayPwdView.setVisibility(View.VISIBLE);
                            smallMoneyNoPwdPayView.setVisibility(View.VISIBLE);
                            paySequenceSetView.setVisibility(View.VISIBLE);
                            payPwdSettingView.setVisibility(View.GONE);
                        } else {
                            ToastUtils2.showToast(model.getMessage());
                        }
                    }
                }
            }
        });
        checkIsSetPasswordRequest.build().execute();
    }

    private void loadPayScope() {
        // Unlike loadPasswordStatus, this does not make the loading view non-cancelable.
        showLoadingView();

        PayScopeRequest payScopeRequest = new PayScopeRequest();
        payScopeRequest.setDataCallback(new DataCallback<PayScopeVosListModel>() {
            @Override
            public void onDataCallback(final PayScopeVosListModel model) {
                if (isAdded()) {
                    dismissLoadingView();
                    if (model != null) {
                        // Only a success status replaces the stored list. On failure the previous
                        // value, possibly null, is kept.
                        if (ResponseUtils.isSuccess(model.getStatus())) {
                            setPayScopeVos(model);
                        } else {
                            ToastUtils2.showToast(model.getMessage());
                        }
                    }
                }
            }
        });
        payScopeRequest.build().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1010 is the limit-amount screen's code. A successful result reloads the pay scope so the
        // next opening receives fresh data.
        if (requestCode == SET_PAY_PASSWORD_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                loadPayScope();
            }
        } else if (requestCode == 1009) {
            if (resultCode == Activity.RESULT_OK) {
                passwordSet = true;
                loadPasswordStatus();
            }
        } else if (requestCode == INPUT_PAY_PASSWORD_CHECK_REQUEST) {
            // 交易密码验证页面
            if (resultCode == Activity.RESULT_OK) {
                passwordSet = true;
                openLimitAmount();
            }
        }
    }

    private void bindViews() {
        payPwdSettingView = (CommonItemView)findContentView(R.id.pay_pwd_setting_view);
        payPwdSettingView.setOnClickListener(this);

        changePayPwdView = (CommonItemView)findContentView(R.id.change_pay_pwd_view);
        changePayPwdView.setOnClickListener(this);
        findPayPwdView = (CommonItemView)findContentView(R.id.find_pay_pwd_view);
        findPayPwdView.setOnClickListener(this);

        smallMoneyNoPwdPayView = (CommonItemView)findContentView(R.id.small_money_no_pwd_pay_view);
        smallMoneyNoPwdPayView.setOnClickListener(this);

        paySequenceSetView = (CommonItemView)findContentView(R.id.pay_sequence_set_view);
        // The sequence entry has its own listener, so onClick has no branch for it.
        paySequenceSetView.setOnClickListener(paySequenceClickListener);

        // Hiding everything here stops the wrong set of entries from flashing before the status
        // reply arrives.
        payPwdSettingView.setVisibility(View.GONE);
        changePayPwdView.setVisibility(View.GONE);
        findPayPwdView.setVisibility(View.GONE);
        smallMoneyNoPwdPayView.setVisibility(View.GONE);
        paySequenceSetView.setVisibility(View.GONE);

    }

    private View findContentView(int resId) {
        return mContentView.findViewById(resId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pay_setting;
    }

    /**
     * Runs the click handling for the click closure.
     */
    static final void dispatchClick(PaySettingFragment fragment, View view, JoinPoint joinPoint) {
        // Hands the view straight to onClick, so clicks routed through here follow the same
        // branches as direct clicks.
        fragment.onClick(view);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pay_pwd_setting_view) {
            StatService.onEvent("fft_jinrongshezhi_zhifushezhi_shezhimima");
            SetPayPasswordActivity.launchForResult(this, 1009);

        } else if (view.getId() == R.id.small_money_no_pwd_pay_view) {
            StatService.onEvent("fft_jinrongshezhi_zhifushezhi_miannishezhi");
            // Example: on the first tap passwordSet is false, so the verification screen opens
            // with code 1004. Once it returns OK, the limit-amount screen opens, and later taps go
            // there directly.
            if (passwordSet) {
                openLimitAmount();
            } else {
                openInputPayPassword();
            }

        } else if (view.getId() == R.id.change_pay_pwd_view) {
            StatService.onEvent("fft_jinrongshezhi_zhifushezhi_xiugaizhifumima");
            MyBankCardChangePayPasswordActivity.launch(getActivity());

        } else if (view.getId() == R.id.find_pay_pwd_view) {
            openForgotPassword();
            StatService.onEvent("fft_jinrongshezhi_zhifushezhi_wangjimima");

        }
    }

    /**
     * Codes used to tell the returning screens apart in onActivityResult. The set-password launch
     * uses the literal 1009 instead.
     */
    private final static int SET_PAY_PASSWORD_REQUEST = 1010;
    private final static int INPUT_PAY_PASSWORD_CHECK_REQUEST = 1004;

    private void openInputPayPassword () {
        InputPayPasswordActivity.launchForResult(this, com.mirero.base.utils.ResourceUtils.getString(R.string.pay_input_pay_password_for_add_bank_card_title), com.mirero.base.utils.ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_tip), INPUT_PAY_PASSWORD_CHECK_REQUEST);
    }

    private void openForgotPassword() {
        PayServiceImpl.getInstance().openFindPayPassword(getContext());
    }

    private void openLimitAmount() {
        // Hands the limit-amount screen the stored scope list under code 1010.
        MyBankCardLimitAmountActivity.launchForResult(this, SET_PAY_PASSWORD_REQUEST, payScopeVos);
    }

    public void setPayScopeVos(PayScopeVosListModel payScopeVos) {
        this.payScopeVos = payScopeVos;
    }

    // 支付顺序入口点击事件
    private View.OnClickListener paySequenceClickListener = new PaySettingFragment$3(this);
}
