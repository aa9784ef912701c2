/*
 * Drives the flow that opens cloud pay for a card. It reads the arguments and wires the guideline
 * and hint buttons; once the hint click has the card bound, it checks NFC and talks to the CPS
 * client. queryAndOpen and initCloudPay start or reuse the client, registering InitCallbackHandler
 * and CardEventHandler listeners before the calls whose results those listeners receive, and
 * initialization runs on a new thread. Each callback result becomes a what code (0 success, 1 or 2
 * failure, 3 existing default card) posted to FragmentHandler, which does the UI work. Success and
 * the hotline dialog's confirm both end in finishOpenFlow, which finishes the activity.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongManager;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongNavigator;
import com.galvalio.pay.sub.zhongyintong.cps.CpsClientManager;
import com.galvalio.pay.sub.zhongyintong.cps.callback.CardEventHandler;
import com.galvalio.pay.sub.zhongyintong.cps.callback.InitCallbackHandler;
import com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongContent2BtnDialog;
import com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongNoTitle2BtnDialog;
import com.melnerio.android.hceclient.CPSClient;

import java.lang.ref.WeakReference;

/**
 * 申请开通中银通云闪付页面
 */
public class ZhongyinTongOpenCloudPayFragment extends FFBaseAsyncFragment {

    private View guidelineView;
    private Button hintButton;
    private boolean directOpenQuickPass;
    private boolean fromCardDetail;
    /**
     * Package-visible so HintClickListener and HintBindListener can read and set it; true skips
     * the bind step.
     */
    boolean cardAuthorized;
    /**
     * Set only by onOpenSuccess and read by finishOpenFlow into the open_quick_pass_success extra.
     * It stays false when the flow ends from the hotline dialog.
     */
    private boolean quickPassOpened;
    /**
     * Package-visible for HintClickListener. It is null when no arguments were given, and hint
     * clicks are then ignored.
     */
    String cardNumber;
    /**
     * Created with the fragment, so it handles messages on the looper of the thread that built it.
     * CPS callbacks and the init threads post here instead of touching views themselves.
     */
    private Handler handler = new FragmentHandler(this);

    @Override
    protected void onStartLoading() {
        //no op
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        setTitle(R.string.zyt_open_cloud_pay_rightnow);
        readArguments();
        // bindViews must run before bindClickListeners, which dereferences the views it finds.
        bindViews(contentView);
        bindClickListeners();
    }

    private void readArguments() {
        if (getArguments() != null) {
            directOpenQuickPass = getArguments().getBoolean("direct_open_quick_pass");
            // A direct open counts the card as already authorized, so the hint click goes straight
            // to startOpenProcess without an EnterLoader bind.
            cardAuthorized = directOpenQuickPass;
            fromCardDetail = getArguments().getBoolean("from_card_detail");
            cardNumber = getArguments().getString("zyt_model_data_card_num");
        }
    }

    /**
     * 绑定视图
     */
    public void bindViews(View view) {
        hintButton = (Button) view.findViewById(R.id.zyt_dialog_btn_hint);
        guidelineView = view.findViewById(R.id.zyt_apply_result_guideline);
    }

    /**
     * 绑定事件监听器
     */
    private void bindClickListeners() {
        guidelineView.setOnClickListener(new GuidelineClickListener(this));
        hintButton.setOnClickListener(new HintClickListener(this));
    }

    /**
     * Called by HintClickListener and HintBindListener. With NFC off, only a dialog is shown,
     * whose confirm opens the system NFC settings; no open request is sent in that case.
     */
    final void startOpenProcess() {
        if (NfcUtils.isEnabled(getContext())) {
            showLoadingAndOpen();
        } else {
            showNfcDialog();
        }
    }

    @Override
    public boolean onBackPressed(){
        finishWithResult();
        // Returning true reports the back press as handled after finishWithResult has finished the
        // activity.
        return true;
    }
    private void finishWithResult() {
        // For a direct open, the other flow screens are closed through ZhongyinTongManager, and
        // page 3 is opened with no extras before this activity finishes.
        if (directOpenQuickPass) {
            ZhongyinTongManager.getInstance().finishAll();
            ZhongyinTongNavigator.openPage(getActivity(), 3, null);
        }
        getActivity().finish();
    }

    /**
     * 显示提示打开NFC的对话框
     */
    private void showNfcDialog() {
        new ZhongyinTongNoTitle2BtnDialog()
                .setContentTextColor(getResources().getColor(R.color.zyt_dialog_content))
                .setCancelListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
                    @Override
                    public void onClick(View view, ZhongyinTongNoTitle2BtnDialog dialog) {
                        dialog.dismiss();
                    }
                }).setConfirmListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
                    @Override
                    public void onClick(View view, ZhongyinTongNoTitle2BtnDialog dialog) {
                        dialog.dismiss();
                        openNfcSettings();
                    }
                })
                .showD(getFragmentManager());
    }

    private void openNfcSettings() {
        startActivity(new Intent("android.settings.NFC_SETTINGS"));
    }

    /**
     * 显示加载提示后申请
     */
    private void showLoadingAndOpen() {
        showLoadingView();
        queryAndOpen();
    }

    /**
     * 显示成功提示消息
     */
    private void showSuccessToast() {
        // Uses a custom layout with the success icon and message, centered and short. It is shown
        // just before finishOpenFlow finishes the activity.
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.citizen_card_bind_toast_view, null);
        ImageView image = (ImageView) customView.findViewById(R.id.status_icon);
        TextView explainText = (TextView) customView.findViewById(R.id.explain);
        image.setImageResource(R.drawable.zyt_open_cloud_pay_success_icon);
        explainText.setText(getString(R.string.zyt_open_cloud_pay_success_msg));
        Toast myToast = new Toast(getActivity());
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.setDuration(Toast.LENGTH_SHORT);
        myToast.setView(customView);
        myToast.show();
    }

    /**
     * 显示联系客服的对话框
     */
    private void showHotlineDialog() {
        // Offers three actions: cancel only closes the dialog, confirm ends the flow through
        // finishOpenFlow without marking success, and the call action opens the dialer with the
        // hotline number from resources.
        new ZhongyinTongContent2BtnDialog()
                .setCancelListener(new ZhongyinTongContent2BtnDialog.ClickListener() {
                    @Override
                    public void onClick(View view, ZhongyinTongContent2BtnDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new ZhongyinTongContent2BtnDialog.ClickListener() {
                    @Override
                    public void onClick(View view, ZhongyinTongContent2BtnDialog dialog) {
                        finishOpenFlow();
                    }
                })
                .setCallListener(new ZhongyinTongContent2BtnDialog.ClickListener() {
                    @Override
                    public void onClick(View view, ZhongyinTongContent2BtnDialog dialog) {
                        callHotline(getString(R.string.zyt_client_hotline_num));
                    }
                }).showD(getFragmentManager());
    }

    /**
     * Ends the flow, whether reached from onOpenSuccess or from the hotline dialog's confirm.
     * Unless the screen was entered from card detail, page 3 is opened with
     * open_quick_pass_success set to quickPassOpened, which is true only after onOpenSuccess.
     */
    private void finishOpenFlow() {
        ZhongyinTongManager.getInstance().finishAll();
        if (!fromCardDetail) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("open_quick_pass_success", quickPassOpened);
            ZhongyinTongNavigator.openPage(getActivity(), 3, bundle);
        }
        getActivity().finish();
    }

    private void callHotline(String num) {
        // ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed.
        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + num)));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zyt_open_cloud_pay_right;
    }

    //注册初始化结果回调
    private void bindCpsCallback() {
        // Init success still needs startClient to succeed before the card listener is set and
        // applyCard is sent. A start failure and an init failure both post 1, which shows the
        // hotline dialog.
        InitCallbackHandler.setListener(new InitCallbackHandler.InitListener() {
            @Override
            public void onSuccess() {
                if (CpsClientManager.startClient()) {
                    // The card listener is registered before applyCard so that the activation or
                    // error event from that request reaches it.
                    CardEventHandler.setListener(createCpsCallback());
                    CpsClientManager.applyCard(cardNumber);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure() {
                //初始化失败
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Maps card events to handler codes: activation posts 0 for success, and an error posts 1 for
     * the hotline dialog. Deletion is ignored here because only unbindCloudPay waits for it.
     */
    private CardEventHandler.CardEventListener createCpsCallback() {
        return new CardEventHandler.CardEventListener() {
            @Override
            public void onCardActivated() {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onCardError() {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onCardDeleted() {
            }
        };
    }
    /**
     * Holds the fragment weakly so pending messages do not keep it alive. Messages that arrive
     * after the fragment is collected or no longer added are dropped without any UI work.
     */
    private static class FragmentHandler extends Handler {
        private WeakReference<ZhongyinTongOpenCloudPayFragment> fragmentRef;

        FragmentHandler(ZhongyinTongOpenCloudPayFragment fragment) {
            fragmentRef = new WeakReference<ZhongyinTongOpenCloudPayFragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ZhongyinTongOpenCloudPayFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                // Each case first dismisses the loading view shown by showLoadingAndOpen or the
                // unbind confirm. Code 0 comes from card activation; 1 from init, start or apply
                // failures; 2 from a failed revoke in unbindCloudPay; 3 from queryAndOpen finding
                // a default payment card.
                case 0:
                    fragment.dismissLoadingView();
                    fragment.onOpenSuccess();
                    break;
                case 1:
                    fragment.dismissLoadingView();
                    fragment.showHotlineDialog();
                    break;
                case 2:
                    fragment.dismissLoadingView();
                    fragment.showHotlineDialog();
                    break;
                case 3:

                    fragment.dismissLoadingView();
                    fragment.showUnbindDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * quickPassOpened is set before finishOpenFlow reads it, so the page opened there gets
     * open_quick_pass_success true. The local broadcast notifies receivers registered for
     * zyt_action_notice_refresh_hce before the activity finishes.
     */
    private void onOpenSuccess() {
        quickPassOpened = true;
        Intent intent = new Intent("zyt_action_notice_refresh_hce");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        showSuccessToast();
        finishOpenFlow();
    }

    private void queryAndOpen() {
        CPSClient queryClient = CpsClientManager.getReadyClient();
        if(queryClient!=null){
            // If the ready client already has a default payment card, code 3 asks the user to
            // unbind it first; with no default card, the apply goes ahead through initCloudPay.
            if (queryClient.getDefaultPaymentCard() != null) {
                handler.sendEmptyMessage(3);
            }else {
                initCloudPay();
            }
        }else{
            // With no ready client, the init listener is registered before the init thread starts,
            // so a quick initialization cannot report before anyone is listening.
            InitCallbackHandler.setListener(new InitCallbackHandler.InitListener() {
                @Override
                public void onSuccess() {
                    CPSClient client = CpsClientManager.getReadyClient();
                    if (client!=null){
                        if (client.getDefaultPaymentCard() != null) {
                            handler.sendEmptyMessage(3);
                        }else {
                            initCloudPay();
                        }
                    }
                }

                @Override
                public void onFailure() {
                    //初始化失败
                    handler.sendEmptyMessage(1);
                }
            });
            // initClient runs off the calling thread; its result arrives only through the
            // InitCallbackHandler listener above.
            new Thread(){
                @Override
                public void run() {
                    CpsClientManager.initClient(getContext());
                }
            }.start();
        }
    }

    /**
     * 显示卡解绑提示
     */
    private void showUnbindDialog() {
        // Confirm shows the loading view again and revokes the existing default card. Cancel only
        // closes the dialog, and the flow stops with no loading view, since the handler already
        // dismissed it.
        new ZhongyinTongNoTitle2BtnDialog().setContent(getString(R.string.zyt_unbunding_cloud_pay_tips))
                .setCancelText(getString(R.string.zyt_cancel)).setConfirmText(getString(R.string.zyt_sure))
                .setCancelListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
                    @Override
                    public void onClick(View view, ZhongyinTongNoTitle2BtnDialog dialog) {
                        dialog.dismiss();
                    }
                }).setConfirmListener(new ZhongyinTongNoTitle2BtnDialog.ButtonClickListener() {
                    @Override
                    public void onClick(View view, ZhongyinTongNoTitle2BtnDialog dialog) {
                        dialog.dismiss();
                        showLoadingView();
                        unbindCloudPay();
                    }
                })
                .showD(getFragmentManager());
    }

    //解绑卡片
    private void unbindCloudPay(){
        // The listener is set before revokeDefaultCard so that its events are caught. A deletion
        // continues with initCloudPay, so the current card is applied under the same loading view
        // once the old default card is gone; an error posts 2, which shows the hotline dialog.
        CardEventHandler.setListener(new CardEventHandler.CardEventListener() {
            @Override
            public void onCardActivated() {
            }

            @Override
            public void onCardError() {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onCardDeleted() {
                initCloudPay();
            }
        });
        CpsClientManager.revokeDefaultCard();

    }

    /**
     * Both branches end in startClient, registering createCpsCallback's listener and calling
     * applyCard(cardNumber). An uninitialized client first registers bindCpsCallback's listener
     * and initializes on a new thread, so the apply then happens in that listener's onSuccess.
     */
    private void initCloudPay() {
        if (!CpsClientManager.isClientInitialized()) {
            bindCpsCallback();
            //异步初始化
            new Thread(){
                @Override
                public void run() {
                    CpsClientManager.initClient(getContext());
                }
            }.start();
        } else {
            if (CpsClientManager.startClient()) {
                CardEventHandler.setListener(createCpsCallback());
                CpsClientManager.applyCard(cardNumber);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    }

}
