/*
 * Runs the audience side of a live video room. bind wires the container's views, builds the share
 * data and the room-info header, creates a TXLivePlayer and starts playing the room's FLV or RTMP
 * address. Player events (onPlayEvent) and chat-room callbacks move anchorStatus between INITIAL,
 * ONLINE, ONPAUSE and OFFLINE, and that status decides whether shades, refresh tips or restarts
 * appear. Incoming chat lines wait in a pending queue that a Timer and messageHandler drain into
 * the list adapter, at most once per 500 ms. Most callbacks check context, which only bind sets,
 * so they do nothing until a room has been bound.
 */
package com.galvalio.o2o.business.fvchart.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.adapter.ChatMessageAdapter;
import com.galvalio.o2o.business.fvchart.common.ChatNavigationListener;
import com.galvalio.o2o.business.fvchart.common.FVChatConfig;
import com.galvalio.o2o.business.fvchart.request.CloseRoomRequest;
import com.galvalio.o2o.business.fvchart.request.KickUserRequest;
import com.galvalio.o2o.business.fvchart.stat.ChatStatTracker;
import com.galvalio.o2o.business.fvchart.utils.NetStatusFormatter;
import com.galvalio.o2o.business.fvchart.lottery.callback.LotteryCallback;
import com.galvalio.o2o.business.fvchart.lottery.manager.LotteryManager;
import com.galvalio.o2o.business.fvchart.lottery.view.LotteryViewConfig;
import com.galvalio.o2o.business.fvchart.mvc.listener.ChatRoomListener;
import com.galvalio.o2o.business.fvchart.mvc.manager.ImChatManager;
import com.galvalio.o2o.business.fvchart.mvc.manager.GroupJoinManager;
import com.galvalio.o2o.business.fvchart.model.AudienceEnterRoomModel;
import com.galvalio.o2o.business.fvchart.model.ChatMessageModel;
import com.galvalio.o2o.business.fvchart.model.FVChatConfigDataModel;
import com.galvalio.o2o.business.fvchart.model.LivingInfoModel;
import com.galvalio.o2o.business.fvchart.view.FVChatCommonDialog;
import com.galvalio.o2o.business.fvchart.view.FVChatRefreshContainer;
import com.galvalio.o2o.business.fvchart.view.FVChatShadeView;
import com.galvalio.o2o.business.fvchart.view.LivingInfoContainer;
import com.galvalio.o2o.business.fvchart.view.LivingVideoContainer;
import com.galvalio.o2o.business.fvchart.view.LotteryTipsView;
import com.galvalio.o2o.business.fvchart.view.MessageInputDialog;
import com.galvalio.o2o.business.share.activity.CustomShareActivity;
import com.galvalio.o2o.business.share.CustomShareDataModel;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mirero.mvc.BasePresenter;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("rawtypes")
public class LivingVideoController extends BasePresenter<LivingVideoContainer, AudienceEnterRoomModel.AudienceEnterRoomDataModel>
        implements OnClickListener, ChatRoomListener, ITXLivePlayListener {

    private static final String TAG = LivingVideoController.class.getName();
    private TXLivePlayer player = null;
    /**
     * Passed to enableHardwareDecode on every start; nothing here assigns it after its
     * initializer.
     */
    private boolean hardwareDecode = false;
    private int renderRotation;
    private int cacheMode = 0;
    private ImageView closeButton;
    private ImageView messageInputButton;
    private TXCloudVideoView videoView;
    private MessageInputDialog messageInputDialog;
    private int renderMode;
    private ControllerListener callback;
    private ListView messageListView;
    private ChatMessageAdapter chatAdapter;
    private ArrayList<ChatMessageModel> messages;
    private LivingInfoContainer livingInfoContainer;
    private LivingInfoPresenter livingInfoPresenter;
    private Context context;
    private TXLivePlayConfig playConfig;
    private FVChatRefreshContainer refreshView;
    private FVChatShadeView shadeView;
    private FVChatShadeView shadeFirstLayView;
    private Activity activity;
    private AudienceEnterRoomModel.AudienceEnterRoomDataModel enterRoomData;
    private FVChatCommonDialog dialog;
    /**
     * Set after the first time-limit warning, so later warnings neither show a second dialog nor
     * reschedule the end message.
     */
    private boolean dialogShown = false;
    /**
     * Holds the result of the last start attempt; onResume restarts playback only while it is
     * true, and showRefreshTips and endRoom clear it.
     */
    private boolean playing;
    private TextView kickButton;
    private int playType = 0;
    private long lastPlayStartTime = 0;
    private String playUrl = "";
    private ImageView shareButton;
    private CustomShareDataModel.CustomDataModel shareData = null;
    private int shareChannel;
    private String shareTips;
    private String activityId;
    /**
     * Chat messages received but not yet shown; flushMessages moves them into messages, which
     * backs the adapter.
     */
    private ArrayList<ChatMessageModel> pendingMessages = new ArrayList();
    /**
     * True from a flush until a later timer check finds the queue empty; while it is true,
     * enqueueMessage only queues.
     */
    private boolean flushing = false;
    private boolean hasPendingMessages = false;
    private ChatNavigationListener playerLoading;
    private ScrollView scrollView;
    private ImChatManager imChatManager;
    private GroupJoinManager groupJoinManager;
    /**
     * Starts as INITIAL and changes only through player event 2004 and the anchor and room
     * callbacks; connection-failure tips appear only in INITIAL or ONLINE.
     */
    private AnchorStatus anchorStatus = AnchorStatus.INITIAL;
    /**
     * True only while the most recent player event was 2001; the delayed 15 s check reads it.
     */
    private boolean playBegin = false;
    /**
     * Keeps onNetworkChanged from showing the offline tip more than once; only a tap on the
     * refresh view resets it.
     */
    private AtomicBoolean networkTipShown = new AtomicBoolean(false);
    private LotteryTipsView lotteryTipsView;
    /**
     * The timer runs on its own thread, so the task only posts message 5 and the flush itself runs
     * on messageHandler's thread.
     */
    private TimerTask flushTask = null;
    private final Timer flushTimer = new Timer();
    /**
     * The ImChatManager gets this controller as its listener, so chat-room callbacks land here;
     * views and the player are created later, in bind.
     */
    public LivingVideoController(Activity activity, GroupJoinManager groupJoinManager
            , ChatNavigationListener playerLoading,
            ControllerListener callback) {
        this.activity = activity;
        this.playerLoading = playerLoading;
        this.imChatManager = new ImChatManager(activity, this);
        this.groupJoinManager = groupJoinManager;
        this.callback = callback;
    }

    @Override
    public void bind(LivingVideoContainer container, AudienceEnterRoomModel.AudienceEnterRoomDataModel object) {
        // Returning before any field is set leaves context null, which keeps every context-guarded
        // callback inert.
        if(object == null) {
            return;
        }
        LotteryViewConfig.role ="audience";
        enterRoomData = object;
        context = container.getContext();
        videoView = container.getTXCloudVideoView();
        scrollView = container.getScrollview();
        videoView = container.getTXCloudVideoView();
        shareButton = container.getIvShare();
        // Must follow the shareButton assignment just above, and needs enterRoomData for the room
        // id in the share URL.
        applyShareConfig(object.getConfig());
        renderMode = 0;
        renderRotation = 0;
        player = new TXLivePlayer(container.getContext());
        playConfig = new TXLivePlayConfig();
        this.kickButton = container.getKick();
        // A null or "0" user type hides the kick button; any other value shows it.
        if(enterRoomData.getUserType() == null || enterRoomData.getUserType().equals("0")){
            this.kickButton.setVisibility(View.GONE);
        }else{
            this.kickButton.setVisibility(View.VISIBLE);
        }
        this.kickButton.setOnClickListener(this);
        closeButton = container.getClose();
        closeButton.setOnClickListener(this);

        messageInputButton = container.getMsgInput();
        messageInputButton.setOnClickListener(this);
        messageListView = container.getMsg_listview();
        messages = new ArrayList<ChatMessageModel>();
        chatAdapter = new ChatMessageAdapter(context, messageListView, messages);

        messageListView.setAdapter(chatAdapter);
        playUrl = object.getFlvLiveUrl();
        imChatManager.setGroupId(object.getImGroupId());

        lotteryTipsView = container.getLotteryTipsView();
        lotteryTipsView.setOnClickListener(this);
        lotteryTipsView.setLotteryType(LotteryTipsView.LotteryType.animation);
        lotteryTipsView.setLotteryUserType(LotteryTipsView.LotteryUserType.viewer);
        lotteryTipsView.setAnchorId(enterRoomData.getAnchorId());
        livingInfoPresenter = new LivingInfoPresenter();
        LivingInfoModel model = new LivingInfoModel();
        model.setAvatar(object.getAvatar());
        model.setCount(object.getCount());
        String nickname = object.getNickname();
        // A null or empty nickname falls back to the default anchor name string.
        if (TextUtils.isEmpty(nickname)) {
            nickname = ResourceUtils.getString(R.string.anchor_default_name);
        }
        model.setNickname(nickname);
        model.setRoomId(object.getRoomId());
        model.setTag(object.getTag());
        model.setTagType(object.getTagType());
        livingInfoContainer = container.getLivingInfoContainer();
        livingInfoPresenter.bind(livingInfoContainer, model);
        refreshView = container.getFVChatRefreshView();
        shadeView = container.getFVChatShadeView();
        shadeFirstLayView = container.getFVChatShadeFirstLay();
        // Runs last because it needs videoView, playUrl and context (for its toasts) to be set.
        this.playing = startPlayback();
        imChatManager.sendMessage(6, "", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fvchat_share:
                // shareData is non-null only when applyShareConfig found both a share title and a
                // web URL.
                if(context != null && shareData != null) {
                    CustomShareActivity.launchForResult(context, 100,"", shareData, shareChannel, shareTips, activityId, 1345);
                }
                break;
            case R.id.fvchat_close:
                this.exitRoom();
                break;
            case R.id.lottery_view:
                // Users who are not logged in are sent to login instead; the click is tracked in
                // both cases.
                if (!GalvalioAccountManager.getInstance().isLogin()) {
                    GalvalioAccountManager.getInstance().launch(context);
                } else {
                    LotteryManager.getInstance().startLottery(context, enterRoomData.getAnchorId(), new LotteryCallback() {
                        @Override
                        public void onResult(boolean success) {
                            // The tips view is hidden whatever the success flag says.
                            lotteryTipsView.hide();
                        }

                        @Override
                        public void onMessage(String winInfo) {

                        }
                    });
                }
                ChatStatTracker.trackLotteryClick(enterRoomData.getAnchorId());
                break;
            case R.id.message_input:
                // Login is required before the input dialog opens; the click is tracked either
                // way.
                if (!GalvalioAccountManager.getInstance().isLogin()) {
                    GalvalioAccountManager.getInstance().launch(context);
                } else {
                    this.showInputDialog();
                }
                ChatStatTracker.trackMessageInputClick(enterRoomData.getAnchorId());
                break;

            case R.id.tv_kick:
                ChatStatTracker.trackKickClick(enterRoomData.getAnchorId());
                this.showKickDialog();
                break;
        }
    }

    /**
     * The confirm button sends a KickUserRequest; a 200 status ends the stream view through
     * onStreamEnded(null), which shows the default anchor-over text.
     */
    private void showKickDialog() {
        if(context != null) {
            dialog = new FVChatCommonDialog(context, FVChatCommonDialog.DialogType.twobtn, new FVChatCommonDialog.DialogButtonListener() {
                @Override
                public void onLeftBtnClick() {
                    dialog.dismiss();
                }

                @Override
                public void onRightBtnClick() {
                    dialog.dismiss();
                    KickUserRequest request = new KickUserRequest();
                    request.setAnchorId(enterRoomData.getAnchorId());
                    request.setRoomId(enterRoomData.getRoomId());
                    request.setDataCallback(new ResponseCallback<BaseErrorModel>() {

                        @Override
                        public void onSuccess(BaseErrorModel baseErrorModel) {
                            if (baseErrorModel.getStatus() == 200) {
                                onStreamEnded(null);
                            } else if (String.valueOf(baseErrorModel.getStatus()).startsWith("50")) {
                                ToastUtils2.show(ResourceUtils.getString(R.string.fvchat_kickoff_failed));
                            }
                        }
                    }).build().start();
                }

                @Override
                public void onMiddleBtnClick() {

                }
            });
            dialog.setContent(ResourceUtils.getString(R.string.living_kick_offline));
            dialog.setLeftBtnText(ResourceUtils.getString(R.string.fvchat_no));
            dialog.setRightBtnText(ResourceUtils.getString(R.string.fvchat_yes));
            dialog.show();
        }
    }

    public void exitRoom() {
        // The input dialog is dismissed before the activity finishes so it does not outlive the
        // activity's window.
        if(messageInputDialog != null && messageInputDialog.isShowing()) {
            messageInputDialog.dismiss();
        }
        if(enterRoomData!= null && enterRoomData.getAnchorId() != null) {
            ChatStatTracker.trackExitRoom(enterRoomData.getAnchorId());
        }
        this.imChatManager.quitGroup(true);
        if(activity != null) {
            activity.finish();
        }
    }

    /**
     * Playback stops at once, but the activity finishes only in the close request's success
     * callback, which also hides the loading view.
     */
    private void endRoom() {
        playing = false;
        this.stopPlayback();
        CloseRoomRequest request = new CloseRoomRequest();
        request.setRoomId(enterRoomData.getRoomId());
        request.setDataCallback(new ResponseCallback<BaseErrorModel>() {

            @Override
            public void onSuccess(BaseErrorModel baseErrorModel) {
                playerLoading.hideLoading();
                if(activity != null) {
                    activity.finish();
                }
            }
        }).build().start();
    }

    private void showInputDialog() {
        // The dialog is built once and reused, so it keeps the anchor id from the first time it
        // opens.
        if (messageInputDialog == null) {
            messageInputDialog = new MessageInputDialog(context, R.style.inputdialog, imChatManager, enterRoomData.getAnchorId());
        }
        // Clearing these flags lets the dialog's window take focus and show the soft keyboard; the
        // input mode resizes the layout for the keyboard and keeps it hidden when the dialog first
        // opens.
        messageInputDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        messageInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = messageInputDialog.getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        // The dialog sits at the bottom and spans the full display width.
        p.width = defaultDisplay.getWidth();
        messageInputDialog.getWindow().setAttributes(p);
        messageInputDialog.setCancelable(true);
        messageInputDialog.setCanceledOnTouchOutside(true);
        messageInputDialog.show();
    }

    /**
     * Releases the player, the video view and any common dialog that is still open, while detach
     * only stops playback and releases the IM manager.
     */
    public void destroy() {
        if (player != null) {
            player.stopPlay(true);
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void pause() {
        // stopPlayback also drops the play listener, so no player events arrive while paused.
        this.stopPlayback();
        if (videoView != null) {
            videoView.onPause();
        }
    }

    public void onResume() {
        // Restarts only when the last start succeeded and the anchor is live, after a 2000 ms
        // delay; the Handler is bound to the looper of the calling thread.
        if(playing && anchorStatus == AnchorStatus.ONLINE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPlayback();
                }
            }, 2000);
        }
        if (videoView != null) {
            videoView.onResume();
        }
    }

    public boolean startPlayback() {
        boolean result = false;
        // Before bind there is no player or address, so nothing starts. An invalid URL shows a
        // toast from isValidPlayUrl and leaves the player untouched.
        if (player == null || !isValidPlayUrl(playUrl)) return false;
        int[] versions = TXLivePlayer.getSDKVersion();
        // The version is logged only when the SDK reports at least three parts.
        if (versions != null && versions.length >= 3) {
            Log.d(TAG, String.format("rtmp sdk version:%d.%d.%d ",
                    versions[0], versions[1], versions[2]));
        }
        playerLoading.showLoading();
        player.setPlayerView(videoView);
        player.setPlayListener(this);
        player.enableHardwareDecode(hardwareDecode);
        player.setRenderRotation(this.renderRotation);
        player.setRenderMode(renderMode);

        // Auto-adjust with the same minimum and maximum pins the player's cache time to a single
        // value.
        playConfig.setAutoAdjustCacheTime(true);
        playConfig.setMaxAutoAdjustCacheTime(1);
        playConfig.setMinAutoAdjustCacheTime(1);
        player.setConfig(playConfig);
        int liveMode = this.player.startPlay(playUrl, playType);
        // A -2 result shows a toast and returns false; any other non-zero result returns false
        // with no message.
        if (liveMode == -2) {
            Toast.makeText(context.getApplicationContext(),
                    "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
        }
        // Only a 0 result counts as started and raises the log level.
        if (liveMode == 0) {
            player.setLogLevel(4);
            lastPlayStartTime = System.currentTimeMillis();
            result = true;
        }
        return result;
    }

    private void stopPlayback() {
        if (player != null) {
            // The listener is removed before stopping, so events from the stopped stream no longer
            // reach onPlayEvent.
            player.setPlayListener(null);
            player.stopPlay(true);
        }
    }

    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        bundle.getString("EVT_DESCRIPTION");
        // Every event rewrites playBegin, so any event after 2001 clears it before the 15 s check
        // runs.
        if(i!= 2001) {
            this.playBegin = false;
        } else {
            this.playBegin = true;
        }
        switch (i) {
            case -2301:
                // Only INITIAL and ONLINE show the refresh tip, so a paused or ended room keeps
                // its own shade.
                if(anchorStatus == AnchorStatus.ONLINE|| anchorStatus == AnchorStatus.INITIAL) {
                    showRefreshTips(ResourceUtils.getString(R.string.fvchat_rtmp_connect_failed));
                }
                break;
            case 2001:
                // if no further player event arrives within 15 s, report a video timeout
                ToastUtils2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playerLoading.hideLoading();
                        if(playBegin && anchorStatus!= AnchorStatus.OFFLINE) {
                            shadeView.setShadeOverTips(ResourceUtils.getString(R.string.fvchat_get_vedio_overtime));
                            shadeView.setVisibility(View.VISIBLE);
                            shadeFirstLayView.setVisibility(View.GONE);
                        }
                    }
                }, 15 * 1000);
                break;
            case 2004:
                anchorStatus = AnchorStatus.ONLINE;
                playerLoading.hideLoading();
                shadeView.setVisibility(View.GONE);
                shadeFirstLayView.setVisibility(View.GONE);
                // The countdown starts only if the tips view is not already visible and a config
                // exists; getCountDown is multiplied by 1000, so 30 becomes 30000 ms.
                if(lotteryTipsView.getVisibility()!= View.VISIBLE
                        && enterRoomData != null && enterRoomData.getConfig()!= null) {
                        lotteryTipsView.showCountdown(enterRoomData.getConfig().getCountDown()* 1000);
                }
                break;
            case 2006:
                // Shows the anchor-over shade but leaves anchorStatus unchanged, unlike
                // showRoomOverTips.
                shadeView.setShadeOverTips(ResourceUtils.getString(R.string.fvchat_anchor_over));
                shadeView.setVisibility(View.VISIBLE);
                shadeFirstLayView.setVisibility(View.GONE);
                break;
            case 2101:
            case 2102:
                // Playback stops and is retried 10 s later, and the retry result is stored in
                // playing.
                stopPlayback();
                playerLoading.showLoading();
                ToastUtils2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playing = startPlayback();
                    }
                }, 10 * 1000);
                break;
            case 2103:
                playerLoading.showLoading();
                break;
            case 3001:
            case 3002:
            case 3003:
                // Handled the same way as -2301: a refresh tip, but only in INITIAL or ONLINE.
                if(anchorStatus == AnchorStatus.ONLINE|| anchorStatus == AnchorStatus.INITIAL) {
                    showRefreshTips(ResourceUtils.getString(R.string.fvchat_rtmp_connect_failed));
                }
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        // Only logs the formatted network statistics; nothing in the UI changes.
        String str = NetStatusFormatter.format(bundle);
        Log.d(TAG, str);
    }

    private boolean isValidPlayUrl(String playUrl) {
        if (TextUtils.isEmpty(playUrl)
                || !(playUrl.startsWith("http://") || playUrl.startsWith("https://") || playUrl
                .startsWith("rtmp://"))) {
            Toast.makeText(context.getApplicationContext(), "播放地址不合法，目前仅支持rtmp,flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (playUrl.startsWith("rtmp://")) {
            playType = 0;
        } else if ((playUrl.startsWith("http://") || playUrl.startsWith("https://"))
                && playUrl.contains(".flv")) {
            playType = 1;
        } else {
            Toast.makeText(context.getApplicationContext(), "播放地址不合法，直播目前仅支持rtmp,flv播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // moves queued chat messages into the list, then checks again after 500 ms
    private void flushMessages() {
        if (context == null || chatAdapter == null || pendingMessages == null || messageHandler == null) {
            return;
        }
        if (hasPendingMessages) {
            flushing = true;
            hasPendingMessages = false;
            messages.addAll(pendingMessages);

            pendingMessages.clear();
            chatAdapter.notifyDataSetChanged();
            // The previous task is cancelled before a new one is scheduled, so at most one recheck
            // is pending.
            if (flushTask != null) {
                flushTask.cancel();
            }
            flushTask = new TimerTask() {
                @Override
                public void run() {
                    if (messageHandler != null) {
                        messageHandler.sendEmptyMessage(5);
                    }
                }
            };
            flushTimer.schedule(flushTask, 500);
        } else {
            flushing = false;
        }
    }

    private void enqueueMessage(ChatMessageModel message) {
        hasPendingMessages = true;
        pendingMessages.add(message);
        if (!flushing) {
            flushMessages();
        }
    }

    // what 5: flush queued chat messages; what 6: end the stream
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    flushMessages();
                    break;
                case 6:
                    onStreamEnded("");
                    break;
            }
            return false;
        }
    });

    /**
     * The context parameter is the message text and shadows the field, which is why the guard uses
     * this.context.
     */
    public void addChatMessage(String senderName, String context, int messageType) {
        if (this.context == null || messageListView == null) {
            return;
        }
        ChatMessageModel message = new ChatMessageModel();
        message.setSenderName(senderName);
        message.setContext(context);
        message.setType(messageType);
        enqueueMessage(message);

        // The list is made visible on every message, so it stays hidden until the first one
        // arrives.
        messageListView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onLivingInfoUpdate(String userCount) {
        if(this.context!= null) {
            livingInfoPresenter.updateCount(userCount);
        }
    }

    @Override
    public void onRoomEnded(String reason) {
        if(this.context != null) {
            showRoomOverTips(reason);
        }
    }

    @Override
    public void onStreamEnded(String reason) {
        if(this.context != null) {
            showRoomOverTips(reason);
        }
    }

    @Override
    public void onRoomClosed(String reason) {
        if(this.context != null) {
            showRoomOverTips(reason);
        }
    }

    /**
     * A null or empty reason falls back to the anchor-over text. Only the first call that reaches
     * OFFLINE updates the shade, hides the lottery tips (unless LotteryTipsView.ended is set) and
     * stops playback; later end, kick or close notices change nothing.
     */
    private void showRoomOverTips(String reason) {
        if(reason == null|| "".equals(reason)) {
            reason = ResourceUtils.getString(R.string.fvchat_anchor_over);
        }
        synchronized (anchorStatus) {
            if(anchorStatus != AnchorStatus.OFFLINE) {
                shadeView.setShadeOverTips(reason);
                shadeView.setVisibility(View.VISIBLE);
                shadeFirstLayView.setVisibility(View.GONE);
                anchorStatus = AnchorStatus.OFFLINE;
                if(!LotteryTipsView.ended && lotteryTipsView != null) {
                    lotteryTipsView.setTipsVisibility(View.GONE);
                }
                stopPlayback();
            }
        }
    }

    @Override
    public void onChatMessage(String message, String userId) {
        if (context != null && message != null) {
            addChatMessage(userId, message, 0);
        }
    }

    @Override
    public void onMemberJoined(String groupId, String userId) {
        // An empty user id is skipped; joins are shown as type 1 entries with no text.
        if (context != null && !"".equals(userId)) {
            addChatMessage(userId, "", 1);
        }

    }

    @Override
    public void onMemberLeft(String groupId, String userId) {
        if (context != null) {
        }
    }

    @Override
    public void joinImGroup() {
        if(this.context != null && groupJoinManager!= null) {
            // Whether the join succeeds or fails, endRoom runs next.
            groupJoinManager.joinGroup(enterRoomData.getImGroupId(), new GroupJoinManager.JoinGroupCallback() {
                @Override
                public void onSuccess() {
                    endRoom();
                }

                @Override
                public void onError(int code, String message) {
                    endRoom();
                }
            });
        }
    }

    @Override
    public void onAnchorPause(final String roomId, String anchorId) {
        if (context != null) {
            this.shadeView.setVisibility(View.GONE);
            this.shadeFirstLayView.setShadeOverTips(ResourceUtils.getString(R.string.fvchat_anchor_leave));
            this.shadeFirstLayView.setVisibility(View.VISIBLE);
            this.anchorStatus = AnchorStatus.ONPAUSE;
            stopPlayback();
        }
    }

    @Override
    public void onAnchorResume(String roomId, String anchorId) {
        if (context != null) {
            this.shadeView.setVisibility(View.GONE);
            this.shadeFirstLayView.setVisibility(View.GONE);
            this.anchorStatus = AnchorStatus.ONLINE;
            // The result of this start is not stored in playing.
            startPlayback();

        }
    }

    /**
     * Clears playing so onResume does not restart behind the tip. A new click listener replaces
     * the old one on each call; tapping hides the tip, retries playback and resets networkTipShown
     * so a later loss can show the tip again.
     */
    private void showRefreshTips(String refreshTips) {
        this.playerLoading.hideLoading();
        this.playing = false;
        this.stopPlayback();
        this.shadeView.setVisibility(View.GONE);
        this.shadeFirstLayView.setShadeOverTips("");
        this.shadeFirstLayView.setVisibility(View.VISIBLE);
        this.refreshView.setRefreshTips(refreshTips);
        this.refreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshView.setVisibility(View.GONE);
                shadeFirstLayView.setVisibility(View.GONE);
                playing = startPlayback();
                networkTipShown.set(false);
            }
        });
        this.refreshView.setVisibility(View.VISIBLE);
    }

    public void onNetworkChanged() {
        // Acts only when FVChatConfig.active is set, the network is down and no tip has been
        // shown; the flag is set even when the status is ONPAUSE or OFFLINE, so no tip appears
        // then.
        if(context != null && FVChatConfig.active && ! NetworkUtils.isNetworkAvailable(context)
                && ! networkTipShown.get()) {
            networkTipShown.set(true);
            if(anchorStatus == AnchorStatus.INITIAL|| anchorStatus == AnchorStatus.ONLINE) {
                showRefreshTips(ResourceUtils.getString(R.string.fvchat_network_change_tips));
            }
        }
    }

    private void applyShareConfig(FVChatConfigDataModel config) {
        if(config== null) {
            shareButton.setVisibility(View.GONE);
            shareData = null;
            return;
        }
        // Both the share title and the web URL must be non-null and non-empty; otherwise the
        // button is hidden and shareData is cleared.
        if(config.getShareTitle() != null && !"".equals(config.getShareTitle()) && config.getShareWebUrl()!=null && !"".equals(config.getShareWebUrl())) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(this);
            shareData = new CustomShareDataModel.CustomDataModel();
            shareData.setCallbackUrl(config.getShareCallbackUrl());
            shareData.setUrl(FVChatConfig.buildShareUrl(config.getShareWebUrl(), enterRoomData.getRoomId()));
            shareData.setTitle(config.getShareTitle());
            shareData.setContent(config.getShareDescription());
            shareData.setSmallpicSrc(config.getShareImageUrl());
            shareData.setLargepicSrc(config.getShareLargeShareImageUrl());
            shareChannel = 0;
            try {
                // A null or non-numeric channel makes parseInt throw NumberFormatException, so the
                // channel falls back to 0; "2" gives 2.
                shareChannel = Integer.parseInt(config.getShareChannel());
            } catch (NumberFormatException e) {
                shareChannel = 0;
            }
            shareTips = config.getShareTips();
            if(shareTips == null) {
                shareTips = "";
            }
            activityId = config.getActivityId();
        }else{
            shareButton.setVisibility(View.GONE);
            shareData = null;
        }
    }

    @Override
    public void onTimeLimitWarning(long limitSeconds) {
        if(context != null && ! dialogShown && context != null) {
            dialog = new FVChatCommonDialog(context, FVChatCommonDialog.DialogType.onebtn, new FVChatCommonDialog.DialogButtonListener() {
                @Override
                public void onLeftBtnClick() {
                }

                @Override
                public void onRightBtnClick() {
                }

                @Override
                public void onMiddleBtnClick() {
                    dialog.dismiss();
                }
            });
            // Minutes come from integer division, so 150 seconds shows as 2.
            dialog.setContent(ResourceUtils.getString(R.string.fvchat_time_count_down, limitSeconds/60));
            dialog.setMiddleBtnText(ResourceUtils.getString(R.string.dialog_middle_btn));
            dialog.show();
            dialogShown = true;
            if(messageHandler != null) {
                messageHandler.removeMessages(6);
                // Any pending message 6 is removed first; when it fires, onStreamEnded("") shows
                // the default anchor-over text.
                messageHandler.sendEmptyMessageDelayed(6, limitSeconds * 1000);
            }
        }
    }

    public void detach() {
        stopPlayback();
        if(this.imChatManager != null) {
            this.imChatManager.release();
        }
    }

    /**
     * Tracks the event only after a room has been bound.
     */
    public void reportEvent(String eventName) {
        if(enterRoomData != null) {
            ChatStatTracker.trackEvent(enterRoomData.getAnchorId(), eventName);
        }
    }

    /**
     * Declares no methods; the instance passed to the constructor is only stored in callback.
     */
    public interface ControllerListener {
    }

    private enum AnchorStatus {
        ONLINE, OFFLINE, ONPAUSE, INITIAL
    }
}
