/*
 * Lets the user change a trade password by collecting the old password, the new one and a repeat
 * of the new one, each through its own secure keyboard dialog opened by tapping that row. Each
 * dialog callback stores its value in a field, clears and recolors that row's label, and asks
 * updateConfirmButton to enable the confirm button once all three values are non-empty. Confirming
 * sends the three values in a ModifyPasswordRequest. On a success status the fragment shows a
 * toast and pops the back stack to the entry named settings_tag; otherwise it shows the server's
 * message.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvonor.kqcipher.PayPasswordDialog;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.request.ModifyPasswordRequest;
import com.galvalio.pay.mvc.view.CommonTextItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

public class ZhongyinTongModifyPasswordFragment extends AsyncLoadFragment {

    private CommonTextItemView oldPwdItem;
    private CommonTextItemView newPwdItem;
    private CommonTextItemView renewPwdItem;
    private TextView confirmButton;
    /**
     * These three start null and are set only from the dialog callbacks. Entering a row again
     * overwrites the earlier value. The confirm handler sends them exactly as stored.
     */
    private String oldPassword;
    private String newPassword;
    private String renewPassword;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_modify_pwd;
    }

    @Override
    protected void onInflated(View contentView, Bundle sSavedInstanceState) {
        // initViews must run before bindListeners, because the listeners are attached to the row
        // and button views that initViews looks up.
        setTitle(getString(R.string.zyt_modify_trade_pwd));
        initViews();
        bindListeners();
    }

    private void initViews(){
        oldPwdItem = (CommonTextItemView) mContentView.findViewById(R.id.old_trade_pwd);
        newPwdItem = (CommonTextItemView) mContentView.findViewById(R.id.new_trade_pwd);
        renewPwdItem = (CommonTextItemView) mContentView.findViewById(R.id.renew_trade_pwd);
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
        oldPwdItem.bindData(getString(R.string.zyt_trade_old_password), getString(R.string.zyt_please_input_old_trade_password), "", false, false);
        oldPwdItem.getmMarginDivider().setVisibility(View.GONE);
        newPwdItem.bindData(getString(R.string.zyt_trade_new_password), getString(R.string.zyt_please_input_new_trade_password), "", false, true);
        renewPwdItem.bindData(getString(R.string.zyt_trade_renew_password), getString(R.string.zyt_please_input_renew_trade_password), "", false, true);

        // All three labels start in the description color. After a password is entered for a row,
        // its callback clears the label text and switches it to color c7.
        oldPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
        newPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
        renewPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
    }

    private void bindListeners(){
        oldPwdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported to the NBS instrumentation agent before the fragment
                // handles it. The other click handlers in this fragment do the same.
                NBSEventTrace.onClickEvent(view);
                showPasswordDialog(new PasswordCallback() {
                    @Override
                    public void onPasswordEntered(String password) {
                        // The dialog returns the entered text as a String. It is kept here until
                        // the confirm button sends it.
                        oldPassword = password;
                        oldPwdItem.getLabelScript().setText("");
                        oldPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.c7));
                        // updateConfirmButton can only enable the button. Nothing in this fragment
                        // disables it again.
                        updateConfirmButton();
                    }
                });
            }
        });

        newPwdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                showPasswordDialog(new PasswordCallback() {
                    @Override
                    public void onPasswordEntered(String password) {
                        newPassword = password;
                        newPwdItem.getLabelScript().setText("");
                        newPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.c7));
                        updateConfirmButton();
                    }
                });
            }
        });

        renewPwdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                showPasswordDialog(new PasswordCallback() {
                    @Override
                    public void onPasswordEntered(String password) {
                        renewPassword = password;
                        renewPwdItem.getLabelScript().setText("");
                        renewPwdItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.c7));
                        updateConfirmButton();
                    }
                });
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                // The loading view shown here is dismissed only in onResponse, once the fragment
                // is still attached.
                showLoadingView();
                ModifyPasswordRequest request = new ModifyPasswordRequest();
                // Each setter returns the request, so the three passwords and the listener are
                // chained onto the same ModifyPasswordRequest before build is called.
                request.setOldPassword(oldPassword).setNewPassword(newPassword).setRenewPassword(renewPassword)
                        .setListener(new ResponseListener<BaseErrorModel>() {
                            @Override
                            public void onResponse(BaseErrorModel response) {
                                //在慢网络环境下，如果页面已经销毁，则直接返回
                                if (!isAdded()) {
                                    return;
                                }
                                // If the response is null, the loading view is dismissed and no
                                // toast is shown.
                                dismissLoadingView();
                                if (response != null) {
                                    if(ResponseUtils.isSuccess(response.getStatus())){
                                        ToastUtils2.show(getString(R.string.zyt_modify_trade_pwd_success));
                                        // With flags 0, popBackStackImmediate pops every entry
                                        // above the one named settings_tag and keeps that entry
                                        // itself. If no entry has that name, nothing is popped.
                                        getActivity().getSupportFragmentManager().popBackStackImmediate("settings_tag", 0);
                                        return;
                                    }
                                    // Any non-success status shows the server's message text.
                                    ToastUtils2.show(response.getMessage());
                                }
                            }
                        });
                // The retry policy is set on the built RpcRequest before send, so the send uses
                // it.
                RpcRequest<BaseErrorModel> httpRequest = request.build();
                httpRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1f));
                httpRequest.send();
            }
        });
    }

    @Override
    protected void onStartLoading() {}

    /**
     * A new PayPasswordDialog is created on every tap. Its listener's one-argument method forwards
     * the entered text to the given callback, skipping a null callback; its no-argument method
     * does nothing.
     */
    private void showPasswordDialog(final PasswordCallback callback) {
        PayPasswordDialog dialog = new PayPasswordDialog();
        dialog.a(new com.dalvonor.kqcipher.a_2() {
            @Override
            public void a() {
            }
            @Override
            public void a(String passwd) {
                if (callback != null) {
                    callback.onPasswordEntered(passwd);
                }
            }
        });
        dialog.a(getResources().getString(R.string.zyt_safe_keyboard_title));
        dialog.a(getResources().getDrawable(R.drawable.keyboard_logo_galvalio));
        dialog.b(getResources().getString(R.string.zyt_safe_keyboard_sub_titile));
        // The dialog is shown through getFragmentManager under the tag mPayPasswordDialog.
        dialog.show(getFragmentManager(), "mPayPasswordDialog");
        dialog.a(false);
    }

    /**
     * Each row passes its own implementation, so the shared dialog code stays the same while each
     * row decides which field receives the value.
     */
    private interface PasswordCallback {
        void onPasswordEntered(String password);
    }

    private void updateConfirmButton(){
        // TextUtils.isEmpty treats both null and "" as empty. So a row that was never filled, or a
        // dialog that returned an empty string, keeps the button in its current state.
        if(!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(renewPassword)){
            confirmButton.setEnabled(true);
        }
    }
}
