/*
 * Binds a mobile number to a third-party sign-in. The user enters a phone number, requests an SMS
 * code with AuthCodeRequestBuilder, ticks the protocol view, and confirms; confirming calls
 * GalvalioAccountManager.startVerify with the number, the code, and thirdOpenId and thirdSignId
 * from the fragment arguments. If the reply marks a new registration, a success dialog appears; an
 * existing account gets a toast and the screen closes; status 4008 brings up a dialog with the
 * choice of another number or logging in; anything else shows an error toast. In the registered
 * and existing-account cases the returned ids and tokens are copied into a WandaAccountModel for
 * notifyBindSuccess. The phone can be prefilled from the "phone_number" argument, and onDestroy
 * stops the countdown button.
 */
package com.galvalio.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.model.BindThirdRealDataModel;
import com.galvalio.account.model.BindThirdRemoteModel;
import com.galvalio.account.view.AuthCodeView;
import com.galvalio.account.view.MobileBindedDialog;
import com.galvalio.account.view.MobileVerifySuccessedDialog;
import com.galvalio.account.view.ProtocalCheckView;
import com.galvalio.account.view.UserNameView;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.toast.CustomToastView;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownButton;
import com.galvalio.basecore.commonUI.widget.countdown.CountDownEventHandler;
import com.galvalio.basecore.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.api.request.AuthCodeRequestBuilder;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class VerifyMobilePhoneFragment extends AsyncLoadFragment{

    private UserNameView userNameView;
    private AuthCodeView authCodeView;
    private ProtocalCheckView protocolCheckView;
    private Button confirmButton;
    /**
     * The dialogs are kept in fields so that their own action listeners can dismiss them.
     */
    private MobileVerifySuccessedDialog successDialog;
    private MobileBindedDialog bindedDialog;



    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_verify_mobile_phone;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews must run first, because setupViews uses the views it looks up.
        initViews();
        setupViews();
    }

    @Override
    protected void onStartLoading() {

    }

    private void initViews() {
        userNameView = (UserNameView) mContentView.findViewById(R.id.layout_mobile_phone);
        authCodeView = (AuthCodeView) mContentView.findViewById(R.id.layout_auth_code);
        protocolCheckView = (ProtocalCheckView) mContentView.findViewById(R.id.layout_protocal_checker);
        confirmButton = (Button) mContentView.findViewById(R.id.btn_confirm);
    }

    private void setupViews(){
        if (getArguments() != null) {
            userNameView.setUserName(getArguments().getString("phone_number"));
        }

        // The countdown button inside userNameView is also the send-code button, wired to
        // nextClickListener.
        userNameView.setCountDownText(getString(R.string.sms_resend));
        userNameView.setCountDownClickListener(nextClickListener);
        userNameView.setCountDownListener(new CountDownEventHandler(getActivity()));
        confirmButton.setOnClickListener(confirmClickListener);
    }

    /**
     * It validates the typed number and requests a code only if the number is well-formed; an
     * invalid number shows an error on the view instead.
     */
    View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            String mobileNumber = userNameView.getUserName();
            if (checkMobileNumber(mobileNumber)) {
                sendAuthCode(mobileNumber);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            if (checkAllInputs()) {
                bindThirdAccount(
                        userNameView.getUserName(),
                        authCodeView.getAuthCode());
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * The && chain short-circuits, so only the first failing check marks an error. For example, a
     * bad number hides the auth-code and protocol errors.
     */
    private boolean checkAllInputs() {
        return checkMobileNumber(userNameView.getUserName())
                && checkAuthCode(authCodeView.getAuthCode())
                && checkProtocol();
    }

    private void sendAuthCode(String mobileNumber) {
        showLoadingView();
        AuthCodeRequestBuilder request = new AuthCodeRequestBuilder();
        request.setMobile(mobileNumber)
                .setBypass("1")
                .setType(2)
                .withCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel data) {
                        dismissLoadingView();
                        // The loading view is always dismissed, but the result is ignored once the
                        // activity is gone or finishing, so no UI is touched on a dead screen.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (data == null) {
                                ToastUtils2.showToastRes(R.string.get_auth_code_failed);
                            } else if (ResponseUtils.isSuccess(String.valueOf(data.getStatus()))) {
                                userNameView.setCountDownStyle(60);
                            } else if ("1109".equals(String.valueOf(data.getStatus()))) {
                                ToastUtils2.showToastRes(R.string.register_fail_phone_re);
                            } else {
                                ToastUtils2.showToast(data.getMessage());
                            }
                        }
                    }
                });
        request.build().execute();
    }

    /**
     * An empty number and a malformed number get different errors, both shown on userNameView.
     * Only a non-empty number that StringUtils accepts returns true.
     */
    private boolean checkMobileNumber(String mobileNumber) {
        boolean result = false;
        if (TextUtils.isEmpty(mobileNumber)) {
            userNameView.setError(getString(R.string.mob_cannt_isnull));
        } else if (!StringUtils.isMobileNumber(mobileNumber)) {
            userNameView.setError(getString(R.string.login_mob_error));
        } else {
            result = true;
        }
        return result;
    }

    private boolean checkAuthCode(String authCode) {
        boolean result = true;
        // The code must be exactly 6 characters, so "12345" is rejected. Null is handled by
        // isEmpty before the length is read.
        if(TextUtils.isEmpty(authCode) || authCode.length() != 6){
            result = false;
            authCodeView.setAuthCodeError(getString(R.string.authcode_error));
        }
        return result;
    }

    private boolean checkProtocol() {
        boolean result = true;
        if(!protocolCheckView.isAgreed()){
            result = false;
            ToastUtils2.showToastRes(R.string.check_protocal);
        }
        return result;
    }

    /**
     * It dereferences getActivity without a check, so callers must make sure the fragment is
     * attached, as the caller in the bind callback does.
     */
    private void showSuccessDialog() {
        successDialog = MobileVerifySuccessedDialog.attachTo(
                (ViewGroup) getActivity().getWindow().getDecorView());
        successDialog.setMobile(userNameView.getUserName());
        successDialog.setOnDialogDismissListener(new MobileVerifySuccessedDialog.ActionListener() {
            @Override
            public void onLoginNow() {
                successDialog.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        successDialog.show();
    }

    /**
     * The dialog attaches to the activity's decor view and shows the entered number in its tip.
     * Like showSuccessDialog, it needs an attached activity.
     */
    private void showBindedDialog() {
        bindedDialog = MobileBindedDialog.attachTo(
                (ViewGroup) getActivity().getWindow().getDecorView());
        bindedDialog.setBindedTip(userNameView.getUserName());
        bindedDialog.setOnDialogDismissListener(new MobileBindedDialog.ActionListener() {
            @Override
            public void onBindOtherMobile() {
                // Clearing the number and the code lets the user start over with a different
                // phone.
                bindedDialog.dismiss();
                userNameView.setUserName("");
                authCodeView.clearAuthCode();
            }

            @Override
            public void onMobileLogin() {
                bindedDialog.dismiss();
                // It opens login prefilled with the bound number and closes this screen.
                LoginActivity.start(getActivity(), userNameView.getUserName(), null);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void showBindSuccessToast() {
        if (getActivity() != null) {
            CustomToastView toastView = CustomToastView.inflate(getActivity());
            toastView.setToastContent(R.drawable.icon_success,
                    getActivity().getString(R.string.lable_txt_bind_success),
                    getActivity().getString(R.string.lable_msg_direct_login));
            ToastUtils2.showCustomToast(toastView);
        }
    }

    private void bindThirdAccount(String mobile, String authCode) {
        // This requires non-null arguments that carry thirdOpenId and thirdSignId. The loading
        // view is shown right after the call is started.
        GalvalioAccountManager.getInstance().startVerify(
                mobile,
                authCode,
                getArguments().getString("thirdOpenId"),
                getArguments().getInt("thirdSignId"),
                null,
                new DataCallback<BindThirdRemoteModel>() {
                    @Override
                    public void onDataCallback(BindThirdRemoteModel data) {
                        dismissLoadingView();
                        // The top-level status must be a success with non-null inner data. The
                        // inner status then picks the branch.
                        if (data != null && ResponseUtils.isSuccess(data.getStatus())
                                && data.getData() != null) {
                            // Inner status 0 also needs non-null real data and all four ids and
                            // tokens non-empty. Both early returns skip the clearAuthCode call
                            // below.
                            if (data.getData().getStatus() == 0) {
                                BindThirdRealDataModel realDataModel = data.getData().getData();
                                if (realDataModel == null) {
                                    // Here the top-level message is preferred over the inner msg.
                                    // The later error branches use the reverse order.
                                    showErrorMessage(data.getMessage(), data.getData().getMsg());
                                    return;
                                }
                                if (WandaAccountManager.isEmptyString(realDataModel.getUid())
                                        || WandaAccountManager.isEmptyString(realDataModel.getLoginToken())
                                        || WandaAccountManager.isEmptyString(realDataModel.getPuid())
                                        || WandaAccountManager.isEmptyString(realDataModel.getPLoginToken())) {
                                    ToastUtils2.showToastRes(R.string.label_third_login_bind_failed);
                                    return;
                                }
                                // isregister 1 means a new registration, which shows the success
                                // dialog. 0 means an existing account, which shows a toast and
                                // finishes. Any other value shows an error.
                                int registerFlag = data.getData().getData().getIsregister();
                                if (registerFlag == 1) {
                                    // 注册成功
                                    if (getActivity() != null) {
                                        showSuccessDialog();
                                    }
                                    // The bind is reported even if the activity has detached, so
                                    // the account state updates regardless of the UI.
                                    notifyAccountBound(data);
                                } else if (registerFlag == 0) {
                                    showBindSuccessToast();
                                    notifyAccountBound(data);
                                    // 关闭页面
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                } else {
                                    showErrorMessage(data.getData().getMsg(), data.getMessage());
                                }
                            } else if (data.getData().getStatus() == 4008) {
                                if (getActivity() != null) {
                                    showBindedDialog();
                                }
                            } else {
                                showErrorMessage(data.getData().getMsg(), data.getMessage());
                            }
                            // The used code is cleared after every inner-status branch that
                            // reaches here, including the 4008 and error branches.
                            authCodeView.clearAuthCode();
                        } else if (data != null) {
                            // A top-level failure shows only the outer message, or the
                            // unknown-error text when that is empty.
                            showErrorMessage(data.getMessage(), null);
                        } else {
                            ToastUtils2.showToastRes(R.string.label_third_login_bind_failed);
                        }
                    }
                });
        showLoadingView();
    }

    /**
     * It shows the first non-empty text it finds. For example, ("", "x") shows "x", and ("", null)
     * falls back to the unknown-error resource.
     */
    private void showErrorMessage(String message, String fallbackMessage) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showToast(message);
        } else if (!TextUtils.isEmpty(fallbackMessage)) {
            ToastUtils2.showToast(fallbackMessage);
        } else {
            ToastUtils2.showToastRes(R.string.label_third_login_unknown_error);
        }
    }

    /**
     * The returned fields are copied into a fresh model. The mobile number fills both the phone
     * and the user name.
     */
    private void notifyAccountBound(BindThirdRemoteModel data) {
        BindThirdRemoteModel bindInfo = data;
        if (bindInfo != null && bindInfo.getData() != null
                && bindInfo.getData().getData() != null) {
            BindThirdRealDataModel realDataModel = bindInfo.getData().getData();
            WandaAccountModel accountModel = new WandaAccountModel();
            accountModel.setUserId(realDataModel.getUid());
            accountModel.setLoginToken(realDataModel.getLoginToken());
            accountModel.setUserNick(realDataModel.getNickName());
            accountModel.setUserPhone(realDataModel.getMobile());
            accountModel.setUserName(realDataModel.getMobile());
            accountModel.setPlatformUserId(realDataModel.getPuid());
            accountModel.setPlatformLoginToken(realDataModel.getPLoginToken());
            GalvalioAccountManager.getInstance().notifyBindSuccess(accountModel);
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped so it does not keep ticking after destruction. userNameView
        // must already be set, which onInflated guarantees.
        CountDownButton mCountDownBtn = userNameView.getBtnCountDown();
        if(mCountDownBtn!=null){
            mCountDownBtn.stop();
        }
        super.onDestroy();
    }
}
