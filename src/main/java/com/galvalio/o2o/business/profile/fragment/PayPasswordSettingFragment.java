/*
 * Sets a payment password for the first time, or resets it, through an entry panel followed by a
 * confirmation panel. The entry controller hands a valid password to a confirm controller. A match
 * submits it, and a mismatch returns to entry. An SMS verification code read from the fragment
 * arguments picks the request: without one the first-time request is sent, and with one the reset
 * request carries the code. Success on either path closes the hosting activity after 300 ms.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.activity.PayPasswordManageActivity;
import com.galvalio.o2o.business.profile.edit.ProfileUtils;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingAgainController;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingAgainController.PasswordSettingCallback;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingInitController;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingInitController.PasswordInputListener;
import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingAgainView;
import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingInitView;
import com.galvalio.o2o.business.profile.request.PayPasswordSetRequest;
import com.galvalio.o2o.business.setting.request.PayPasswordRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 设置/重置支付密码
 */
public class PayPasswordSettingFragment extends AsyncLoadFragment {

    private PassWordSettingInitView initView;
    private PassWordSettingAgainView againView;
    /**
     * Verification code from the fragment arguments. Whether it is present chooses a reset over
     * first-time setting.
     */
    private String smsVerifyCode;

    /**
     * Binds the entry panel, which relies on initView having been found in onInflated. Only a
     * valid password moves on: the panels are swapped by visibility, and the confirm step receives
     * the password to match.
     */
    @Override
    protected void onStartLoading() {
        // 输入密码校验
        PassWordSettingInitController initController = new PassWordSettingInitController();
        initController.setListener(new PasswordInputListener() {

            @Override
            public void onInput(String pwd, boolean valid) {
                if (valid) {
                    initView.setVisibility(View.GONE);
                    againView.setVisibility(View.VISIBLE);
                    confirmPassword(pwd);
                }
            }
        });
        initController.bindView(initView, null);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Missing arguments and a missing key both leave smsVerifyCode null, which means
        // first-time setting.
        Bundle bundle = getArguments();
        if (bundle != null) {
            smsVerifyCode = bundle.getString("sms_verify_code", null);
        }
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_setting_password;
    }

    /**
     * No visibility is set here, so the layout decides which panel is shown first.
     */
    private void initViews() {
        initView = (PassWordSettingInitView) mContentView.findViewById(R.id.password_setting_init_controller);
        againView = (PassWordSettingAgainView) mContentView.findViewById(R.id.password_setting_again_controller);
    }

    /**
     * 验证密码一致性
     * @param pwd
     */
    private void confirmPassword(final String pwd) {
        // A fresh confirm controller is bound each time a valid password is entered, and it holds
        // that password for the comparison.
        PassWordSettingAgainController c = new PassWordSettingAgainController();
        c.setPassword(pwd);
        c.setCallback(new PasswordSettingCallback() {
            @Override
            public void onMatch() {
                // 一致，则请求提交
                ProfileUtils.hideKeyboard(getActivity(),
                        againView.getViewPassWordInput().getEditText());
                // Example: opened with arguments holding a code, the page sends the reset request
                // with that code. Opened without one, it sends the first-time request carrying
                // only the password.
                if (smsVerifyCode == null) {
                    // 第一次设置密码
                    requestSetPassword(pwd);
                } else {
                    // 重置密码
                    requestResetPassword(pwd);
                }
            }

            @Override
            public void onMismatch() {
                // 不一致，重新输入新密码
                againView.setVisibility(View.GONE);
                // The entry controller bound in onStartLoading stays active, so the next valid
                // input calls confirmPassword again.
                initView.setVisibility(View.VISIBLE);
                initView.clearInput();
            }
        });
        c.bindView(againView, null);
    }

    /**
     * 首次设置密码请求
     * @param pwd
     */
    private void requestSetPassword(final String pwd) {
        
        // The loading view stays up until the response arrives.
        showLoadingView();
        
        new PayPasswordRequest()
                .setPayPassword(pwd)
                .setCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel model) {
                        // A response that arrives after the fragment has left its activity is
                        // ignored, and the views are left untouched.
                        if (getActivity() == null
                                || getActivity().isFinishing() || !isAdded()) {
                            return;
                        }
                        
                        dismissLoadingView();
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                // On success the password management screen is started and this
                                // activity finishes 300 ms later. No toast is shown on this path.
                                PayPasswordManageActivity.start(getActivity());
                                ToastUtils2.runDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                }, 300);
                            } else {
                                // A failure shows the server's message. A null model only
                                // dismisses loading.
                                ToastUtils2.showToast(model.getMessage());
                            }
                        }
                    }
                })
                .build().start();
    }

    /**
     * 重置密码请求
     * @param pwd
     */
    private void requestResetPassword(final String pwd) {
        
        showLoadingView();
        
        // The reset request sends the new password together with the SMS code from the arguments.
        new PayPasswordSetRequest()
                .setPayPwd(pwd)
                .setVerifyCode(smsVerifyCode)
                .withDataCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel model) {
                        if (getActivity() == null
                                || getActivity().isFinishing() || !isAdded()) {
                            return;
                        }
                        dismissLoadingView();
                        if (model != null) {
                            if (ResponseUtils.isSuccess(model.getStatus())) {
                                // Success shows a toast and finishes 300 ms later, with a null
                                // check because the activity may be gone by then.
                                ToastUtils2.showToast(R.string.set_succeed);
                                ToastUtils2.runDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                }, 300);
                            } else {
                                ToastUtils2.showToast(model.getMessage());
                            }
                        }
                    }
                })
                .build()
                .start();
    }
}
