/*
 * Screen for changing the trade password. onInflated finds the four rows and the confirm button
 * and attaches one listener to each. Tapping a password row opens a PayPasswordFlagSecureDialog
 * through showPasswordKeyboard. The matching input callback then writes oldPassword, newPassword
 * or renewPassword and calls updateConfirmButton. The confirm listener reads those three fields to
 * send the request, and the forgot-password link opens the reset screen.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.dialog.PayPasswordFlagSecureDialog;

/**
 * 支付密码管理-修改支付密码
 */
public class ZhongyinTongModifyPasswordFragment extends FFBaseAsyncFragment {
    private TextView forgetPwdView;
    CommonTextItemView oldPwdView;
    CommonTextItemView newPwdView;
    CommonTextItemView renewPwdView;
    private TextView confirmButton;

    /**
     * The three password fields are written only by the input callbacks and read by
     * ConfirmClickListener; each stays null until the user enters a value on its row.
     */
    String oldPassword;

    String newPassword;

    String renewPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_modify_pwd;
    }

    /**
     * This is left empty; the screen has no loading step here.
     */
    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.zyt_modify_trade_pwd));
        // initViews must run first, because bindListeners dereferences the view fields it fills.
        initViews();
        bindListeners();
    }

    private void initViews() {
        forgetPwdView = (TextView) mContentView.findViewById(R.id.set_forget_pwd);
        oldPwdView = (CommonTextItemView) mContentView.findViewById(R.id.old_trade_pwd);
        newPwdView = (CommonTextItemView) mContentView.findViewById(R.id.new_trade_pwd);
        renewPwdView = (CommonTextItemView) mContentView.findViewById(R.id.renew_trade_pwd);
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);

        oldPwdView.bind(getString(R.string.zyt_trade_old_password), getString(R.string.zyt_please_input_old_trade_password), "", false, false);
        // Only the old-password row hides its margin divider.
        oldPwdView.getmMarginDivider().setVisibility(View.GONE);
        newPwdView.bind(getString(R.string.zyt_trade_new_password), getString(R.string.zyt_please_input_new_trade_password), "", false, true);
        renewPwdView.bind(getString(R.string.zyt_trade_renew_password), getString(R.string.zyt_please_input_renew_trade_password), "", false, true);
        oldPwdView.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
        newPwdView.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
        renewPwdView.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
    }

    private void bindListeners() {
        forgetPwdView.setOnClickListener(new ResetPasswordClickListener(this));
        oldPwdView.setOnClickListener(new OldPasswordClickListener(this));
        newPwdView.setOnClickListener(new NewPasswordClickListener(this));
        renewPwdView.setOnClickListener(new RenewPasswordClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Each call creates a new dialog shown under the mPayPasswordDialog tag; the listener passed
     * in decides which password field receives the input.
     */
    final void showPasswordKeyboard(final PasswordInputListener listener) {
        PayPasswordFlagSecureDialog dialog = new PayPasswordFlagSecureDialog();
        dialog.a(new com.dalvonor.kqcipher.a_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(String pwd) {
                // With a null listener the entered value is dropped; the no-argument a() above
                // does nothing.
                if (null != listener) {
                    listener.onPasswordInput(pwd);
                }
            }
        });
        dialog.a(getResources().getString(R.string.zyt_safe_keyboard_title));
        dialog.a(getResources().getDrawable(R.drawable.keyboard_logo_galvalio));
        dialog.b(getResources().getString(R.string.zyt_safe_keyboard_sub_titile));
        dialog.show(getFragmentManager(), "mPayPasswordDialog");
        dialog.a(false);
    }

    interface PasswordInputListener {
        void onPasswordInput(String input);
    }

    final void updateConfirmButton() {
        // The button is enabled only when none of the three fields is null or empty; no branch
        // here disables it again.
        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(renewPassword)) {
            confirmButton.setEnabled(true);
        }
    }
}
