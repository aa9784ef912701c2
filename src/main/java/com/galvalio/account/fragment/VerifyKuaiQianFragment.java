/*
 * Runs a real-name verification form for the Kuaiqian flow. It takes a login password, a pay
 * password from a SafeInputView, an optional ID number and a ticked protocol box, then sends them
 * with the phone and platform user id held by WandaAccountManager through VerifyRequestBuilder2.
 * When the response carries a non-empty pwid list, it opens KQResetPasswordActivity and registers
 * a VerifyListener with GalvalioAccountManager, so the host activity finishes once that flow
 * reports onFinished. initViews runs from onInflated and binds every view and listener, so no
 * handler works before inflation. The other buttons show a find-password dialog, open the protocol
 * page in an H5 screen, or toggle whether the login password is visible.
 */
package com.galvalio.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.R;
import com.galvalio.account.activity.KQResetPasswordActivity;
import com.galvalio.account.g.VerifyListener;
import com.galvalio.account.h.VerifyRequestBuilder2;
import com.galvalio.account.security.AnalyticsTracker;
import com.galvalio.account.security.PasswordEncryptor;
import com.galvalio.account.security.PayPasswordEncryptor;
import com.galvalio.account.model.PwidListModel;
import com.galvalio.account.view.SafeInputView;
import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.h5.H5ActivityHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 实名认证 - 快钱
 */
public class VerifyKuaiQianFragment extends AsyncLoadFragment{
    /**登录密码输入框**/
    private EditText loginPasswordEdit;
    /**是否显示密码**/
    private ImageView passwordVisibilityToggle;
    /**支付密码输入框*/
    private SafeInputView payPasswordInput;
    /**身份证号码输入框*/
    private EditText idNumberEdit;
    /**协议勾选框*/
    private CheckBox protocolCheckBox;
    /**协议入口*/
    private TextView protocolEntryView;
    /**确认按钮*/
    private Button verifyButton;
    /**忘记密码*/
    private TextView forgetPasswordView;

    /**
     * The form is checked first, and only a full pass shows the loading view and sends the
     * request. The trace enter and exit calls wrap the whole body, so every enter has a matching
     * exit even when validation fails.
     */
    private View.OnClickListener verifyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            AnalyticsTracker.logEvent("PUB_LOGINVERIFY_VERIFY");
            // Each failing check shows its own toast, so this handler adds no message of its own.
            if (checkInputs()) {
                showLoadingView();
                VerifyRequestBuilder2 builder = new VerifyRequestBuilder2();;
                builder.setPassword(PasswordEncryptor.decrypt(loginPasswordEdit.getText().toString()));
                // The phone and platform user id come from the WandaAccountManager singleton, not
                // from the form, so the user cannot edit them.
                builder.setMobile(WandaAccountManager.getInstance().getUserPhone());
                builder.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
                builder.setPayPwd(PayPasswordEncryptor.decrypt(payPasswordInput.getContent()));
                // The ID number is sent exactly as typed. It can be empty, because checkIdNumber
                // accepts an empty field.
                builder.setIdNumber(idNumberEdit.getText().toString());
                builder.withCallback(new DataCallback<PwidListModel>() {
                    @Override
                    public void onDataCallback(PwidListModel pwidListModel) {
                        // The loading view is dismissed before anything else, including when the
                        // model is null, so the spinner never stays on screen.
                        dismissLoadingView();
                        if (pwidListModel != null) {
                            // 错误码为 4023 或 6101 时统计
                            if ("4023".equals(pwidListModel.getStatus()) || "6101".equals(pwidListModel.getStatus())) {
                                AnalyticsTracker.logEvent("PUB_LOGINVERIFY_WRONGREMIND");
                            }
                            // 提示错误信息
                            if (!ResponseUtils.isSuccess(pwidListModel.getStatus())) {
                                ToastUtils2.showToast(pwidListModel.getMessage());
                            }
                            // Navigation does not wait for a success status. A failed response
                            // still toasts its message above and then moves on here if it carries
                            // a non-empty pwid list.
                            PwidListModel.PwidModel dataModel = pwidListModel.getPwidModel();
                            if (dataModel != null) {
                                String pwidList = dataModel.getPwidList();
                                if (!TextUtils.isEmpty(pwidList)) {
                                    // The fragment's own arguments are passed on to the reset
                                    // screen, and the context comes from the clicked view.
                                    KQResetPasswordActivity.start(view.getContext(), pwidList, getArguments());
                                    // The listener is registered only after the reset screen has
                                    // been started, so this activity closes only when that flow
                                    // calls onFinished.
                                    GalvalioAccountManager.getInstance().addVerifyListener(verifyListener);
                                }
                            }
                        }
                    }
                });
                // Results arrive only through the callback above, which is attached before build
                // and execute.
                builder.build().execute();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * It finishes the host activity when the reset flow completes. The null check covers the case
     * where the fragment is already detached.
     */
    private VerifyListener verifyListener = new VerifyListener() {
        @Override
        public void onFinished() {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    private View.OnClickListener forgetPasswordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            AnalyticsTracker.logEvent("PUB_LOGINVERIFY_PASSWORD");
            // The dialog's single button only dismisses it. dismissAllowingStateLoss lets the
            // dismissal go ahead even after the activity has saved its state.
            final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
            dialog.setTitle(ResourceUtils.getString(R.string.kq_find_password))
                    .setRightText(ResourceUtils.getString(R.string.known))
                    .setListener(new DialogClickListener() {
                        @Override
                        public void onDialogButtonClick(View v) {
                            if (dialog.isShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }
                        }
                    });
            // The dialog is shown only while the fragment is attached, because it needs the
            // activity's support FragmentManager.
            if (getActivity() != null) {
                dialog.showD(getActivity().getSupportFragmentManager());
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private View.OnClickListener protocolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (getActivity() != null) {
                // The page address is the configured base URL plus a fixed protocol path, and the
                // title comes from a string resource.
                H5ActivityHelper.startDefaultH5(getActivity(),
                        ApiVersionProvider.getBaseUrl() + "/app/protocol",
                        ResourceUtils.getString(R.string.kuaiqian_protocal));
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    private View.OnClickListener visibilityToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The icon's selected state is the only record of visibility, so the icon state and
            // the input type are always flipped together.
            if (passwordVisibilityToggle.isSelected()) {
                passwordVisibilityToggle.setSelected(false);
                setPasswordVisible(false);
            } else {
                passwordVisibilityToggle.setSelected(true);
                setPasswordVisible(true);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_verify_kuaiqian_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void onStartLoading() {
    }

    /**
     * All views come from mContentView, so this must run after inflation and before any listener
     * is used.
     */
    private void initViews() {
        //控件初始化
        loginPasswordEdit = (EditText) mContentView.findViewById(R.id.et_kuaiqian_login_pwd);
        passwordVisibilityToggle = (ImageView) mContentView.findViewById(R.id.image_pass_visibility_switch);
        payPasswordInput = (SafeInputView) mContentView.findViewById(R.id.et_kuaiqian_pay_pwd);
        idNumberEdit = (EditText) mContentView.findViewById(R.id.et_id_number);
        protocolCheckBox = (CheckBox) mContentView.findViewById(R.id.widget_protocal_check);
        protocolEntryView = (TextView) mContentView.findViewById(R.id.btn_protocal_entry);
        verifyButton = (Button) mContentView.findViewById(R.id.btn_verify);
        forgetPasswordView = (TextView) mContentView.findViewById(R.id.btn_forget_pwd);

        //监听设置
        passwordVisibilityToggle.setOnClickListener(visibilityToggleListener);
        payPasswordInput.setInputCallback(null);
        protocolEntryView.setOnClickListener(protocolClickListener);
        forgetPasswordView.setOnClickListener(forgetPasswordClickListener);
        verifyButton.setOnClickListener(verifyClickListener);
    }

    /**
     * 检查所有输入框
     * @return true： 检查通过
     */
    private boolean checkInputs() {
        // The checks run in order (password, protocol, ID number) and stop at the first failure,
        // so only one toast appears. For example, an empty password with the box unticked shows
        // only login_pwd_not_null. The pay password is not checked.
        if (!checkLoginPassword()) {
            return false;
        } else if (!checkProtocolChecked()) {
            return false;
        } else if (!checkIdNumber()){
            return false;
        }
        return true;
    }

    /**
     * 检查登录密码
     * @return true：登录密码符合要求
     */
    private boolean checkLoginPassword() {
        boolean result = true;
        if (TextUtils.isEmpty(loginPasswordEdit.getText().toString())) {
            ToastUtils2.showToastRes(R.string.login_pwd_not_null);
            result = false;
        }
        return result;
    }

    /**
     * 检查协议是否点击
     * @return true： 已经同意协议
     */
    private boolean checkProtocolChecked() {
        boolean result = true;
        if (!protocolCheckBox.isChecked()) {
            ToastUtils2.showToastRes(R.string.check_protocal);
            result = false;
        }
        return result;
    }

    /**
     * 检查身份证号是否有效
     * @return true： 身份证号有效
     */
    private boolean checkIdNumber() {
        boolean result = true;
        // An empty ID number passes, and a non-empty one passes only at 15 or 18 characters. A
        // 16-character entry fails and shows a toast. Only the length is checked, not the
        // characters.
        if (!TextUtils.isEmpty(idNumberEdit.getText().toString())
                && idNumberEdit.getText().toString().length() != 15
                && idNumberEdit.getText().toString().length() != 18) {
            ToastUtils2.showToastRes(R.string.input_correct_id_number);
            result = false;
        }
        return result;
    }

    /**
     * 设置登录密码为 可视 or 不可视
     */
    private void setPasswordVisible(boolean visible) {
        // The visible mode sets the visible-password variation on its own. The hidden mode
        // combines the text class with the password variation.
        if (visible) {
            //设置 密码可视
            loginPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //隐藏 密码显示框
            loginPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        }
        // Changing the input type can move the cursor, so the selection is put back at the end of
        // the text.
        Editable etable = loginPasswordEdit.getText();
        Selection.setSelection(etable, etable.length());
    }
}
