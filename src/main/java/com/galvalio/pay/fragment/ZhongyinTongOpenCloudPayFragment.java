/*
 * Opens cloud pay for the card number passed in the fragment arguments, after checking the
 * phone-state permission, device support, the feature switch and the API level. It gets the CPS
 * client from CpsClientHolder; when the client is absent it initializes it on a background thread
 * and waits for readiness through CpsCardStatusMonitor. If a default payment card already exists,
 * the user is asked to confirm unbinding, and a completed unbind flows back into the open path.
 * Results of these asynchronous steps reach handler as numbered empty messages. The handler then
 * broadcasts a refresh, shows a success toast and finishes the activity, or shows the hotline or
 * unbind dialog.
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongKnowCloudPayActivity;
import com.galvalio.pay.cps.CpsClientHolder;
import com.galvalio.pay.cps.card.CpsCardOperator;
import com.galvalio.pay.cps.card.CpsCardStatusMonitor;
import com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongContent2BtnDialog;
import com.galvalio.pay.dialog.ZhongyinTongNoTitle2BtnDialog;
import com.galvalio.pay.util.ApkInstaller;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.melnerio.android.hceclient.CPSClient;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ToastUtils2;

/**
 * Overview：开通云闪付
 */
public class ZhongyinTongOpenCloudPayFragment extends AsyncLoadFragment {
    private Button hintButton;
    private View guidelineView;
    /**
     * Set from the arguments when the hint button is tapped. It is read later by the openCloudPay
     * calls in initCps and continueOpen.
     */
    String cardNumber;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * CPS callbacks from other threads are handled there. Codes: 0 means opening succeeded, 1 and
     * 2 show the hotline dialog, and 3 means a default card is already bound. The isAdded check
     * drops messages that arrive after the fragment has left its activity, when getActivity would
     * no longer be usable.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if(!isAdded()){
                return;
            }
            switch (msg.what) {
                case 0:
                    // The broadcast with action zyt_action_notice_refresh_hce is sent before the
                    // activity finishes, so any receiver registered for that action hears of the
                    // change.
                    Intent intent = new Intent("zyt_action_notice_refresh_hce");
                    getActivity().sendBroadcast(intent);
                    dismissLoadingView();
                    showSuccessToast();
                    getActivity().finish();
                    break;
                // Code 1 comes from an unsupported or not-ready payment environment, monitor
                // errors and open failures. Code 2 comes only from an unbind failure. Both are
                // handled the same way.
                case 1:
                    dismissLoadingView();
                    showHotlineDialog();
                    break;
                case 2:
                    dismissLoadingView();
                    showHotlineDialog();
                    break;
                case 3:
                    dismissLoadingView();
                    showUnbindConfirmDialog();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onStartLoading() {}

    @Override
    protected void onInflated(View contentView, Bundle sSavedInstanceState) {
        bindViews(contentView);
        setListeners();
    }

    public void bindViews(View content) {
        hintButton = (Button) content.findViewById(R.id.zyt_dialog_btn_hint);
        guidelineView = content.findViewById(R.id.zyt_apply_result_guideline);
    }

    private void setListeners() {
        guidelineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                ZhongyinTongKnowCloudPayActivity.start(getContext());
            }
        });

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // A missing bundle or an empty card number makes the tap do nothing, and no
                // loading view is shown.
                Bundle bundle = getArguments();
                if(bundle != null){
                    cardNumber = bundle.getString("zyt_model_data_card_num");
                    if (!TextUtils.isEmpty(cardNumber)) {
                        // Any failed check shows the same reason toast. KITKAT is API level 19,
                        // the level at which Android added host card emulation.
                        if(!ApkInstaller.hasPermission(getContext(), "android.permission.READ_PHONE_STATE") ||
                                !DeviceSupportChecker.isDeviceSupported(getContext()) || !DeviceSupportChecker.isFeatureEnabled(getContext())
                                || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                            ToastUtils2.show(getString(R.string.zyt_cloud_pay_open_reason));
                            return;
                        }
                        // From here the loading view is dismissed only by one of the handler's
                        // message cases.
                        showLoadingView();
                        checkClientAndOpen();
                    }
                }
            }
        });
    }

    /**
     * Inflates a custom layout with an icon and a text, and shows it as a short toast centered on
     * the screen.
     */
    private void showSuccessToast() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View toastRoot = inflater.inflate(R.layout.citizen_card_bind_toast_view, null);
        ImageView imageView = (ImageView) toastRoot.findViewById(R.id.status_icon);
        TextView textView = (TextView) toastRoot.findViewById(R.id.explain);
        imageView.setImageResource(R.drawable.zyt_open_cloud_pay_success_icon);
        textView.setText(getString(R.string.zyt_open_cloud_pay_success_msg));
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    /**
     * The dialog's three listeners behave differently. The dismiss listener only closes the
     * dialog, the finish listener finishes the whole activity, and the hotline listener opens the
     * dialer with the hotline number.
     */
    private void showHotlineDialog(){
        ZhongyinTongContent2BtnDialog dialog = new ZhongyinTongContent2BtnDialog();
        dialog.setDismissListener(new ZhongyinTongContent2BtnDialog.ButtonClickListener() {
            @Override
            public void onClick(View view, ZhongyinTongContent2BtnDialog dialog) {
                dialog.dismiss();
            }
        }).setFinishListener(new ZhongyinTongContent2BtnDialog.ButtonClickListener() {
            @Override
            public void onClick(View view, ZhongyinTongContent2BtnDialog dialog) {
                getActivity().finish();
            }
        }).setHotlineListener(new ZhongyinTongContent2BtnDialog.ButtonClickListener() {
            @Override
            public void onClick(View view, ZhongyinTongContent2BtnDialog dialog) {
                callHotline(getString(R.string.zyt_client_hotline_num));
            }
        });
        dialog.showDialog(getFragmentManager());
    }

    private void callHotline(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call. The
        // number string is parsed as given.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("" + number));
        startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zyt_open_cloud_pay_right;
    }

    /**
     * The callback waits until the monitor reports ready. If the payment environment is usable,
     * the operation callback is registered before openCloudPay is requested, so the outcome
     * reaches createCpsCallback. Otherwise, or on a monitor error, code 1 is sent.
     */
    private void initCps() {
        CpsCardStatusMonitor.monitor(new CpsCardStatusMonitor.StatusCallback() {
            @Override
            public void onReady() {
                // 1. 检查支付环境，以决定卡绑定是否可用
                if (CpsClientHolder.isPaymentReady()) {
                    // 在这里设置卡绑定操作的回调函数
                    CpsCardOperator.startOperation(createCpsCallback());
                    CpsClientHolder.openCloudPay(cardNumber);
                } else {
                    // 应用在手机不支持的环境下的建议处理操作
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onError() {
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * The onReady report is ignored. Success maps to code 0, which ends the flow, and failure maps
     * to code 1.
     */
    private CpsCardOperator.OperationCallback createCpsCallback() {
        return new CpsCardOperator.OperationCallback() {
            @Override
            public void onReady() {}

            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    /**
     * When no client exists yet, a readiness callback is registered first and then initialization
     * is started on a new thread. When ready, a client that is still null ends silently. Otherwise
     * an existing default payment card sends code 3, and no card leads to continueOpen. An
     * existing client takes the same card check at once.
     */
    private void checkClientAndOpen(){
        CPSClient client = CpsClientHolder.getClient();
        if(client == null){
            CpsCardStatusMonitor.monitor(new CpsCardStatusMonitor.StatusCallback() {
                @Override
                public void onReady() {
                    CPSClient client = CpsClientHolder.getClient();
                    if(client == null){
                        return;
                    }

                    // 已被绑定
                    if (client.getDefaultPaymentCard() != null) {
                        handler.sendEmptyMessage(3);
                    } else {
                        continueOpen();
                    }
                }

                @Override
                public void onError() {
                    handler.sendEmptyMessage(1);
                }
            });
            new Thread() {
                public void run() {
                    // getContext is called on the background thread when init runs, not at the
                    // time of the tap.
                    CpsClientHolder.init(getContext());
                }
            }.start();
        } else {
            // 已被绑定
            if (client.getDefaultPaymentCard() != null) {
                handler.sendEmptyMessage(3);
            } else {
                continueOpen();
            }
        }
    }

    /**
     * Cancel only closes the dialog. Confirm closes it, shows the loading view and starts
     * unbinding.
     */
    private void showUnbindConfirmDialog(){
        ZhongyinTongNoTitle2BtnDialog partner = new ZhongyinTongNoTitle2BtnDialog();
        partner.setContentText(getString(R.string.zyt_unbunding_cloud_pay_tips))
                .setAfterText(getString(R.string.zyt_cancel)).setNfcText(getString(R.string.zyt_sure))
                .setAfterListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
                    @Override
                    public void onButtonClick(View view, ZhongyinTongNoTitle2BtnDialog dialog) {
                        dialog.dismiss();
                    }
                }).setNfcListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(View view, ZhongyinTongNoTitle2BtnDialog dialog) {
                dialog.dismiss();
                showLoadingView();
                unbindCloudPay();
            }
        });
        partner.showDialog(getFragmentManager());
    }

    /**
     * The operation callback is registered before unbind is requested. Its onReady re-enters
     * continueOpen, so opening follows the unbind. onSuccess does nothing, and a failure sends
     * code 2.
     */
    private void unbindCloudPay(){
        CpsCardOperator.startOperation(new CpsCardOperator.OperationCallback() {
            @Override
            public void onReady() {
                continueOpen();
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {
                handler.sendEmptyMessage(2);
            }
        });
        CpsClientHolder.unbind();
    }

    /**
     * If the holder is not initialized, initialization starts on a background thread and initCps
     * waits for readiness. If it is initialized, the payment-ready check and the open request run
     * right away, the same as in initCps's ready branch.
     */
    private void continueOpen(){
        if(!CpsClientHolder.isInitialized()){
            new Thread() {
                public void run() {
                    CpsClientHolder.init(getContext());
                }
            }.start();
            initCps();
        } else {
            if (CpsClientHolder.isPaymentReady()) {
                CpsCardOperator.startOperation(createCpsCallback());
                CpsClientHolder.openCloudPay(cardNumber);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    }
}
