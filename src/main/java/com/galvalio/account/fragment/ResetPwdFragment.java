/*
 * Runs the set-new-password step. The phone number and SMS code come from the fragment arguments
 * "phone_number" and "sms_code". Two watchers keep the OK button enabled only while both password
 * fields hold at least 8 characters. A click first validates the match, the strength, and whether
 * the password contains the phone number. It then sends a reset request with the password, code
 * and phone. Success shows a toast, notifies LoginSessionManager and finishes the activity;
 * failure shows the server message in the card's error line.
 */
package com.galvalio.account.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.account.R;
import com.galvalio.account.LoginSessionManager;
import com.galvalio.account.h.ResetPwdRequest;
import com.galvalio.account.security.PasswordEncryptor;
import com.galvalio.account.security.PasswordStrengthChecker;
import com.galvalio.account.view.LoginHeaderCard;
import com.galvalio.account.view.LoginResetPwdCard;
import com.galvalio.account.view.LoginTitleView;
import com.galvalio.account.view.NestedRefreshableScrollView;
import com.galvalio.account.view.NestedScrollView;
import com.galvalio.account.view.ResetPwdInputView;
import com.galvalio.account.view.StrengthView;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventCenter;
import com.galvalio.basecore.util.ViewUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;

/**
 * 重置密码
 */
public class ResetPwdFragment extends AsyncLoadFragment {

    /**
     * Assigned by initViews during onInflated; every listener below assumes they are non-null.
     */
    private LoginResetPwdCard resetPwdCard;
    private LoginHeaderCard headerCard;
    private LoginTitleView titleView;

    private NestedRefreshableScrollView scrollView;

    /**
     * 提交密码重设
     */
    private void submitResetPwd() {
        // The loading view is dismissed first in the callback, before any early return, so it
        // never stays on screen after a response.
        showLoadingView();
        ResetPwdRequest request = new ResetPwdRequest();
        request.setNewPwd(PasswordEncryptor.decrypt(resetPwdCard.getInputPwd().getInput()))
                .setVerifyCode(getSmsCode())
                .setUserName(getPhoneNumber()).withCallback(new DataCallback<BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel model) {
                dismissLoadingView();
                // A null model or a detached fragment ends silently, with no error text shown.
                if (model == null || getActivity() == null) {
                    return;
                }

                if (ResponseUtils.isSuccess(model.getStatus())) {
                    //成功
                    ToastUtils2.show(R.string.find_change_password_success);
                    // The session manager is notified before the activity finishes.
                    LoginSessionManager.getInstance().onPasswordReset();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    showError(model.getMessage());
                }
            }
        });

        request.build().execute();
    }

    /**
     * 校验密码输入。两次输入是否一致、强度、密码是否包含手机号
     *
     * @return true密码输入合法， false不合法
     */
    private boolean validatePasswords() {

        String pwd1 = resetPwdCard.getInputPwd().getInput();
        String pwd2 = resetPwdCard.getInputPwdAgain().getInput();

        //两次输出不一致
        if (!TextUtils.equals(pwd1, pwd2)) {
            showError(ResourceUtils.getString(R.string.register_two_password_unmatch));
            resetPwdCard.getPwdAgainDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            return false;
        }
        //密码太弱
        if (StrengthView.LEVEL_WEAK == PasswordStrengthChecker.checkPasswordStrength(pwd1)) {
            showError(ResourceUtils.getString(R.string.input_digital_char));
            resetPwdCard.getPwdDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            return false;
        }

        //密码包含手机号
        if (pwd1.contains(getPhoneNumber())) {
            showError(ResourceUtils.getString(R.string.pwd_not_contain_phone));
            resetPwdCard.getPwdDivider().setBackgroundColor(getResources().getColor(R.color.light_red));
            return false;
        }

        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_reset_pwd_fragment;
    }

    @Override
    protected void onStartLoading() {
        //do nothing.
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        // initViews must run first because the two setup methods use the fields it assigns.
        initViews();
        setupViews();
        setupTitleBar();
    }

    private void initViews() {
        scrollView = (NestedRefreshableScrollView) mContentView.findViewById(R.id.login_scrollview);
        titleView = (LoginTitleView) mContentView.findViewById(R.id.login_title_view);
        headerCard = (LoginHeaderCard) mContentView.findViewById(R.id.login_header_card);
        resetPwdCard = (LoginResetPwdCard) mContentView.findViewById(R.id.layout_reset_pwd_card);
    }

    private void setupViews() {
        scrollView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        scrollView.setBackgroundColor(Color.rgb(243, 243, 243));
        headerCard.getQuickLoginView().getTitle().setText(R.string.set_new_pwd);
        headerCard.getQuickLoginView().getAction().setVisibility(View.GONE);
        //新密码
        resetPwdCard.getInputPwd().setPwdIconBackground(R.drawable.locker);
        resetPwdCard.getInputPwd().setHint(ResourceUtils.getString(R.string.input_new_pwd));
        //再次输入新密码
        resetPwdCard.getInputPwdAgain().setPwdIconBackground(R.drawable.locker);
        resetPwdCard.getInputPwdAgain().setHint(ResourceUtils.getString(R.string.input_new_pwd_again));

        // Each field gets its own watcher, but both watchers look at the two fields, so the button
        // reflects whichever field was edited last together with the other field's current length.
        resetPwdCard.getInputPwd().setOnTextChangedListener(pwdTextWatcher);
        resetPwdCard.getInputPwdAgain().setOnTextChangedListener(pwdAgainTextWatcher);
        resetPwdCard.getOkBtn().setOnClickListener(okClickListener);
    }

    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Clears any earlier message so that only the result of this validation is shown.
            clearError();
            if (validatePasswords()) {
                submitResetPwd();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private void setupTitleBar() {
        titleView.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //nested scroll view 回调处理title bar的显示和隐藏
        NestedScrollView scrollView = (NestedScrollView) this.scrollView.getRefreshableView();
        scrollView.setScrollListener(new NestedScrollView.ScrollListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Same fade as the register screen: scrollY 30 gives alpha 0.5 and a background
                // alpha of 127, and 60 or more makes the bar fully opaque and shows the title
                // instead of the logo.
                if (scrollY < 60f) {
                    float alpha = (float) scrollY / 60f;
                    alpha = alpha > 0 ? alpha:0;
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha((int) (255 * (alpha)));
                    titleView.setTitleAlpha(alpha);
                    headerCard.getQuickLoginView().getLogo().setVisibility(View.VISIBLE);
                    titleView.getTitle().setVisibility(View.INVISIBLE);
                } else {
                    titleView.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
                    titleView.setBackgroundAlpha(255);
                    titleView.setTitleAlpha(1f);
                    headerCard.getQuickLoginView().getLogo().setVisibility(View.INVISIBLE);
                    titleView.getTitle().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStart() {
                EventCenter.getInstance().post("bottom_bar_tag", true);
            }

            @Override
            public void onScrollEnd() {
                EventCenter.getInstance().post("bottom_bar_tag", false);
            }
        });
    }

    private ResetPwdInputView.PasswordChangeListener pwdTextWatcher = new ResetPwdInputView.PasswordChangeListener() {
        @Override
        public void onInputChanged(Editable s) {
            clearError();
            // Only the first field drives the strength indicator.
            resetPwdCard.getInputPwd().setPasswordStrength(s.toString());
            //修改分割线颜色
            resetPwdCard.getPwdDivider().setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));
            // The button state depends on lengths alone; for example, 8 characters in both fields
            // enable it even if the texts differ, which the click-time validation then rejects.
            if (TextUtils.isEmpty(s) || s.length() < 8) {
                disableOkButton();
            } else {
                String pwdAgain2 = resetPwdCard.getInputPwdAgain().getInput();
                if (TextUtils.isEmpty(pwdAgain2) || pwdAgain2.length() < 8) {
                    disableOkButton();
                } else {
                    enableOkButton();
                }
            }
        }
    };

    /**
     * Mirrors pwdTextWatcher for the second field, but it does not update the strength indicator.
     */
    private ResetPwdInputView.PasswordChangeListener pwdAgainTextWatcher = new ResetPwdInputView.PasswordChangeListener() {
        @Override
        public void onInputChanged(Editable s) {
            clearError();
            //修改分割线颜色
            resetPwdCard.getPwdAgainDivider()
                    .setBackgroundColor(getResources().getColor(R.color.pay_hightransparent));
            if (TextUtils.isEmpty(s) || s.length() < 8) {
                disableOkButton();
            } else {
                String pwdAgain = resetPwdCard.getInputPwd().getInput();
                if (TextUtils.isEmpty(pwdAgain) || pwdAgain.length() < 8) {
                    disableOkButton();
                } else {
                    enableOkButton();
                }
            }
        }
    };

    /**
     * Sets the text colour, background and enabled flag together so the button's look always
     * matches whether it can be pressed.
     */
    private void enableOkButton() {
        resetPwdCard.getOkBtn().setTextColor(getResources().getColor(R.color.c7));
        ViewUtils.setBackground(resetPwdCard.getOkBtn(), getResources().getDrawable(R.drawable.shape_btn_enable));
        resetPwdCard.getOkBtn().setEnabled(true);
    }

    private void disableOkButton() {
        resetPwdCard.getOkBtn().setTextColor(getResources().getColor(R.color.c4));
        ViewUtils.setBackground(resetPwdCard.getOkBtn(), getResources().getDrawable(R.drawable.shape_btn_disable));
        resetPwdCard.getOkBtn().setEnabled(false);
    }

    /**
     * A null or empty message is ignored and leaves the previous text in place.
     */
    private void showError(String err) {
        if (!TextUtils.isEmpty(err) && resetPwdCard.getErrorMsg() != null) {
            resetPwdCard.getErrorMsg().setText(err);
            resetPwdCard.getErrorMsg().setVisibility(View.VISIBLE);
        }
    }

    private void clearError() {
        if (resetPwdCard.getErrorMsg() != null) {
            // INVISIBLE keeps the error line's space reserved, so the layout does not shift.
            resetPwdCard.getErrorMsg().setText("");
            resetPwdCard.getErrorMsg().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns null when there are no arguments or no "phone_number" entry.
     */
    private String getPhoneNumber() {
        String phone = null;
        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString("phone_number");
        }

        return phone;
    }

    /**
     * Returns null when there are no arguments or no "sms_code" entry; the value is passed to the
     * request as given.
     */
    private String getSmsCode() {
        String smsCode = null;
        Bundle args = getArguments();
        if (args != null) {
            smsCode = args.getString("sms_code");
        }

        return smsCode;
    }
}
