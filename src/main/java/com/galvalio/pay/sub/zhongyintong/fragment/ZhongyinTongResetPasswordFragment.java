/*
 * Resets the virtual card trade password in several steps. The user types an ID number and enters
 * the new password twice through a secure keyboard dialog, each step re-checking whether confirm
 * may be enabled. Confirm opens InputPayPasswordActivity with request code 1023. A successful
 * result stores the returned hashed password and opens the SMS code dialog with the user's phone
 * number. The confirmed code triggers ResetTradePwdRequest with all collected values. On success
 * the back stack is popped in one of two ways chosen by mode.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.dalvonor.kqcipher.a_2;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.sub.zhongyintong.dialog.PayPasswordFlagSecureDialog;
import com.galvalio.pay.sub.zhongyintong.request.ResetTradePwdRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

public class ZhongyinTongResetPasswordFragment extends FFBaseAsyncFragment {
    CommonTextItemView newPwdView;
    CommonTextItemView renewPwdView;
    private CommonTextItemView cardIdView;
    private TextView confirmButton;
    /**
     * Hold the raw keyboard output until the reset request is built; only the secure keyboard
     * callbacks set them.
     */
    String newPwd;
    String renewPwd;
    /**
     * Updated on every edit of the ID field and sent untrimmed, so spaces count toward the 15 or
     * 18 length check.
     */
    private String cardId;
    /**
     * Filled from the "extra_md5_password" extra of the payment password screen and sent as the
     * request's pin.
     */
    private String md5Password;

    /**
     * One dialog instance lives as long as the fragment; each showSmsVerify call replaces its card
     * number and listener before showing it again.
     */
    private ZhongyinTongRechargeVerifySmsCodeDialog smsDialog = new ZhongyinTongRechargeVerifySmsCodeDialog();
    /**
     * Stays 0 unless setMode is called, which picks the tagged back-stack pop after a successful
     * reset.
     */
    private int mode;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.zyt_reset_trade_pwd));
        initViews();
        bindListeners();
    }

    private void initViews() {
        newPwdView = (CommonTextItemView) mContentView.findViewById(R.id.new_trade_pwd);
        renewPwdView = (CommonTextItemView) mContentView.findViewById(R.id.renew_trade_pwd);
        cardIdView = (CommonTextItemView) mContentView.findViewById(R.id.card_id);
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);

        newPwdView.bind(getString(R.string.zyt_input_zyt_trade_new_password), getString(R.string.zyt_please_input_virtual_card_trade_password), "", false, false);
        renewPwdView.bind(getString(R.string.zyt_trade_renew_password), getString(R.string.zyt_please_input_virtual_card_trade_password), "", false, false);
        cardIdView.bind(getString(R.string.zyt_input_card_id), "", "", false, true);
        cardIdView.getmInput().setHint(getString(R.string.zyt_please_input_id));
        newPwdView.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
        renewPwdView.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
    }

    private void bindListeners() {
        cardIdView.getmInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 18 characters followed by a space give length 19, so confirm stays
                // disabled.
                cardId = s.toString();
                updateConfirmEnabled();
            }

        });
        newPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSafeKeyboard(new PasswordInputListener() {
                    @Override
                    public void onPasswordInput(String pwd) {
                        newPwd = pwd;
                        // The label shows only a fixed mask; the entered value stays in newPwd.
                        newPwdView.getLabelScript().setText("• • • • • •");
                        newPwdView.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.c7));
                        updateConfirmEnabled();
                    }

                });
            }
        });
        renewPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSafeKeyboard(new PasswordInputListener() {
                    @Override
                    public void onPasswordInput(String pwd) {
                        renewPwd = pwd;
                        renewPwdView.getLabelScript().setText("• • • • • •");
                        renewPwdView.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.c7));
                        updateConfirmEnabled();
                    }
                });
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends nothing by itself; it first asks for the payment password, and
                // onActivityResult matches the same 1023 code to continue.
                InputPayPasswordActivity.start(ZhongyinTongResetPasswordFragment.this,
                        ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_title),
                        ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_tip),
                        1023);

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_reset_pwd;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled result, or a detached fragment are ignored, and
        // md5Password keeps its previous value.
        if (isAdded() && 1023 == requestCode && resultCode == Activity.RESULT_OK) {
            md5Password = data.getStringExtra("extra_md5_password");
            showSmsVerify();
        }
    }

    private void showSmsVerify() {
        // The user's phone number goes in as the card number, so the dialog's tip shows the
        // phone's last four characters.
        smsDialog.setCardNumber(WandaAccountManager.getInstance().getUserPhone());
        smsDialog.setSmsCodeListener(new ZhongyinTongRechargeVerifySmsCodeDialog.OnSmsCodeConfirmListener() {
            @Override
            public void onCodeConfirmed(String smsCode) {
                // Shown before the request is sent; the callback dismisses it only while the
                // fragment is still added.
                showLoadingView();
                // The fields are read at the moment the code is confirmed, so the latest ID and
                // passwords are the ones sent.
                RpcRequest<StatusModel> request = new ResetTradePwdRequest()
                        .setNewPass(newPwd)
                        .setNewPassRe(renewPwd)
                        .setIdCode(cardId)
                        .setPin(md5Password)
                        .setVerifyCode(smsCode)
                        .setDataCallback(new DataCallback<StatusModel>() {
                            @Override
                            public void onDataCallback(StatusModel data) {
                                if (isAdded()) {
                                    dismissLoadingView();
                                    if (data != null) {
                                        if (ResponseUtils.isSuccess(data.getStatus())) {
                                            ToastUtils2.show(getString(R.string.zyt_reset_trade_pwd_success));
                                            // mode 0 returns to the entry tagged "modify_pwd_tag", otherwise just one step back
                                            if(mode == 0){
                                                getActivity().getSupportFragmentManager().popBackStackImmediate("modify_pwd_tag", 0);
                                            }else{
                                                getActivity().getSupportFragmentManager().popBackStack();
                                            }

                                        } else {
                                            ToastUtils2.show(data.getMessage());
                                        }
                                    }
                                }
                            }
                        }).build();

                // The request is built into a local variable rather than sent within the chain so
                // the retry policy can be attached between build and send.
                request.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0f));
                request.send();
            }
        });
        smsDialog.showD(getFragmentManager());
    }

    /**
     * Builds a new keyboard dialog on every tap; its a(String) override forwards the entered
     * password to the listener, and the no-argument a() does nothing.
     */
    private void showSafeKeyboard(final PasswordInputListener listener) {

        PayPasswordFlagSecureDialog mPayPasswordDialog = new PayPasswordFlagSecureDialog();
        mPayPasswordDialog.setKeyboardListener(new a_2() {
            @Override
            public void a(String password) {
                if (listener != null) {
                    listener.onPasswordInput(password);
                }
            }

            @Override
            public void a() {

            }
        });
        mPayPasswordDialog.setTitle(getResources().getString(R.string.zyt_safe_keyboard_title));
        mPayPasswordDialog.setLogo(getResources().getDrawable(R.drawable.keyboard_logo_galvalio));
        mPayPasswordDialog.setSubTitle(getResources().getString(R.string.zyt_safe_keyboard_sub_titile));
        mPayPasswordDialog.show(getFragmentManager(), "mPayPasswordDialog");
        // Called after show, on the dialog that is already displayed.
        mPayPasswordDialog.setKeyboardCancelable(false);
    }

    @Override
    protected void onStartLoading() {

    }

    // enabled once the ID number has 15 or 18 characters and both passwords were entered
    final void updateConfirmEnabled() {
        if (!TextUtils.isEmpty(cardId) && (cardId.length() == 15 || cardId.length() == 18) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(renewPwd)) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    interface PasswordInputListener {
        void onPasswordInput(String password);
    }


    /**
     * Must be set before a reset succeeds: 0 pops back to the "modify_pwd_tag" entry, any other
     * value pops a single entry.
     */
    public void setMode(int mode){
        this.mode = mode;
    }
}
