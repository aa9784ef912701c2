/*
 * Collects a new payment password twice through a keyboard dialog, asks for the current payment
 * password in a separate activity, and sends them together in one reset request. Each password row
 * opens the dialog. Its callback stores the input, masks the row's label and re-evaluates whether
 * confirm is enabled. Confirm launches the password activity for a result. On RESULT_OK,
 * onActivityResult stores the returned MD5 extra and submitPassword builds and sends the request.
 * The response handler hides the loading view and then either shows the server's message or
 * finishes the host activity with RESULT_OK.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

public class ZhongyinTongCheckPasswordFragment extends FFBaseAsyncFragment {

    /**
     * Lets onActivityResult tell the password activity's result apart from any other result
     * delivered to this fragment.
     */
    private static final int REQUEST_CODE_INPUT_PASSWORD_FOR_PAY = 1004;

    CommonTextItemView newPwdItem;

    CommonTextItemView renewPwdItem;

    private CommonTextItemView cardIdItem;

    private TextView confirmView;

    private String cardId;

    /**
     * Raw inputs from the keyboard dialog. They are sent as NewPass and NewPassRe in the reset
     * request.
     */
    String newPassword;
    String renewPassword;

    /**
     * Taken from the "extra_md5_password" result extra and sent as the request's pin.
     */
    private String md5Password;

    @Override
    protected void onInflated(View content, Bundle savedInstanceState) {

        setTitle(getString(R.string.zyt_set_pwd_title));
        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        ((TextView) mContentView.findViewById(R.id.set_new_trade_pwd_tips)).setText(R.string.
                zyt_check_pwd_tip);
        newPwdItem = ((CommonTextItemView)mContentView.findViewById(R.id.new_trade_pwd));
        renewPwdItem = ((CommonTextItemView)mContentView.findViewById(R.id.renew_trade_pwd));
        cardIdItem = ((CommonTextItemView)mContentView.findViewById(R.id.card_id));
        confirmView = (TextView) mContentView.findViewById(R.id.confirm);
        newPwdItem.bind(getString(R.string.zyt_pay_password_word),
                getString(R.string.zyt_pay_password_word_hint), "", false, false);
        renewPwdItem.bind(getString(R.string.zyt_pay_password_word_re),
                getString(R.string.zyt_pay_password_word_re_hint), "", false, false);
        cardIdItem.bind(getString(R.string.zyt_input_card_id),
                "", "", false, true);
        cardIdItem.getmInput().setHint(getString(R.string.zyt_please_input_id));
        // The ID-number row stays hidden, while cardId is still passed to the request as the ID
        // code.
        cardIdItem.setVisibility(View.GONE);

        // Labels use the description colour until a password is entered, then switch to c7.
        newPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color
                .zyt_main_desc_text));
        renewPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color
                .zyt_main_desc_text));
    }

    private void bindClickListeners() {
        newPwdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordKeyboard(new PasswordInputCallback() {
                    @Override
                    public void onInput(String input) {
                        newPassword = input;
                        // Shows the same fixed six-dot mask whatever the length of the input, so
                        // the label never reveals the password.
                        newPwdItem.getLabelScript().setText("• • • • • •");
                        newPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color
                                .c7));
                        // Runs after each entry so confirm reflects the current state of both
                        // fields.
                        updateConfirmEnabled();
                    }
                });
            }
        });

        renewPwdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordKeyboard(new PasswordInputCallback() {
                    @Override
                    public void onInput(String input) {
                        renewPassword = input;
                        renewPwdItem.getLabelScript().setText("• • • • • •");
                        renewPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color
                                .c7));

                        updateConfirmEnabled();
                    }
                });
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries go to the request exactly as entered. submitPassword runs only
                // after this activity returns RESULT_OK.
                InputPayPasswordActivity.launchForResult(ZhongyinTongCheckPasswordFragment.this, ResourceUtils.getString
                        (R.string.pay_input_pay_password_for_pay_title), ResourceUtils.getString(R.string
                        .pay_input_pay_password_for_pay_tip), REQUEST_CODE_INPUT_PASSWORD_FOR_PAY);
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

        // Cancelling or any other result code leaves the form unchanged. On RESULT_OK, data is
        // expected to be non-null.
        if (REQUEST_CODE_INPUT_PASSWORD_FOR_PAY == requestCode && resultCode == Activity.RESULT_OK) {
            md5Password = data.getStringExtra("extra_md5_password");
            submitPassword();
        }
    }

    private void submitPassword() {
        showLoadingView();
        ResetTradePwdRequest resetRequest = new ResetTradePwdRequest();
        // The builder chain sets every field before build, and the verify code is set explicitly
        // to null.
        resetRequest.setNewPass(newPassword).
                setNewPassRe(renewPassword).
                setIdCode(cardId).
                setPin(md5Password).
                setVerifyCode(null).
                setDataCallback(new DataCallback<StatusModel>() {
                    @Override
                    public void onDataCallback(StatusModel data) {
                        handleStatus(data);
                    }

                    public void handleStatus(StatusModel data) {


                        // The response can arrive after the fragment is detached. Returning here
                        // avoids touching views or a missing activity.
                        if (!isAdded()) {
                            return;
                        }

                        dismissLoadingView();

                        // A null response only removes the loading view and leaves the form as it
                        // is.
                        if (data != null) {
                            if (!ResponseUtils.isSuccess(data.getStatus())) {
                                ToastUtils2.showToast(data.getMessage());
                            } else {
                                // Reports success to whatever started the host activity before
                                // closing it.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }
                    }
                });
        RpcRequest<StatusModel> request = resetRequest.build();
        // Replaces the request's default retry policy before it is sent.
        request.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0F));
        request.send();
    }

    @Override
    protected void onStartLoading() {

    }

    /**
     * Each call creates a new dialog. A null callback means the entered input is dropped.
     */
    final void showPasswordKeyboard(final PasswordInputCallback callback) {
        PayPasswordFlagSecureDialog dialog = new PayPasswordFlagSecureDialog();
        dialog.setPasswordListener(new a_2() {
            @Override
            public void a(String input) {
                if (callback != null) {
                    callback.onInput(input);
                }
            }

            @Override
            public void a() {

            }
        });
        dialog.setKeyboardTitle(getResources().getString(R.string.zyt_safe_keyboard_title));
        dialog.setKeyboardLogo(getResources().getDrawable(R.drawable.keyboard_logo_galvalio));
        dialog.setKeyboardSubTitle(getResources().getString(R.string.zyt_safe_keyboard_sub_titile));
        // Cancel is disabled after the dialog is shown, so the user must finish entering on the
        // keyboard.
        dialog.show(getFragmentManager(), "PayPasswordDialog");
        dialog.setCancelEnabled(false);
    }

    /**
     * Confirm is enabled only when both entries are non-empty. For example, after only the first
     * row is filled, renewPassword is still null and confirm stays disabled.
     */
    final void updateConfirmEnabled() {
        if(TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(renewPassword))
        {
            confirmView.setEnabled(false);
        } else {
            confirmView.setEnabled(true);
        }

    }

    /**
     * Lets both password rows share showPasswordKeyboard while each stores its input in its own
     * field.
     */
    interface PasswordInputCallback {
        void onInput(String input);
    }
}
