/*
 * Asks for the card's trade password to confirm unbinding the cloud payment card. The password
 * comes from PayPasswordDialog into tradePassword, and confirm sends it with
 * TradePasswordCheckRequest. Only a success status moves on to checkCardAndUnbind, which unbinds
 * the CPS client's default card on a background thread. Unbind results, including having no
 * default card to unbind, are posted to the handler as message 0 (success) or 1 (failure). Message
 * 0 finishes the activity with RESULT_OK, and message 1 shows a failure toast. Forgot password
 * hands the page over to the reset password fragment.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dalvonor.kqcipher.PayPasswordDialog;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongTradePasswordActivity;
import com.galvalio.pay.activity.ZhongyinTongUnbundingSuccessActivity;
import com.galvalio.pay.cps.card.CpsCardStatusMonitor;
import com.galvalio.pay.cps.callback.CpsStatusRegistry;
import com.galvalio.pay.cps.CpsClientHolder;
import com.galvalio.pay.request.TradePasswordCheckRequest;
import com.galvalio.pay.mvc.view.CommonTextItemView;
import com.galvalio.pay.util.InputValidator;
import com.melnerio.android.hceclient.CPSClient;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * 中银通交易密码输入页面
 */
public class ZhongyinTongTradePasswordFragment extends AsyncLoadFragment {
    private TextView cardNoView;
    private TextView confirmButton;
    private TextView forgetPwdView;
    private CommonTextItemView passwordItem;
    private String tradePassword;
    private String virtualCardNumber;
    /**
     * This value is only read here, as the entry type passed to the reset password fragment.
     */
    private int fromType = 1;
    /**
     * The handler is built on the thread that creates the fragment, so results reported from CPS
     * threads reach the views through it. Message 0 opens the unbind success activity, shows a
     * toast, sets RESULT_OK and finishes; ZhongyinTongSettingFragment's request 1034 then sees
     * success and closes too. Message 1 shows the failure toast and dismisses the loading view.
     * Each case checks isAdded first because a message can arrive after the fragment is detached.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (!isAdded()) {
                        return;
                    }
                    dismissLoadingView();
                    ZhongyinTongUnbundingSuccessActivity.start(getContext());
                    ToastUtils2.show(getString(R.string.zyt_has_already_unbunding_cloud_pay));
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    break;
                case 1:
                    if (!isAdded()) {
                        return;
                    }
                    ToastUtils2.show(getString(R.string.zyt_fail_unbunding_cloud_pay));
                    dismissLoadingView();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_trade_pwd;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.zyt_card_trade_pwd));
        initViews(); // 初始化View
        setListeners(); // 设置Listener
        loadCardNo(); // 加载CardNo数据
    }

    private void initViews() {
        passwordItem = (CommonTextItemView) mContentView.findViewById(R.id.input_trade_pwd);
        passwordItem.setItemContent(getString(R.string.zyt_card_trade_pwd), getString(R.string.zyt_please_input_trade_pwd), "", false, false);
        passwordItem.getLabelScript().setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
        passwordItem.getmMarginDivider().setVisibility(View.GONE);

        cardNoView = (TextView) mContentView.findViewById(R.id.card_no);
        confirmButton = (TextView) mContentView.findViewById(R.id.confirm);
        forgetPwdView = (TextView) mContentView.findViewById(R.id.forget_pwd);
    }

    private void setListeners() {
        forgetPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 忘记密码
                NBSEventTrace.onClickEvent(v);
                // Only a ZhongyinTongTradePasswordActivity host can show the reset fragment; in
                // any other host the click does nothing.
                if (getActivity() instanceof ZhongyinTongTradePasswordActivity) {
                    ZhongyinTongResetPasswordFragment fragment = (ZhongyinTongResetPasswordFragment) Fragment.instantiate(getContext(),
                            ZhongyinTongResetPasswordFragment.class.getName());
                    fragment.setEntryType(fromType);
                    ((ZhongyinTongTradePasswordActivity) getActivity()).showFragment(fragment,
                            "reset_pwd_tag_from_trade", null, true);
                }
            }
        });
        passwordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                showPasswordDialog();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The loading view is dismissed when the reply arrives and shown again on success,
                // so it stays up through the unbind. A null reply only dismisses it, with no
                // message.
                showLoadingView();
                new TradePasswordCheckRequest().setPassword(tradePassword).setDataCallback(new ResponseListener<BaseErrorModel>() {
                    @Override
                    public void onResult(BaseErrorModel model) {
                        if (!isAdded()) {
                            return;
                        }
                        dismissLoadingView();
                        if (model == null) {
                            return;
                        }
                        int status = model.getStatus();
                        if (ResponseUtils.isSuccess(status)) {
                            showLoadingView();
                            checkCardAndUnbind(); // 检查解绑
                        } else {
                            ToastUtils2.show(model.getMessage());  // 提示错误
                        }
                    }
                }).build().start();
            }
        });
    }

    /**
     * 检查卡绑定情况并解绑
     */
    private void checkCardAndUnbind() {
        // Follows the same pattern as ZhongyinTongSettingFragment's default card check. With no
        // client, the callback is registered before the background init, and the unbind itself is
        // started from onReady.
        CPSClient cspClient = CpsClientHolder.getClient();
        if (null == cspClient) {
            registerCardCallback(); // 尝试重新注册监听器
            new Thread() {
                @Override
                public void run() {
                    CpsClientHolder.init(getContext()); // 尝试重新初始化CPS SDK
                }
            }.start();
        } else if (null != cspClient.getDefaultPaymentCard()) {
            // 解绑卡
            showLoadingView();
            // The status listener is registered before the unbind thread starts, so the outcome of
            // this unbind has a listener to report to.
            CpsStatusRegistry.register(createCardStatusListener());
            new Thread() {
                @Override
                public void run() {
                    CpsClientHolder.unbindCard();
                }
            }.start();
        } else {
            // No default card means there is nothing to unbind, and that is treated as success.
            handler.sendEmptyMessage(0);
        }

    }

    /**
     * Opens a new dialog each time, and a later entry replaces tradePassword, clears the label
     * text and enables confirm. The callback parameter hides the field, so the field is written
     * through the outer instance.
     */
    private void showPasswordDialog() {
        PayPasswordDialog mPayPasswordDialog = new PayPasswordDialog();
        mPayPasswordDialog.a(new com.dalvonor.kqcipher.a_2() {
            @Override
            public void a(String tradePassword) {
                ZhongyinTongTradePasswordFragment.this.tradePassword = tradePassword; // 回调密码
                passwordItem.getmLabelScript().setText("");
                confirmButton.setEnabled(true);
            }

            @Override
            public void a() {

            }
        });
        mPayPasswordDialog.a(getResources().getString(R.string.zyt_safe_keyboard_title));
        mPayPasswordDialog.a(getResources().getDrawable(R.drawable.keyboard_logo_galvalio));
        mPayPasswordDialog.b(getResources().getString(R.string.zyt_safe_keyboard_sub_titile));
        mPayPasswordDialog.show(getFragmentManager(), "mPayPasswordDialog");
        mPayPasswordDialog.a(false);
    }

    /**
     * The virtual card number from the arguments is passed through insertSeparator with a group
     * size of 4 and a space separator. Without it, the card text is left unchanged.
     */
    private void loadCardNo() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            virtualCardNumber = bundle.getString("virtual_card_number");
            if (null != virtualCardNumber) {
                cardNoView.setText(getString(R.string.zyt_card) + ": " + InputValidator.insertSeparator(virtualCardNumber, 4, " "));
            }
        }
    }

    @Override
    protected void onStartLoading() {

    }

    /**
     * 注册卡回调
     */
    private void registerCardCallback() {
        // When onReady finds a default card, the unbind runs as in checkCardAndUnbind. No default
        // card counts as success and an error counts as failure. A client that is still missing
        // sends nothing, which leaves the loading view shown.
        CpsCardStatusMonitor.setStatusCallback(new CpsCardStatusMonitor.StatusCallback() {
            @Override
            public void onReady() {
                CPSClient cspClient = CpsClientHolder.getClient();
                if (null != cspClient) {
                    if (null != cspClient.getDefaultPaymentCard()) {
                        CpsStatusRegistry.register(createCardStatusListener());
                        new Thread() {
                            @Override
                            public void run() {
                                CpsClientHolder.unbindCard();
                            }
                        }.start();
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                }
            }

            @Override
            public void onError() {
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Returns a new listener on each call. onStart is ignored, failure maps to handler message 1
     * and success maps to message 0.
     */
    private CpsStatusRegistry.StatusListener createCardStatusListener() {
        return new CpsStatusRegistry.StatusListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure() {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(0);
            }
        };
    }
}
