/*
 * Row view like MyBlogBePraisedItemView, but built on RelativeLayout, with a comment text plus a
 * reply divider and reply text added. The static inflate builds it from
 * home2_my_blog_comments_item_view, onFinishInflate binds every child by id, and the getters hand
 * the views to whoever fills the row. getView returns the row itself for ViewProvider callers.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Extends RelativeLayout, so the root element of home2_my_blog_comments_item_view must be this
 * class for the cast in inflate to succeed.
 */
public class MyBlogCommentsItemView extends RelativeLayout implements ViewProvider {

    private CircleAsyncImageView imgUser;
    private GalvalioImageView imgRight;
    private TextView tvName;
    private ImageView imgExpert;
    private LinearLayout layoutName;
    private View remind;
    private TextView tvTimeAndAction;
    private TextView tvCommentContent;
    /**
     * Nothing here changes the visibility of replyDivider or replyTextView. Showing or hiding the
     * reply part is left to the caller through the getters.
     */
    private View replyDivider;
    private TextView replyTextView;

    public MyBlogCommentsItemView(Context context) {
        super(context);
    }

    public MyBlogCommentsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBlogCommentsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MyBlogCommentsItemView inflate(ViewGroup parent) {
        return (MyBlogCommentsItemView) ViewInflater.inflate(parent, R.layout.home2_my_blog_comments_item_view);
    }

    @Override
    protected void onFinishInflate() {
        // super runs first so the children exist before bindViews; until then all fields are null.
        super.onFinishInflate();
        bindViews();
        initViews();
    }

    private void bindViews() {
        // Uses the same ids as MyBlogBePraisedItemView for the avatar, right image, name, name
        // row, remind and time views. Code that reads those ids works against either layout.
        imgUser = (CircleAsyncImageView) findViewById(R.id.img_left);
        imgRight = (GalvalioImageView) findViewById(R.id.img_right);
        tvName = (TextView) findViewById(R.id.tv_name);
        imgExpert = (ImageView) findViewById(R.id.img_expert_user);
        layoutName = (LinearLayout) findViewById(R.id.ll_name);
        remind = findViewById(R.id.view_remind);
        tvTimeAndAction = (TextView) findViewById(R.id.tv_time_and_action);
        tvCommentContent = (TextView) findViewById(R.id.tv_comment_content);
        replyDivider = findViewById(R.id.v_reply_divider);
        replyTextView = (TextView) findViewById(R.id.tv_reply_content);
    }

    private void initViews() {

    }

    public CircleAsyncImageView getImgUser() {
        return imgUser;
    }

    public GalvalioImageView getImgRight() {
        return imgRight;
    }

    public TextView getTvName() {
        return tvName;
    }

    public ImageView getImgExpert() {
        return imgExpert;
    }

    public View getRemind() {
        return remind;
    }

    public LinearLayout getLayoutName() {
        return layoutName;
    }

    public TextView getTvTimeAndAction() {
        return tvTimeAndAction;
    }

    public TextView getTvCommentContent() {
        return tvCommentContent;
    }

    public View getReplyDivider() {
        return replyDivider;
    }

    public TextView getReplyTextView() {
        return replyTextView;
    }

    @Override
    public View getView() {
        return this;
    }
}
