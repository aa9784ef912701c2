/*
 * Runs the viewer side of a live room: it reads a room id and a fallback audience count from the
 * arguments, builds a LivingVideoController around the layout's container, and on load walks a
 * chain of steps before playback is bound. startLive may first ask for confirmation off Wi-Fi.
 * joinRoomIfReady then fetches a signature if none is held, requestRoomInfo asks the server for
 * the room, joinImGroup logs in to the IM service when needed, and enterLivingRoom joins the
 * room's group and binds the controller. Most failures along the chain show a toast and finish the
 * host activity. An IM reconnect restarts the chain from joinRoomIfReady.
 */
package com.galvalio.o2o.business.fvchart.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.common.ChatNavigationListener;
import com.galvalio.o2o.business.fvchart.common.FVChatConfig;
import com.galvalio.o2o.business.fvchart.stat.ChatStatTracker;
import com.galvalio.o2o.business.fvchart.helper.FVChatImManager;
import com.galvalio.o2o.business.fvchart.util.FVChatImageLoader;
import com.galvalio.o2o.business.fvchart.helper.FVChatSignatureManager;
import com.galvalio.o2o.business.fvchart.model.AudienceEnterRoomModel;
import com.galvalio.o2o.business.fvchart.model.FVChatSignatureModel;
import com.galvalio.o2o.business.fvchart.mvc.callback.ImJoinCallback;
import com.galvalio.o2o.business.fvchart.mvc.callback.ImStateListener;
import com.galvalio.o2o.business.fvchart.mvc.callback.SignatureCallback;
import com.galvalio.o2o.business.fvchart.mvc.controller.LivingVideoController;
import com.galvalio.o2o.business.fvchart.mvc.manager.GroupJoinManager;
import com.galvalio.o2o.business.fvchart.request.AudienceEnterRoomRequest;
import com.galvalio.o2o.business.fvchart.view.FVChatCommonDialog;
import com.galvalio.o2o.business.fvchart.view.LivingVideoContainer;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * im直播页, 直播间内的观众页
 */
public class LivingVideoFragment extends FVChatBaseFragment {

    /**
     * Created with false in onInflated before initViews runs, so it is non-null when handed to the
     * controller; the controller and enterLivingRoom share this one group joiner.
     */
    private GroupJoinManager imGroupJoiner;
    private LivingVideoController controller;
    private LivingVideoContainer container;
    private ImStateListener imStateListener;
    private FVChatCommonDialog dialog;
    /**
     * Room data from the last successful room request. enterLivingRoom refuses to continue while
     * it is null, and its count may be overwritten with count.
     */
    private AudienceEnterRoomModel.AudienceEnterRoomDataModel audienceRoomData;

    /**
     * Stays empty when the arguments lack "extra_room_id", and is sent unchanged in
     * AudienceEnterRoomRequest.
     */
    private String roomId = ""; //直播间id
    /**
     * Fallback audience count from the arguments, 1 when the key is missing; enterLivingRoom uses
     * it only when the server reports 0.
     */
    private long count;

    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        // Arguments are read first so that roomId and count are in place before any callback can
        // reach requestRoomInfo.
        readArguments(getArguments());
        imGroupJoiner = new GroupJoinManager(false);
        imStateListener = new ImStateListener() {
            @Override
            public void onConnected() {
                // A reconnect after the fragment is detached is ignored. Otherwise the controller
                // is detached from its old binding and the whole join chain runs again, starting
                // from the signature check.
                if (isAdded()) {
                    if (controller != null) {
                        controller.detach();
                    }
                    joinRoomIfReady();
                }
            }

            @Override
            public void onDisconnected() {
                
            }
        };
        FVChatImManager.getInstance().addStateListener(imStateListener);
        initViews();
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            roomId = args.getString("extra_room_id", "");
            count = args.getLong("extra_count", 1);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.living_video_layout;
    }

    /**
     * The page's load is the room's start.
     */
    @Override
    protected void loadData() {
        startLive();
    }

    @Override
    public void startLive() {
        if (isAdded()) {
            // 判断wifi
            if (!NetworkUtils.isWifi(getContext()) && FVChatConfig.promptOnMobileNetwork) {
                dialog = new FVChatCommonDialog(getContext(), FVChatCommonDialog.DialogType.twobtn, new FVChatCommonDialog.DialogButtonListener() {
                    @Override
                    public void onLeftBtnClick() {
                        // Each button builds a join point from its static part, set up in
                        // initJoinPoints, and reports the click to StatTracker before doing its
                        // own work.
                        JoinPoint joinPoint = Factory.makeJP(networkDialogLeftClickJoinPoint, this, this);
                        StatTracker.aspectOf().beforeClick(joinPoint);
                        // Cancel keeps the prompt on for next time and only asks for local playback,
                        // which starts nothing while no room is bound. It does not go through
                        // joinRoomIfReady().
                        FVChatConfig.promptOnMobileNetwork = true;
                        startPlayback();
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnClick() {
                        JoinPoint joinPoint = Factory.makeJP(networkDialogRightClickJoinPoint, this, this);
                        StatTracker.aspectOf().beforeClick(joinPoint);
                        // The flag lives in FVChatConfig, so clearing it lasts beyond this
                        // fragment instance: later calls to startLive skip the prompt and join
                        // directly.
                        FVChatConfig.promptOnMobileNetwork = false;
                        dialog.dismiss();
                        joinRoomIfReady();
                    }

                    @Override
                    public void onMiddleBtnClick() {
                        // The middle button only reports the click.
                        JoinPoint joinPoint = Factory.makeJP(networkDialogMiddleClickJoinPoint, this, this);
                        StatTracker.aspectOf().beforeClick(joinPoint);
                    }
                });
                dialog.setContentText(ResourceUtils.getString(R.string.fvchat_network_change_tips));
                dialog.setRightText(ResourceUtils.getString(R.string.fvchat_network_btn));
                dialog.setLeftText(ResourceUtils.getString(R.string.fvchat_cancel));
                dialog.show();
            } else {
                joinRoomIfReady();
            }
        }
    }

    /**
     * 加群权限判断
     */
    private void joinRoomIfReady() {
        // Loading is shown before the signature check. In this class only the signature failure,
        // the IM login failure, the live-over branch and the controller's navigation listener hide
        // it again.
        requestActivityShow();
        // 未获取过签名，则重新获取
        if (TextUtils.isEmpty(FVChatSignatureManager.getInstance().getUserSig())) {
            FVChatSignatureManager.requestSignature(new SignatureCallback() {
                @Override
                public void onSuccess(FVChatSignatureModel.FVChatSignatureDataModel data) {
                    requestRoomInfo();
                }

                @Override
                public void onFailure() {
                    requestActivityHide();
                    ToastUtils2.show(R.string.im_join_failed);
                    // isAdded guards getActivity, which returns null once the fragment is
                    // detached; the same guard precedes every finish in this class.
                    if (isAdded()) {
                        getActivity().finish();
                    }
                }
            });
        } else {
            requestRoomInfo();
        }
    }

    private void requestRoomInfo() {
        AudienceEnterRoomRequest request = new AudienceEnterRoomRequest();
        request.setRoomId(roomId);
        request.setDataCallback(new ResponseCallback<AudienceEnterRoomModel>() {
            @Override
            public void onDataArrived(AudienceEnterRoomModel data) {
                // A null model is treated as a network error, and the page closes without touching
                // audienceRoomData.
                if (data == null) {
                    ToastUtils2.show(R.string.net_error);
                    if (isAdded()) {
                        getActivity().finish();
                    }
                    return;
                }
                // On a success status the room data is stored before the anchor check, so
                // enterLivingRoom can read it later. A signed-in user whose id equals the room's
                // anchor id gets a conflict toast, and the page closes instead of joining the
                // group.
                if (ResponseUtils.isSuccess(data.getStatus())) {
                    audienceRoomData = data.getData();
                    //非法判断, 是主播
                    if (audienceRoomData.getAnchorId().equals(GalvalioAccountManager.getInstance().getUserId())) {
                        // 非法身份
                        ToastUtils2.show(R.string.fvchat_conflict);
                        if (isAdded()) {
                            getActivity().finish();
                        }
                    } else {
                        joinImGroup();
                    }
                } else {
                    // Any other status shows the server's own message rather than a fixed string.
                    ToastUtils2.show(data.getMessage());
                    if (isAdded()) {
                        getActivity().finish();
                    }
                }
            }
        }).build().start();
    }

    private void joinImGroup() {
        // Login uses the identifier and the signature cached by FVChatSignatureManager, the same
        // signature joinRoomIfReady checked. When already logged in, the chain goes straight to
        // enterLivingRoom.
        if (!FVChatImManager.getInstance().isLoggedIn()) {
            FVChatImManager.getInstance().login(FVChatSignatureManager.getInstance().getIdentifier(), FVChatSignatureManager.getInstance().getUserSig(), new ImJoinCallback() {
                @Override
                public void onSuccess() {
                    enterLivingRoom();
                }

                @Override
                public void onFailure() {
                    // Unlike the other failures in the chain, a failed login hides loading and
                    // shows a toast but leaves the page open.
                    requestActivityHide();
                    ToastUtils2.show(ResourceUtils.getString(R.string.im_join_failed));
                }
            });
        } else {
            enterLivingRoom();
        }
    }

    //视频播放
    private void enterLivingRoom() {
        // Guards against arriving here without room data, since every step below dereferences
        // audienceRoomData.
        if (audienceRoomData == null) {
            ToastUtils2.show(R.string.signature_data_err);
            if (isAdded()) {
                getActivity().finish();
            }
            return;
        }

        // The entry is recorded with the anchor id before the group join, so it is counted even
        // when the join then fails.
        ChatStatTracker.trackEnterRoom(audienceRoomData.getAnchorId());

        String imGroupId = audienceRoomData.getImGroupId();
        imGroupJoiner.joinGroup(imGroupId, new GroupJoinManager.GroupJoinCallback() {
            @Override
            public void onSuccess() {
                // A server count of 0 is replaced by the argument count. With "extra_count" set to
                // 25 the room shows 25, and with no such argument it shows 1. Any non-zero server
                // count is kept.
                if (0 == audienceRoomData.getCount()) {
                    audienceRoomData.setCount(count);
                }
                // Binding happens only after the group join succeeds, and it ties the controller
                // to both the container and the fetched room.
                controller.bind(container, audienceRoomData);
            }

            @Override
            public void onError(int errCode, String desc) {
                ToastUtils2.show(R.string.im_join_failed);
                if (isAdded()) {
                    getActivity().finish();
                }
            }

            @Override
            public void onLiveOver() {
                // An ended broadcast is the one group-join outcome that hides loading before
                // finishing.
                requestActivityHide();
                ToastUtils2.show(R.string.fvchat_anchor_over);
                if (isAdded()) {
                    getActivity().finish();
                }
            }
        });
    }

    private void initViews() {
        // mContentView comes from the base fragment; both the avatar lookup below and the later
        // controller.bind use this container.
        container = (LivingVideoContainer) mContentView.findViewById(R.id.living_video_container);
        CircleAsyncImageView headView = (CircleAsyncImageView) container.findViewById(R.id.fvchat_anchor_header_icon);
        // The anchor avatar view is given no URL at this point.
        FVChatImageLoader.loadAvatar(headView, (String) null);

        LivingVideoController.ControllerListener controllerListener = new ControllerCallback();
        // The controller receives the shared group joiner, a navigation listener that maps its
        // loading requests onto requestActivityShow and requestActivityHide, and a
        // ControllerCallback.
        controller = new LivingVideoController(getActivity(), imGroupJoiner, new ChatNavigationListener() {
            @Override
            public void showLoading() {
                requestActivityShow();
            }

            @Override
            public void hideLoading() {
                requestActivityHide();
            }
        }, controllerListener);
    }

    public class ControllerCallback implements LivingVideoController.ControllerListener {

    }

    private static JoinPoint.StaticPart onResumeJoinPoint;
    @Override
    public void onResume() {
        // The join point is built before the try so that the finally block can report the resume
        // even if super.onResume or the controller throws.
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        try {
            super.onResume();
            if (controller != null) {
                controller.onResume();
            }
        }finally {
            StatTracker.aspectOf().afterResume(joinPoint);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (controller != null) {
            // Stopping only pauses the controller; onResume later calls controller.onResume, and
            // nothing is rebound.
            controller.pause();
        }
    }

    private static JoinPoint.StaticPart onDestroyJoinPoint;
    @Override
    public void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
        // The destroy is reported before super.onDestroy. The controller is destroyed and then
        // detached, and any open network dialog is dismissed so that it does not outlive the page.
        StatTracker.aspectOf().beforeDestroy(joinPoint);
        super.onDestroy();
        if (controller != null) {
            controller.destroy();
            controller.detach();
        }

        if (null != dialog) {
            dialog.dismiss();
        }
    }


    /**
     * Forwards a network change to the controller, posted to the UI thread through
     * ToastUtils2.runOnUiThread; nothing happens until the fragment is added and the controller
     * exists.
     */
    public void initSignatures() {
        if (isAdded() && controller != null) {
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    controller.onNetworkChanged();
                }
            });
        }
    }

    public void startPlayback() {
        if (isAdded() && controller != null) {
            controller.startPlayback();
        }
    }

    /**
     * Stopping playback maps onto controller.pause, the same call onStop makes.
     */
    public void stopPlayback() {
        if (isAdded() && controller != null) {
            controller.pause();
        }
    }

    private static final String CLASS_NAME;
    private static JoinPoint.StaticPart networkDialogLeftClickJoinPoint;
    private static JoinPoint.StaticPart networkDialogRightClickJoinPoint;
    private static JoinPoint.StaticPart networkDialogMiddleClickJoinPoint;

    static {
        // The static initializer runs initJoinPoints before any instance exists, so every makeJP
        // call in this class finds its static part already set.
        initJoinPoints();
        CLASS_NAME = LivingVideoFragment.class.getName();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LivingVideoFragment.java", LivingVideoFragment.class);
        // Each static part pairs a method-execution kind with a method signature. The three click
        // parts serve the network dialog's buttons in startLive.
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.galvalio.o2o.business.fvchart.fragment.LivingVideoFragment", "", "", "", "void"), 290);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.galvalio.o2o.business.fvchart.fragment.LivingVideoFragment", "", "", "", "void"), 306);
        // 网络提示弹窗的按钮点击统计
        networkDialogLeftClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onLeftBtnClick", "com.galvalio.o2o.business.fvchart.fragment.LivingVideoFragment$2", "", "", "", "void"), 107);
        networkDialogRightClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRightBtnClick", "com.galvalio.o2o.business.fvchart.fragment.LivingVideoFragment$2", "", "", "", "void"), 114);
        networkDialogMiddleClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMiddleBtnClick", "com.galvalio.o2o.business.fvchart.fragment.LivingVideoFragment$2", "", "", "", "void"), 120);
    }

    /**
     * 分享成功回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1345 with RESULT_OK updates the channel. A missing intent or a missing
        // "channel" extra sends an empty string to ChatStatTracker.updateChannel.
        if (1345 == requestCode && resultCode == Activity.RESULT_OK) {
            String channelId = "";
            if (data != null && data.hasExtra("channel")) {
                channelId = data.getStringExtra("channel");
            }
            ChatStatTracker.updateChannel(channelId);
        }
    }
}
