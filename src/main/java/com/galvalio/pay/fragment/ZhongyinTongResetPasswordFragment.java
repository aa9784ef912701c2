/*
 * Resets the trade password. The user enters an ID number and a new password twice through the
 * secure keyboard dialog, and confirm unlocks only when all three are present. Pressing confirm
 * asks for the existing pay password (request 1023). Its returned hash opens the SMS dialog for
 * the account phone. The entered code then triggers the reset request with all five values. On
 * success the back stack is popped to "settings_tag" when entryType is 0, otherwise one level.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.dalvonor.kqcipher.PayPasswordDialog;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.mvc.view.CommonTextItemView;
import com.galvalio.pay.request.ZhongyinTongResetPasswordRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

public class ZhongyinTongResetPasswordFragment extends AsyncLoadFragment
{
    private CommonTextItemView newPasswordItem;
    private CommonTextItemView renewPasswordItem;
    private CommonTextItemView cardIdItem;
    private TextView confirmButton;
    /**
     * Created once with the fragment and reused for every confirm. showSmsDialog replaces its
     * phone and callback each time.
     */
    private ZhongyinTongRechargeVerifySmsCodeDialog smsDialog = new ZhongyinTongRechargeVerifySmsCodeDialog();

    /**
     * Filled by the secure keyboard callbacks. They are null until entered, which keeps confirm
     * disabled.
     */
    private String newPassword;
    private String renewPassword;
    private String cardId;
    /**
     * Hash returned by InputPayPasswordActivity under "extra_md5_password". It is sent as the pay
     * password in the reset request.
     */
    private String md5Password;
    /**
     * Defaults to 0, so the settings-page return path is used unless setEntryType says otherwise.
     */
    private int entryType;//0设置页面

    @Override
    protected void onStartLoading()
    {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState)
    {
        setTitle(getString(R.string.zyt_reset_trade_pwd));
        bindViews();
        setListeners();
    }

    private void bindViews()
    {
        newPasswordItem = (CommonTextItemView) mContentView.findViewById(R.id.new_trade_pwd);
        renewPasswordItem = (CommonTextItemView) mContentView.findViewById(R.id.renew_trade_pwd);
        cardIdItem = (CommonTextItemView) mContentView.findViewById(R.id.card_id);
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
        newPasswordItem.bindData(getString(R.string.zyt_input_zyt_trade_new_password), getString(R.string.zyt_please_input_virtual_card_trade_password), "", false, false);
        renewPasswordItem.bindData(getString(R.string.zyt_trade_renew_password), getString(R.string.zyt_please_input_virtual_card_trade_password), "", false, false);
        cardIdItem.bindData(getString(R.string.zyt_input_card_id), "", "", false, true);
        cardIdItem.getmInput().setHint(getString(R.string.zyt_please_input_id));
        // The hint color is in place only until a password is entered. After that the callbacks
        // clear the hint and switch to c7.
        newPasswordItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
        renewPasswordItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.zyt_main_desc_text));
    }

    private void setListeners()
    {
        cardIdItem.getmInput().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Every edit updates cardId, so the length rule in updateConfirmButton always sees
                // the current text.
                cardId = s.toString();
                updateConfirmButton();
            }
        });

        newPasswordItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTrace.onClickEvent(v);
                showPayPasswordDialog(new PasswordInputCallback()
                {
                    @Override
                    public void onPasswordEntered(String s)
                    {
                        newPassword = s;
                        newPasswordItem.getLabelScript().setText("");
                        // Clears the placeholder hint and changes its color to mark that a value
                        // is now held. The password itself is not displayed.
                        newPasswordItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.c7));
                        updateConfirmButton();
                    }
                });
            }
        });

        renewPasswordItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTrace.onClickEvent(v);
                showPayPasswordDialog(new PasswordInputCallback()
                {
                    @Override
                    public void onPasswordEntered(String s)
                    {
                        renewPassword = s;
                        renewPasswordItem.getLabelScript().setText("");
                        renewPasswordItem.getLabelScript().setTextColor(getContext().getResources().getColor(R.color.c7));
                        updateConfirmButton();
                    }
                });
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTrace.onClickEvent(v);
                // Request code 1023 is matched in onActivityResult, where a confirmed pay password
                // opens the SMS dialog.
                InputPayPasswordActivity.startForResult(ZhongyinTongResetPasswordFragment.this, ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_title),
                        ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_tip), 1023);
            }
        });
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_zyt_reset_pwd;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The isAdded check keeps a late result from opening a dialog on a detached fragment. Data
        // is assumed non-null whenever the result is OK.
        if (isAdded() && 1023 == requestCode && resultCode == Activity.RESULT_OK)
        {
            md5Password = data.getStringExtra("extra_md5_password");
            showSmsDialog();
        }
    }

    private void showSmsDialog()
    {
        // The phone must be set before showDialog, because the dialog reads it in init to mask the
        // tip and to send the first code.
        smsDialog.setPhoneNumber(GalvalioAccountManager.getInstance().getUserPhone());
        smsDialog.setCallback(new ZhongyinTongRechargeVerifySmsCodeDialog.SmsCodeCallback()
        {
            @Override
            public void onCodeEntered(String callbackCode)
            {
                // The dialog has already dismissed itself when this runs, so the fragment's own
                // loading view covers the request.
                showLoadingView();
                ZhongyinTongResetPasswordRequest request = new ZhongyinTongResetPasswordRequest();
                request.setNewPassword(newPassword)
                        .setRenewPassword(renewPassword)
                        .setCardId(cardId)
                        .setPayPassword(md5Password)
                        .setSmsCode(callbackCode)
                        .setDataCallback(new ResponseListener<BaseErrorModel>()
                        {
                            @Override
                            public void onResponse(BaseErrorModel baseErrorModel)
                            {
                                if (isAdded())
                                {
                                    dismissLoadingView();
                                    if (baseErrorModel != null)
                                    {
                                        if (ResponseUtils.isSuccess(baseErrorModel.getStatus()))
                                        {
                                            ToastUtils2.show(getString(R.string.zyt_reset_trade_pwd_success));
                                            //0设置页面，回到设置页
                                            if (entryType == 0)
                                            {
                                                // Flag 0 pops every entry above "settings_tag" but
                                                // keeps that entry, so the user lands back on the
                                                // settings page.
                                                getActivity().getSupportFragmentManager().popBackStackImmediate("settings_tag", 0);
                                            } else
                                            {
                                                getActivity().getSupportFragmentManager().popBackStack();
                                            }

                                        } else
                                        {
                                            // On failure the server message is shown and the
                                            // fragment stays open, so the user can confirm again.
                                            ToastUtils2.show(baseErrorModel.getMessage());
                                        }
                                    }
                                }
                            }
                        });
                // The request is built first so the retry policy is attached before start sends
                // it.
                RpcRequest<BaseErrorModel> basicRequest = request.build();
                basicRequest.setRetryPolicy(new TimeoutRetryPolicy(6000, 15000, 0, 1.0F));
                basicRequest.start();
            }
        });
        smsDialog.showDialog(getFragmentManager());
    }

    private void showPayPasswordDialog(final PasswordInputCallback callback)
    {
        PayPasswordDialog mPayPasswordDialog = new PayPasswordDialog();
        mPayPasswordDialog.a(new com.dalvonor.kqcipher.a_2()
        {
            // Forwards the password typed on the secure keyboard to the caller's callback. The
            // second override is left empty.
            @Override
            public void a(String password)
            {
                if (callback != null)
                {
                    callback.onPasswordEntered(password);
                }
            }

            @Override
            public void a()
            {
            }
        });
        mPayPasswordDialog.a(getResources().getString(R.string.zyt_safe_keyboard_title));
        mPayPasswordDialog.a(getResources().getDrawable(R.drawable.keyboard_logo_galvalio));
        mPayPasswordDialog.b(getResources().getString(R.string.zyt_safe_keyboard_sub_titile));
        mPayPasswordDialog.show(getFragmentManager(), "mPayPasswordDialog");
        mPayPasswordDialog.a(false);
    }

    private void updateConfirmButton()
    {
        // Enables confirm only when the ID has 15 or 18 characters and both password fields are
        // set. For example, a 17-character ID keeps it disabled. The two passwords are not
        // compared here.
        if (!TextUtils.isEmpty(cardId) && (cardId.length() == 15 || cardId.length() == 18) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(renewPassword))
        {
            confirmButton.setEnabled(true);
        } else
        {
            confirmButton.setEnabled(false);
        }
    }

    public void setEntryType(int entryType)
    {
        this.entryType = entryType;
    }

    private interface PasswordInputCallback
    {
        void onPasswordEntered(String password);
    }

}
