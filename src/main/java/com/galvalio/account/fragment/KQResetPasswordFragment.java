/*
 * Collects a new login password and a six-character pay password, checks both locally, and sends
 * them in a reset request along with the user's id, phone and the pwid list from the fragment
 * arguments. initViews runs from onInflated, looks up the inputs and wires the two visibility
 * toggles and the confirm button. Every listener reads those fields, so inflation must come first.
 * On a successful response the account manager is marked consolidated and given the new pwid. A
 * success dialog that cannot be cancelled is then shown with the fragment's arguments, extended
 * with a coupon message when one is present.
 */
package com.galvalio.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvalio.account.R;
import com.galvalio.account.model.NewPwidResponseModel;
import com.galvalio.account.h.ResetPasswordRequest;
import com.galvalio.account.security.AnalyticsTracker;
import com.galvalio.account.security.PasswordEncryptor;
import com.galvalio.account.security.PasswordStrengthChecker;
import com.galvalio.account.security.PayPasswordEncryptor;
import com.galvalio.account.view.ConsolidateAccountSuccessDialog;
import com.galvalio.account.view.SafeInputController;
import com.galvalio.account.view.SafeInputView;
import com.galvalio.account.view.StrengthView;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class KQResetPasswordFragment extends AsyncLoadFragment {

    private EditText loginPwdInput;
    private SafeInputView payPwdInput;

    private ImageView loginPwdVisibilitySwitch;

    private ImageView payPwdVisibilitySwitch;

    private Button verifyButton;

    /**
     * Created from payPwdInput in initViews and used to switch the pay password between masked and
     * plain display, so it is null until the view is inflated.
     */
    private SafeInputController payPwdController;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void onStartLoading() {

    }

    /**
     * Must run before any click can reach the listeners, which read these fields without null
     * checks.
     */
    private void initViews() {
        loginPwdInput = (EditText) mContentView.findViewById(R.id.et_kuaiqian_login_pwd);
        loginPwdVisibilitySwitch = (ImageView) mContentView.findViewById(R.id.image_pass_visibility_switch);

        payPwdInput = (SafeInputView) mContentView.findViewById(R.id.et_kuaiqian_pay_pwd);
        payPwdVisibilitySwitch = (ImageView) mContentView.findViewById(R.id.image_pass_visibility_switch_pay);

        verifyButton = (Button) mContentView.findViewById(R.id.btn_verify);

        loginPwdVisibilitySwitch.setOnClickListener(loginVisibilityClickListener);
        payPwdVisibilitySwitch.setOnClickListener(payVisibilityClickListener);

        payPwdController = payPwdInput.createController(null);

        verifyButton.setOnClickListener(confirmClickListener);
    }

    /**
     * Checks the login password first and stops at the first failure, so at most one toast appears
     * per tap. Only a rejected login password is logged to analytics.
     */
    private boolean checkInput() {
        String loginPassword = loginPwdInput.getText().toString();
        if (!checkLoginPassword(loginPassword)) {
            AnalyticsTracker.logEvent("PUB_LOGINRESET_WRONGPASSREMIND");
            return false;
        }

        String payPassword = payPwdInput.getText().toString();
        if (!checkPayPassword(payPassword)) {
            return false;
        }

        return true;
    }

    /**
     * Accepts exactly six characters. An empty value shows the not-null toast, while "12345" or
     * "1234567" shows the length toast.
     */
    private boolean checkPayPassword(String newPassword) {
        boolean valid = true;
        if (TextUtils.isEmpty(newPassword)) {
            valid = false;
            ToastUtils2.show(R.string.pay_pwd_not_null);
        } else if (newPassword.length() != 6) {
            valid = false;
            ToastUtils2.show(R.string.pay_pwd_length_wrong);
        }

        return valid;
    }

    /**
     * Rejects empty input, then any length outside 8 to 16 (a 7- or 17-character value fails),
     * then a value the strength checker rates low. The length and strength failures share one tip
     * message.
     */
    private boolean checkLoginPassword(String newPassword) {
        boolean valid = true;
        if (TextUtils.isEmpty(newPassword)) {
            valid = false;
            ToastUtils2.show(R.string.login_pwd_not_null); // 密码不能为空
        } else if (newPassword.length() < 8 || newPassword.length() > 16) {
            valid = false;
            ToastUtils2.show(R.string.kq_reset_password_tip); // 密码长度必须为8-16个字符
        } else {
            int passwordLevel = PasswordStrengthChecker.checkPasswordStrength(newPassword);
            if (StrengthView.STRENGTH_LOW == passwordLevel) {
                valid = false;
                ToastUtils2.show(R.string.kq_reset_password_tip); // 密码格式不许符合要求
            }
        }

        return valid;
    }

    /**
     * The switch's selected state is the only record of visibility, so the state and the input
     * type are flipped together.
     */
    private View.OnClickListener loginVisibilityClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (loginPwdVisibilitySwitch.isSelected()) {
                loginPwdVisibilitySwitch.setSelected(false);
                setPasswordVisible(false);
            } else {
                loginPwdVisibilitySwitch.setSelected(true);
                setPasswordVisible(true);
            }
        }
    };

    /**
     * Same toggle pattern as the login switch, but visibility goes through the safe-input
     * controller instead of the input type.
     */
    private View.OnClickListener payVisibilityClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (payPwdVisibilitySwitch.isSelected()) {
                payPwdVisibilitySwitch.setSelected(false);
                payPwdController.setPlainTextVisible(false);
            } else {
                payPwdVisibilitySwitch.setSelected(true);
                payPwdController.setPlainTextVisible(true);
            }
        }
    };

    /**
     * Logs the tap before validation, so every press is counted even when the input is rejected.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AnalyticsTracker.logEvent("PUB_LOGINRESET_CONFIRM");
            if (checkInput() == false) {
                return;
            }

            // The loading view is dismissed at the start of the callback, before the model is
            // checked, so it also closes on a null model.
            showLoadingView();
            ResetPasswordRequest request = new ResetPasswordRequest();
            request.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
            request.setMobile(WandaAccountManager.getInstance().getUserPhone());
            request.setPwidList(getPwidList());
            // Each password passes through its own encryptor helper before it is set on the
            // request.
            request.setPassword(PasswordEncryptor.decrypt(loginPwdInput.getText().toString()));
            request.setPayPwd(PayPasswordEncryptor.decrypt(payPwdInput
                    .getContent().toString()));
            request.withCallback(new DataCallback<NewPwidResponseModel>() {

                @Override
                public void onDataCallback(NewPwidResponseModel model) {
                    handleResponse(model);
                }

                public void handleResponse(NewPwidResponseModel model) {
                    dismissLoadingView();
                    // A null model ends handling silently, with the loading view already gone.
                    if (model == null) {
                        return;
                    }

                    // A non-success status shows the server's message and leaves the account state
                    // and pwid unchanged.
                    if (!ResponseUtils.isSuccess(model.getStatus())) {
                        ToastUtils2.show(model.getMessage());
                        return;
                    }

                    // mark the account as consolidated
                    WandaAccountManager.getInstance().setConsolidate(true);

                    // 设置新的pwid
                    NewPwidResponseModel.PwidModel pwidModel = model.getData();
                    if (pwidModel != null) {
                        String pwid = Long.toString(pwidModel.getNewPWID());
                        if(!TextUtils.isEmpty(pwid)){
                            WandaAccountManager.getInstance().setPwid(pwid);
                        }
                    }

                    AnalyticsTracker.logEvent("PUB_LOGINRESET_MERGESW");
                    ConsolidateAccountSuccessDialog mAccountSuccessDialog = new ConsolidateAccountSuccessDialog();
                    // Reuses the fragment's own argument bundle, so the dialog also receives
                    // pwidList. Without arguments the dialog gets none and no coupon text is
                    // added.
                    Bundle bundle = getArguments();
                    if (bundle != null && pwidModel != null) {
                        NewPwidResponseModel.TicketInfoModel mTicketInfoModel = pwidModel.getCoupon();
                        if (mTicketInfoModel != null) {
                            String freeTicketInfo = mTicketInfoModel.getMessage();
                            if (TextUtils.isEmpty(freeTicketInfo) == false) {
                                // Puts the coupon message on a new line, so "gift" is stored as a
                                // line break followed by "gift".
                                bundle.putString("free_ticket_info", "\n" + freeTicketInfo);
                            }
                        }
                    }

                    mAccountSuccessDialog.setArguments(bundle);
                    // With cancelable set to false, the back key and outside taps cannot dismiss
                    // the dialog.
                    mAccountSuccessDialog.setCancelable(false);
                    mAccountSuccessDialog.show(getFragmentManager(), "");
                }
            });
            request.build().execute();
        }
    };

    /**
     * Visible mode uses the visible-password variation; hidden mode combines the text class with
     * the password variation to mask the characters.
     */
    private void setPasswordVisible(boolean visible) {
        if (visible) {
            loginPwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            loginPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        Editable etable = loginPwdInput.getText();
        // Moves the cursor to the end after the input type changes, so typing continues after the
        // last character.
        Selection.setSelection(etable, etable.length());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_kq_resetpwd_fragment;
    }

    /**
     * Returns null when there are no arguments or no "pwidList" key, and the request is then sent
     * with that null.
     */
    private String getPwidList() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString("pwidList");
        }
        return null;
    }
}
