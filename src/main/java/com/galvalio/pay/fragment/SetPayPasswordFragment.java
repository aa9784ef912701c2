/*
 * Walks the user through setting a payment password in two rounds on one secure input widget, then
 * sends it to the server. The widget's onComplete callback reports status 0 for the first entry
 * and 1 for the confirmation. A first entry that PasswordChecker rejects is cleared and retried;
 * an accepted one is stored in firstPassword and the widget is switched to status 1. Once a
 * confirmation is stored the submit button appears, and a click either submits the confirmed value
 * or shows a mismatch dialog. On server success the host activity finishes with RESULT_OK and the
 * password in the "extra_password" extra.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.request.SetPayPasswordRequest;
import com.galvalio.pay.util.PasswordChecker;
import com.galvalio.pay.widget.SecurityPasswordEditText2;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.listener.ResponseListener;

public class SetPayPasswordFragment extends AsyncLoadFragment {

    private TextView headerTitle;
    private SecurityPasswordEditText2 passwordEditText;
    private TextView passwordDes;
    private Button changePasswordButton;

    /**
     * Hold the two entries between widget callbacks; each stays null until its onComplete round
     * has run, and the submit button is shown only after confirmPassword has been set.
     */
    private String firstPassword;
    private String confirmPassword;
    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views are looked up from mContentView, the inflated layout inherited from the base
        // fragment.
        passwordEditText = (SecurityPasswordEditText2) mContentView.findViewById(R.id.et_password);
        headerTitle = (TextView) mContentView.findViewById(R.id.tv_header_title);
        changePasswordButton = (Button) mContentView.findViewById(R.id.btn_change_pay_password);
        passwordDes = (TextView) mContentView.findViewById(R.id.pay_password_des);

        // The soft input state is "visible", so the keyboard opens as soon as the screen shows.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The header is set before listeners are bound, so the first-entry prompt shows before any
        // input arrives.
        initHeaderTitle();
        bindListeners();
    }

    private void initHeaderTitle() {
        headerTitle.setText(R.string.pay_set_pay_password_header_text);
    }


    private void bindListeners() {
        passwordEditText.setOnEditTextListener(new SecurityPasswordEditText2.EditTextListener() {
            @Override
            public void onComplete(int status, String password) {
                // Status 0 is the first round: only a password that passes the strength check
                // moves the widget on to status 1.
                if (status == 0) {
                    boolean check = PasswordChecker.isStrongPassword(password);
                    if (!check) {
                        //密码简单
                        ToastUtils2.show(R.string.pay_is_simple);
                        headerTitle.setText(getString(R.string.pay_header_simple_tip));
                        passwordEditText.clearPassword();
                    } else {
                        //密码符合要求
                        passwordEditText.setInputStatus(1);
                        // The widget is switched to status 1 before the field is cleared, so the
                        // emptied field now collects the confirmation rather than a new first
                        // entry.
                        passwordEditText.clearPassword();
                        setFirstPassword(password);
                        headerTitle.setText(R.string.pay_input_new_pay_password_again);
                       passwordDes.setVisibility(View.GONE);

                    }
                } else if (status == 1) {
                    //到确认密码的界面了
                    setConfirmPassword(password);
                    // The button stays hidden until a confirmation exists, so a click comes after
                    // both rounds have stored a value.
                    changePasswordButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onChanged(int status, String password) {

            }
        });


        changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                StatManager.onEvent("CARD_MYCARD_ZFMMQR");
                // Plain string equality: first entry 135790 with confirmation 135790 submits,
                // while 135790 against 135709 opens the mismatch dialog.
                if (getFirstPassword().equals(getConfirmPassword())) {
                    //提交服务器设置或修改新的密码
                    submitPayPassword();
                } else {
                    //两次密码不等
                    showPasswordNotSameDialog();
                }
            }
        });
    }

    private void showPasswordNotSameDialog() {
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setMessage(ResourceUtils.getString(R.string.pay_password_is_not_same)).setButtonText(ResourceUtils.getString(R.string.confirm))
                .setButtonListener(new DialogButtonListener() {
                    @Override
                    public void onButtonClick(View clickView) {
                        //直接重输
                        passwordEditText.clearPassword();
                        changePasswordButton.setVisibility(View.GONE);

                        // The dismiss is guarded by isShowing and uses the state-loss-tolerant
                        // variant, so a click after the fragment state is saved does not fail.
                        if (dialog.isShowing()){
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.show(getActivity().getSupportFragmentManager());
    }

    private void submitPayPassword() {
        showLoadingView();
        SetPayPasswordRequest request = new SetPayPasswordRequest();
        request.setType(1);
        // The confirmed value is sent; at this point it equals firstPassword because of the check
        // in the click handler.
        request.setPassword(getConfirmPassword());
        request.setResponseListener(new ResponseListener<BaseErrorModel>() {
            @Override
            public void onDataReceived(BaseErrorModel baseErrorModel) {
                dismissLoadingView();
                // A null response only removes the loading view and leaves the screen as it was; a
                // non-success status shows the server's message instead.
                if (baseErrorModel != null) {
                    if (ResponseUtils.isSuccess(baseErrorModel.getStatus())){
                        ToastUtils2.show(R.string.pay_password_set_success_tip);

                        // isAdded guards against the fragment having left its activity while the
                        // request was in flight, since getActivity would then be unusable.
                        if (isAdded()){
                            Intent intent = new Intent();
                            intent.putExtra("extra_password",confirmPassword);
                            getActivity().setResult(Activity.RESULT_OK,intent);
                            getActivity().finish();
                        }
                    }else
                        ToastUtils2.show(baseErrorModel.getMessage());
                }
            }
        });
        request.build().start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_bank_card_manage_password;
    }

    public void setFirstPassword(String password) {
        firstPassword = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getFirstPassword(){
        return  firstPassword;
    }
    public String getConfirmPassword() {
        return confirmPassword;
    }

    /**
     * Lets the host close the screen with RESULT_CANCELED and no extras, the counterpart of the
     * success path in submitPayPassword.
     */
    public void cancelAndFinish() {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

}
