package com.galvalio.o2o.business.fvchart.mvc.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.adapter.ChatMessageAdapter;
import com.galvalio.o2o.business.fvchart.common.ChatNavigationListener;
import com.galvalio.o2o.business.fvchart.common.FVChatConfig;
import com.galvalio.o2o.business.fvchart.helper.FVChatImManager;
import com.galvalio.o2o.business.fvchart.helper.FVChatSignatureManager;
import com.galvalio.o2o.business.fvchart.lottery.view.LotteryViewConfig;
import com.galvalio.o2o.business.fvchart.model.AnchorsInitialModel;
import com.galvalio.o2o.business.fvchart.model.ChatMessageModel;
import com.galvalio.o2o.business.fvchart.model.FVChatConfigDataModel;
import com.galvalio.o2o.business.fvchart.model.FVChatSignatureModel;
import com.galvalio.o2o.business.fvchart.model.LivingInfoModel;
import com.galvalio.o2o.business.fvchart.mvc.callback.ImJoinCallback;
import com.galvalio.o2o.business.fvchart.mvc.callback.SignatureCallback;
import com.galvalio.o2o.business.fvchart.mvc.listener.ChatRoomListener;
import com.galvalio.o2o.business.fvchart.mvc.manager.GroupJoinManager;
import com.galvalio.o2o.business.fvchart.mvc.manager.ImChatManager;
import com.galvalio.o2o.business.fvchart.request.AnchorsInitialRequest;
import com.galvalio.o2o.business.fvchart.request.CloseRoomRequest;
import com.galvalio.o2o.business.fvchart.stat.ChatStatTracker;
import com.galvalio.o2o.business.fvchart.view.AnchorRoomContainer;
import com.galvalio.o2o.business.fvchart.view.FVChatCommonDialog;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.galvalio.o2o.business.share.activity.CustomShareActivity;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.mvc.BasePresenter;
import com.mirero.rpc.http.callback.DataCallback;
import com.tencent.rtmp.TXLivePusher;

import java.util.ArrayList;

/**
 * The anchor's room: asks for the signed-in anchor's room, pushes the camera to its push address,
 * shows its head, joins its chat group and lists what the group says; closing asks first, then
 * ends the live on the server. A push that does not start shows a tip that tries again on a tap.
 */
public class ChatRoomController extends BasePresenter<AnchorRoomContainer, AnchorsInitialModel.AnchorsInitialDataModel>
        implements View.OnClickListener, ChatRoomListener {

    /** The request code of the share page; its result comes back through switchChannel. */
    private static final int REQUEST_SHARE = 1344;

    private final Activity activity;
    private final ChatNavigationListener navigation;
    private final ImChatManager chatManager;
    private final GroupJoinManager groupJoinManager = new GroupJoinManager(true);
    private final ArrayList<ChatMessageModel> messages = new ArrayList<ChatMessageModel>();
    private final LivingInfoPresenter livingInfoPresenter = new LivingInfoPresenter();
    private AnchorRoomContainer container;
    private ChatMessageAdapter chatAdapter;
    private AnchorsInitialModel.AnchorsInitialDataModel room;
    private CustomShareDataModel.CustomDataModel shareData;
    private FVChatCommonDialog dialog;
    private TXLivePusher pusher;

    public ChatRoomController(Activity activity, ChatNavigationListener navigation) {
        this.activity = activity;
        this.navigation = navigation;
        this.chatManager = new ImChatManager(activity, this);
    }

    @Override
    public void bindView(AnchorRoomContainer container, AnchorsInitialModel.AnchorsInitialDataModel model) {
        this.container = container;
        LotteryViewConfig.role = "anchor";
        pusher = new TXLivePusher(activity);
        container.getClose().setOnClickListener(this);
        container.getBtnCameraChange().setOnClickListener(this);
        container.getFVChatRefreshContainer().setOnClickListener(this);
        container.getFVChatRefreshContainer().setVisibility(View.GONE);
        container.getIv_share().setOnClickListener(this);
        container.getIv_share().setVisibility(View.GONE);
        container.getLotteryTipsView().setVisibility(View.GONE);
        chatAdapter = new ChatMessageAdapter(activity, container.getListViewMsgItems(), messages);
        container.getListViewMsgItems().setAdapter(chatAdapter);
        refreshRoom();
    }

    /** Asks for the anchor's room again (on open and when the network changes). */
    public void refreshRoom() {
        navigation.showLoading();
        new AnchorsInitialRequest().setDataCallback(new DataCallback<AnchorsInitialModel>() {
            @Override
            public void onDataCallback(AnchorsInitialModel model) {
                navigation.hideLoading();
                if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null) {
                    ToastUtils2.show(R.string.fvchat_data_excption);
                    return;
                }
                showRoom(model.getData());
            }
        }).build().start();
    }

    private void showRoom(AnchorsInitialModel.AnchorsInitialDataModel data) {
        room = data;
        String nickname = GalvalioAccountManager.getInstance().getUserNick();
        if (TextUtils.isEmpty(nickname)) {
            nickname = ResourceUtils.getString(R.string.anchor_default_name);
        }
        LivingInfoModel info = new LivingInfoModel();
        info.setAvatar(GalvalioAccountManager.getInstance().getAvatar());
        info.setNickname(nickname);
        info.setRoomId(data.getRoomId());
        info.setTag(data.getTag());
        info.setTagType(data.getTagType());
        livingInfoPresenter.bind(container.getLivingInfoContainer(), info);
        container.getFvchatAnchorName().setText(nickname);
        container.getRoomIdTextView().setText(data.getRoomId());
        applyShareConfig(data.getConfig());
        startPush();
        if (FVChatImManager.getInstance().isLoggedIn()) {
            joinGroup();
        } else if (!TextUtils.isEmpty(FVChatSignatureManager.getInstance().getUserSig())) {
            login();
        } else {
            FVChatSignatureManager.requestSignature(new SignatureCallback() {
                @Override
                public void onSuccess(FVChatSignatureModel.FVChatSignatureDataModel signature) {
                    login();
                }

                @Override
                public void onFailure() {
                    ToastUtils2.show(R.string.im_join_failed);
                }
            });
        }
    }

    private void startPush() {
        pusher.startCameraPreview(container.getTXCloudVideoView());
        if (pusher.startPusher(room.getPushUrl()) == 0) {
            container.getFVChatRefreshContainer().setVisibility(View.GONE);
        } else {
            container.getFVChatRefreshContainer().setRefreshTips(ResourceUtils.getString(R.string.fvchat_rtmp_connect_failed));
            container.getFVChatRefreshContainer().setVisibility(View.VISIBLE);
        }
    }

    private void stopPush() {
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
        }
    }

    private void login() {
        FVChatImManager.getInstance().login(FVChatSignatureManager.getInstance().getIdentifier(),
                FVChatSignatureManager.getInstance().getUserSig(), new ImJoinCallback() {
                    @Override
                    public void onSuccess() {
                        joinGroup();
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils2.show(R.string.im_join_failed);
                    }
                });
    }

    private void joinGroup() {
        groupJoinManager.joinGroup(room.getImGroupId(), new GroupJoinManager.JoinGroupCallback() {
            @Override
            public void onSuccess() {
                chatManager.setGroupId(room.getImGroupId());
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils2.show(R.string.im_join_failed);
            }
        });
    }

    private void applyShareConfig(FVChatConfigDataModel config) {
        if (config == null || TextUtils.isEmpty(config.getShareTitle()) || TextUtils.isEmpty(config.getShareWebUrl())) {
            shareData = null;
            container.getIv_share().setVisibility(View.GONE);
            return;
        }
        shareData = new CustomShareDataModel.CustomDataModel();
        shareData.setCallbackUrl(config.getShareCallbackUrl());
        shareData.setUrl(FVChatConfig.buildShareUrl(config.getShareWebUrl(), room.getRoomId()));
        shareData.setTitle(config.getShareTitle());
        shareData.setContent(config.getShareDescription());
        shareData.setSmallpicSrc(config.getShareImageUrl());
        shareData.setLargepicSrc(config.getShareLargeShareImageUrl());
        container.getIv_share().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fvchat_close) {
            handleBack();
        } else if (view.getId() == R.id.iv_fvchat_cameraChange) {
            pusher.switchCamera();
        } else if (view.getId() == R.id.fvchat_refresh && room != null) {
            startPush();
        } else if (view.getId() == R.id.iv_fvchat_share && shareData != null) {
            FVChatConfigDataModel config = room.getConfig();
            int channel = 0;
            try {
                channel = Integer.parseInt(config.getShareChannel());
            } catch (NumberFormatException e) {
                channel = 0;
            }
            CustomShareActivity.launchForResult(activity, 100, "", shareData, channel,
                    config.getShareTips() == null ? "" : config.getShareTips(), config.getActivityId(), REQUEST_SHARE);
        }
    }

    /** Back and close ask whether to end the live; yes ends it on the server and closes the room. */
    public void handleBack() {
        dialog = new FVChatCommonDialog(activity, FVChatCommonDialog.DialogType.twobtn, new FVChatCommonDialog.DialogButtonListener() {
            @Override
            public void onLeftBtnClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick() {
                dialog.dismiss();
                endRoom();
            }

            @Override
            public void onMiddleBtnClick() {
            }
        });
        dialog.setContent(ResourceUtils.getString(R.string.fvchat_end_live_tips));
        dialog.setLeftBtnText(ResourceUtils.getString(R.string.fvchat_no));
        dialog.setRightBtnText(ResourceUtils.getString(R.string.fvchat_yes));
        dialog.show();
    }

    private void endRoom() {
        if (room == null) {
            activity.finish();
            return;
        }
        ChatStatTracker.trackExitRoom(GalvalioAccountManager.getInstance().getUserId());
        stopPush();
        chatManager.sendMessage(4, "", "");
        chatManager.quitGroup(false);
        navigation.showLoading();
        CloseRoomRequest request = new CloseRoomRequest();
        request.setRoomId(room.getRoomId());
        request.setDataCallback(new DataCallback<BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel data) {
                navigation.hideLoading();
                activity.finish();
            }
        }).build().start();
    }

    /** The share page answered with the channel it shared to. */
    public void switchChannel(String channel) {
        ChatStatTracker.updateChannel(channel);
    }

    @Override
    public void onChatMessage(String message, String userId) {
        addMessage(userId, message, 0);
    }

    @Override
    public void onMemberJoined(String groupId, String userId) {
        addMessage(userId, "", 1);
    }

    private void addMessage(String senderName, String text, int type) {
        ChatMessageModel message = new ChatMessageModel();
        message.setSenderName(senderName);
        message.setContext(text);
        message.setType(type);
        messages.add(message);
        chatAdapter.notifyDataSetChanged();
    }

    public void onResume() {
        if (container != null) {
            pusher.resumePusher();
            container.getTXCloudVideoView().onResume();
        }
    }

    public void onStop() {
        if (container != null) {
            pusher.pausePusher();
            container.getTXCloudVideoView().onPause();
        }
    }

    public void onDestroy() {
        stopPush();
        chatManager.release();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (container != null) {
            container.getTXCloudVideoView().onDestroy();
        }
    }
}
