/*
 * Holds the child views of the anchor's live-room screen and hands them to a controller through
 * getters: the video view, the log panel, the bitrate choices, the message list, the close and
 * share buttons, the lottery tips and two shade overlays. When the view is inflated from XML,
 * onFinishInflate looks up every child by id once and stores it in a field. The getters only
 * return those stored references and do no work of their own, so all behaviour is wired up
 * elsewhere. getView returns this same layout, to satisfy ViewProvider.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mirero.mvc.ViewProvider;

public class AnchorRoomContainer extends FrameLayout implements ViewProvider {
    private TXCloudVideoView videoView;
    private ImageView cameraChangeButton;
    private LivingInfoContainer livingInfoContainer;
    private TextView logStatusText;
    private TextView logEventText;
    private Button logButton;
    private ScrollView scrollView;
    private TextView bitrateText;
    private ListView msgListView;
    private ImageView shareButton;

    private LinearLayout bitrateLayout;
    private TextView bitrateHighText;
    private TextView bitrateStandardText;
    private ImageView closeButton;
    private TextView anchorNameText;
    private TextView roomIdText;
    private FVChatRefreshContainer refreshContainer;
    private LotteryTipsView lotteryTipsView;
    private FVChatShadeView leaveShadeView;
    private FVChatShadeView firstLayShadeView;

    /**
     * When the view is built in code, nothing inflates children under it and onFinishInflate is
     * not called for it. Every getter then returns null.
     */
    public AnchorRoomContainer(Context context) {
        super(context);
    }

    public AnchorRoomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lookup happens here and not in a constructor because the XML children are attached only
     * after the constructor returns.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Each cast must match the widget type that the layout declares for that id, or a
     * ClassCastException is thrown. An id missing from the layout leaves its field null.
     */
    private void initViews() {
        videoView = (TXCloudVideoView) findViewById(R.id.video_view);
        cameraChangeButton = (ImageView) findViewById(R.id.iv_fvchat_cameraChange);
        logStatusText = (TextView) findViewById(R.id.logViewStatus);
        logEventText = (TextView) findViewById(R.id.logViewEvent);
        logButton = (Button) findViewById(R.id.btnLog);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        bitrateText = (TextView) findViewById(R.id.tv_bitrate);
        shareButton = (ImageView) findViewById(R.id.iv_fvchat_share);
        msgListView = (ListView) findViewById(R.id.im_msg_listview);
        bitrateLayout = (LinearLayout) findViewById(R.id.layout_fvchat_bitrate);
        bitrateHighText = (TextView) findViewById(R.id.tv_fvchat_bitrate_high);
        bitrateStandardText = (TextView) findViewById(R.id.tv_fvchat_bitrate_standard);
        closeButton = (ImageView) findViewById(R.id.fvchat_close);
        livingInfoContainer = (LivingInfoContainer) findViewById(R.id.layout_living_info_container);
        roomIdText = (TextView) findViewById(R.id.fvchat_room_id);
        anchorNameText = (TextView) findViewById(R.id.fvchat_anchor_name);
        refreshContainer = (FVChatRefreshContainer) findViewById(R.id.fvchat_refresh);
        lotteryTipsView = (LotteryTipsView) findViewById(R.id.lottery_view);
        leaveShadeView = (FVChatShadeView) findViewById(R.id.fvchat_leave_shade);
        firstLayShadeView = (FVChatShadeView) findViewById(R.id.fvchat_shade_firstlay);
    }

    @Override
    public View getView() {
        return this;
    }

    public TXCloudVideoView getTXCloudVideoView() {
        return videoView;
    }

    public ListView getListViewMsgItems() {
        return msgListView;
    }

    public LivingInfoContainer getLivingInfoContainer() {
        return livingInfoContainer;
    }

    public ImageView getClose() {
        return closeButton;
    }

    public ImageView getIv_share() {
        return shareButton;
    }

    /**
     * Returns the layout_fvchat_bitrate container. The individual choices are reached through
     * getTvBitrate_high and getTvBitrate_standard.
     */
    public LinearLayout getmLL_fvchat_bitrate() {
        return bitrateLayout;
    }

    public ImageView getBtnCameraChange() {
        return cameraChangeButton;
    }

    public TextView getLogViewEvent() {
        return logEventText;
    }

    public TextView getTvBitrate_standard() {
        return bitrateStandardText;
    }

    public TextView getTvBitrate_high() {
        return bitrateHighText;
    }

    public TextView getLogViewStatus() {
        return logStatusText;
    }

    public Button getBtnLog() {
        return logButton;
    }

    /**
     * Despite its name, this returns the tv_bitrate TextView, not a Button.
     */
    public TextView getBtnBitrate() {
        return bitrateText;
    }

    public ScrollView getScrollview() {
        return scrollView;
    }

    public TextView getFvchatAnchorName() {
        return anchorNameText;
    }

    public TextView getRoomIdTextView() {
        return roomIdText;
    }

    public FVChatRefreshContainer getFVChatRefreshContainer() {
        return refreshContainer;
    }

    /**
     * Returns the fvchat_leave_shade overlay. The fvchat_shade_firstlay overlay is a separate
     * instance, returned by getFVChatShadeFirstLay.
     */
    public FVChatShadeView getFVChatShadeView() {
        return leaveShadeView;
    }

    public LotteryTipsView getLotteryTipsView() {
        return lotteryTipsView;
    }

    public FVChatShadeView getFVChatShadeFirstLay() {
        return firstLayShadeView;
    }
}
