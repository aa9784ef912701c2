/*
 * Swipeable row for a topic list, built on SwipeLayout. After inflation, it looks up its content
 * area, image, texts, remind view, go-to-look text and cancel layout. It then enables
 * click-to-close and disables swiping. Callers fill the children through the getters and can set
 * the content padding in dp.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.swipe.SwipeLayout;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class TopicListItemView extends SwipeLayout implements ViewProvider {

    private LinearLayout layoutContent;
    private GalvalioImageView topicPic;
    private TextView title;
    private TextView joinNum;
    private TextView fansNum;
    private TextView follow;
    private View remindView;
    private TextView goToLook;
    private LinearLayout layoutCancel;


    public TopicListItemView(Context context) {
        super(context);
    }

    public TopicListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TopicListItemView inflate(ViewGroup parent) {
        // The cast assumes the view ViewInflater returns for topic_list_item_view is a
        // TopicListItemView.
        return (TopicListItemView) ViewInflater.inflate(parent, R.layout.topic_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups run only after super.onFinishInflate; until then every field here is null.
        layoutContent = (LinearLayout) findViewById(R.id.ll_content);
        topicPic = (GalvalioImageView) findViewById(R.id.topic_item_pic);
        title = (TextView) findViewById(R.id.tv_title);
        joinNum = (TextView) findViewById(R.id.tv_join_num);
        fansNum = (TextView) findViewById(R.id.tv_fans);
        follow = (TextView) findViewById(R.id.tv_follow);
        remindView = findViewById(R.id.view_remind);
        goToLook = (TextView) findViewById(R.id.tv_go_to_look);
        layoutCancel = (LinearLayout) findViewById(R.id.layout_cancel_follow);
        // Swiping stays off until a caller enables it again; click-to-close is on.
        setClickToClose(true);
        setSwipeEnabled(false);

    }


    public GalvalioImageView getImageView() {
        return topicPic;
    }

    public TextView getTvTitle() {
        return title;
    }

    public TextView getTvJoinNum() {
        return joinNum;
    }

    public TextView getTvFansNum() {
        return fansNum;
    }

    public TextView getTvFollow() {
        return follow;
    }

    /**
     * Returns a plain View, not a TextView.
     */
    public View getTvRemind() {
        return remindView;
    }

    public TextView getTvGoToLook() {
        return goToLook;
    }

    public LinearLayout getLayoutCancel() {
        return layoutCancel;
    }

    /**
     * @param left   dp
     * @param top    dp
     * @param right  dp
     * @param bottom dp
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        // Each side is converted from dp to pixels separately with ScreenUtils.dpToPx and this
        // view's context. The padding goes on the content layout only, not on the swipe layout
        // itself. Call this only after inflation, since layoutContent is null before.
        int l = ScreenUtils.dpToPx(left, getContext());
        int t = ScreenUtils.dpToPx(top, getContext());
        int r = ScreenUtils.dpToPx(right, getContext());
        int b = ScreenUtils.dpToPx(bottom, getContext());
        layoutContent.setPadding(l, t, r, b);
    }

    @Override
    public View getView() {
        // Supplies this view itself to ViewProvider callers.
        return this;
    }
}
