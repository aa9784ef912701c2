/*
 * Live-broadcast screen layout: a Tencent cloud video view for the stream, with overlays for chat
 * messages, anchor info, share, close, kick text, lottery tips, a refresh container and two shade
 * layers. onFinishInflate caches every child once, controllers then pull views through the
 * getters, and getView returns the container itself. The nested LivingInfoContainer binds its own
 * children in its own onFinishInflate. The inflater runs that before this parent's, so its getters
 * are already filled when this container is ready.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mirero.mvc.ViewProvider;

/**
 * 描述：LivingVideoContainer【正在直播】布局
 */

public class LivingVideoContainer extends FrameLayout implements ViewProvider {

    public LivingVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingVideoContainer(Context context) {
        super(context);
    }

    /**
     * Runs only after XML inflation; a container made with the Context-only constructor leaves
     * every field null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Lookups search this whole subtree, so a duplicate id returns only the first match found. A
     * missing id leaves its field null, and the matching getter returns null.
     */
    private void bindViews() {
        txCloudVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        msgInput = (ImageView) findViewById(R.id.message_input);
        msgListView = (ListView) findViewById(R.id.im_msg_listview);
        close = (ImageView) findViewById(R.id.fvchat_close);
        // The cast assumes the layout declares this id as a LivingInfoContainer; any other type
        // throws ClassCastException at inflation.
        livingInfoContainer = (LivingInfoContainer) findViewById(R.id.layout_living_info_container);
        kick = (TextView) findViewById(R.id.tv_kick);
        lotteryTipsView = (LotteryTipsView) findViewById(R.id.lottery_view);
        fvchatRefreshView = (FVChatRefreshContainer) findViewById(R.id.fvchat_refresh);
        // The two shade views share a type but are separate instances bound by different ids, so
        // getFVChatShadeView and getFVChatShadeFirstLay are not interchangeable.
        fvchatShadeView = (FVChatShadeView)findViewById(R.id.fvchat_leave_shade);
        fvchatShadeFirstLay =(FVChatShadeView)findViewById(R.id.fvchat_shade_firstlay);
        ivShare = (ImageView) findViewById(R.id.iv_fvchat_share);
    }

    public LivingInfoContainer getLivingInfoContainer() {
        return livingInfoContainer;
    }

    public ImageView getClose() {
        return close;
    }

    public TXCloudVideoView getTXCloudVideoView() {
        return txCloudVideoView;
    }

    public TextView getKick() {
        return kick;
    }

    public ImageView getMsgInput() {
        return msgInput;
    }

    public ListView getMsg_listview() {
        return msgListView;
    }

    public ScrollView getScrollview() {
        return scrollview;
    }

    public LotteryTipsView getLotteryTipsView() {
        return lotteryTipsView;
    }

    public FVChatRefreshContainer getFVChatRefreshView() {
        return fvchatRefreshView;
    }

    public FVChatShadeView getFVChatShadeFirstLay() {
        return fvchatShadeFirstLay;
    }

    public FVChatShadeView getFVChatShadeView() {
        return fvchatShadeView;
    }

    public ImageView getIvShare() {
        return ivShare;
    }

    @Override
    public View getView() {
        return this;
    }

    private LivingInfoContainer livingInfoContainer;
    private ImageView close;
    private TXCloudVideoView txCloudVideoView; // 视频布局
    private TextView kick;
    private ImageView msgInput;// 输入框
    private ImageView ivShare;// 分享
    private ListView msgListView; // IM消息列表
    private ScrollView scrollview;
    private FVChatShadeView fvchatShadeFirstLay;
    private FVChatShadeView fvchatShadeView;
    private FVChatRefreshContainer fvchatRefreshView;//刷新布局
    private LotteryTipsView lotteryTipsView;// 抽奖
}
