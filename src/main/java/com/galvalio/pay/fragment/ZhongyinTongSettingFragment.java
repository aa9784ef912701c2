/*
 * Shows the card settings screen, with a password-management item and an unbind item for a cloud
 * payment card. The virtual card number from the arguments is shown on the unbind item and passed
 * to both follow-up screens. The unbind item stays hidden until the CPS client's default payment
 * card matches the cloud card number derived from the virtual one. That check can finish on
 * background callbacks, so its result reaches the views only through handler messages 0 (hide) and
 * 1 (show). Confirming an unbind starts the trade password activity with request code 1034. A
 * RESULT_OK reply to that request also closes this screen with RESULT_OK.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongSettingActivity;
import com.galvalio.pay.activity.ZhongyinTongTradePasswordActivity;
import com.galvalio.pay.cps.card.CpsCardStatusMonitor;
import com.galvalio.pay.cps.CpsClientHolder;
import com.galvalio.pay.dialog.ZhongyinTongNoTitle2BtnDialog;
import com.galvalio.pay.mvc.view.CommonTextItemView;
import com.galvalio.pay.util.InputValidator;
import com.galvalio.pay.util.BankCardUtils;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.galvalio.pay.util.ApkInstaller;
import com.melnerio.android.hceclient.CPSClient;
import com.melnerio.android.hceclient.CPSPaymentCard;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 中银通设置页面
 */
public class ZhongyinTongSettingFragment extends AsyncLoadFragment {
    private CommonTextItemView resetPwdItem;
    private CommonTextItemView unbindingItem;
    private String virtualCardNumber;
    /**
     * The handler is created on the thread that builds the fragment, so callbacks from other
     * threads change views only by posting here. Both messages also dismiss the loading view. The
     * isAdded check drops messages that arrive after the fragment has been detached.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    dismissLoadingView();
                    unbindingItem.setVisibility(View.GONE);
                    break;
                case 1:
                    dismissLoadingView();
                    unbindingItem.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_setting;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(getString(R.string.setting));
        initViews(); // 初始化View
        setListeners(); //设置Listener
        loadCardInfo(); // 加载数据
    }

    private void initViews() {
        resetPwdItem = (CommonTextItemView) mContentView.findViewById(R.id.reset_trade_pwd);
        unbindingItem = (CommonTextItemView) mContentView.findViewById(R.id.unbunding_cloud_pay);
        // The item starts hidden, so it appears only after the default card check confirms a
        // match.
        unbindingItem.setVisibility(View.GONE);

        resetPwdItem.setItemContent(getString(R.string.zyt_pwd_manage), "", "", true, false);
        resetPwdItem.getmMarginDivider().setVisibility(View.GONE);

        unbindingItem.setItemContent(getString(R.string.zyt_unbunding_cloud_pay), " ", "", true, true);

        unbindingItem.getmLabel().setTextColor(getResources().getColor(R.color.zyt_unbunding_cloud_pay));
        unbindingItem.getmText().setTextSize(12f);
        unbindingItem.getmText().setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
    }

    private void setListeners() {
        resetPwdItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // This works only inside ZhongyinTongSettingActivity, whose showFragment pushes
                // the password fragment. In any other host the click does nothing.
                if (getActivity() instanceof ZhongyinTongSettingActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("virtual_card_number", virtualCardNumber);
                    ((ZhongyinTongSettingActivity)getActivity()).showFragment(Fragment.instantiate(getContext(), ZhongyinTongPasswordSettingFragment.class.getName()),
                            "pwd_manage_tag", bundle, true);
                }
            }
        });
        unbindingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The cancel-side button only dismisses the dialog. The confirm-side button
                // dismisses it and opens the trade password activity with request code 1034, which
                // onActivityResult checks for.
                new ZhongyinTongNoTitle2BtnDialog()
                        .setContentText(getString(R.string.zyt_unbunding_tips))
                        .setAfterText(getString(R.string.zyt_cancel))
                        .setNfcText(getString(R.string.zyt_sure_btn))
                        .setAfterListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
                            @Override
                            public void onButtonClick(View v, ZhongyinTongNoTitle2BtnDialog dialog) {
                                dialog.dismiss();
                            }
                        }).setNfcListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(View v, ZhongyinTongNoTitle2BtnDialog dialog) {
                        dialog.dismiss();
                        ZhongyinTongTradePasswordActivity.start(ZhongyinTongSettingFragment.this, virtualCardNumber,
                                1034);
                    }
                }).showDialog(getFragmentManager());
            }
        });
    }

    private void loadCardInfo() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            virtualCardNumber = bundle.getString("virtual_card_number");
            if (null != virtualCardNumber) {
                unbindingItem.getmText().setText(getString(R.string.zyt_cloud_pay_card) + ": " + InputValidator.insertSeparator(virtualCardNumber, 4, " "));
                // The default card check needs all of these: the READ_PHONE_STATE permission, a
                // supported device, the feature enabled and API level 19 (KITKAT) or higher. If
                // any of them fails, or the arguments carry no card number, the unbind item stays
                // hidden.
                if (ApkInstaller.hasPermission(getContext(), "android.permission.READ_PHONE_STATE")
                        && DeviceSupportChecker.isDeviceSupported(getContext()) && DeviceSupportChecker.isFeatureEnabled(getContext())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        checkCloudPayStatus();
                    }
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isAdded()) {
            return;
        }
        // Any other request code, or a result other than RESULT_OK, leaves this screen open.
        if (1034 == requestCode && Activity.RESULT_OK == resultCode) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    public void onDetach() {
        // Detaching this fragment also finishes the host activity, so removing it closes the whole
        // settings screen.
        if (null != getActivity()) {
            getActivity().finish();
        }
        super.onDetach();
    }

    /**
     * 检查云闪付卡的状态
     */
    private void checkCloudPayStatus() {
        // When the client is missing, the status callback is set before a background thread starts
        // the client's init, so the callback is in place by the time that init can report. When a
        // client exists, the answer comes at once: a default card goes to updateCardStatus, and no
        // default card hides the unbind item.
        CPSClient cspClient = CpsClientHolder.getClient();
        if (null == cspClient) {
            requestDefaultCard(); // 尝试重新注册监听器
            new Thread() {
                @Override
                public void run() {
                    CpsClientHolder.init(getContext()); // 尝试重新初始化CPS SDK
                }
            }.start();
        } else {
            CPSPaymentCard defaultCard = cspClient.getDefaultPaymentCard();
            if (null != defaultCard) {
                updateCardStatus(defaultCard);
            } else {
                handler.sendEmptyMessage(0); // 隐藏'解绑云闪付'
            }
        }
    }

    /**
     * 请求默认的卡信息
     */
    private void requestDefaultCard() {
        // If onReady still finds no client, no message is sent and the unbind item keeps its
        // current state. onError always hides it.
        CpsCardStatusMonitor.setStatusCallback(new CpsCardStatusMonitor.StatusCallback() {
            @Override
            public void onReady() {
                CPSClient cspClient = CpsClientHolder.getClient();
                if (null != cspClient) {
                    CPSPaymentCard defaultCard = cspClient.getDefaultPaymentCard();
                    if (null != defaultCard) {
                        updateCardStatus(defaultCard);
                    } else {
                        handler.sendEmptyMessage(0); // 隐藏'解绑云闪付'
                    }
                }
            }

            @Override
            public void onError() {
                handler.sendEmptyMessage(0); // 隐藏'解绑云闪付'
            }
        });
    }

    /**
     * 更新卡的状态
     */
    private void updateCardStatus(CPSPaymentCard defaultCard) {
        if (null == defaultCard) {
            return;
        }
        // The item is shown only when the default card's PAN equals the cloud card number derived
        // from virtualCardNumber. If any of these numbers is null, no message is sent and the item
        // keeps whatever visibility it had.
        String defaultCardNumber = defaultCard.getPan();
        if (null != virtualCardNumber && null != defaultCardNumber) {
            String cloudCardNumber = BankCardUtils.getCloudCardNumber(virtualCardNumber);
            if (null != cloudCardNumber) {
                if (defaultCardNumber.equals(cloudCardNumber)) {
                    handler.sendEmptyMessage(1); // 已经绑定
                } else {
                    handler.sendEmptyMessage(0); // 隐藏'解绑云闪付'
                }

            }
        }
    }
}
