/*
 * Row view for a followed-blog list. It binds the author block, cover image, status badge, title,
 * time, read, comment and praise views by id, and returns each through a getter so a list adapter
 * can fill them. Binding happens in onFinishInflate, so every getter returns null until the view
 * has been inflated from XML. setFeedStatus is the one method here that changes what is shown: it
 * picks the status badge from an integer code. getView returns the row itself for callers that
 * work through ViewProvider.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.like.LikeButton;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyAttentionBlogListItemView extends LinearLayout implements ViewProvider{
    private ViewGroup layoutUser;
    private CircleAsyncImageView imgUser;
    private TextView tvUserName;
    private ImageView imgExpert;

    private GalvalioImageView imgBlog;
    /**
     * Status badge. Within this class only setFeedStatus touches it, setting its visibility and
     * its background drawable.
     */
    private ImageView imgStatus;
    private ImageView imgMark;

    private TextView blogTitle;
    private TextView publishTime;
    private TextView readNum;
    private TextView commentNum;
    private LinearLayout layoutPraise;
    private LikeButton btnPraise;
    private TextView praiseNum;


    public MyAttentionBlogListItemView(Context context) {
        super(context);
    }

    public MyAttentionBlogListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAttentionBlogListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the root element of my_attention_blog_list_item_view to be this class; any
     * other root type throws ClassCastException here.
     */
    public static MyAttentionBlogListItemView inflate(ViewGroup parent) {
        return (MyAttentionBlogListItemView) ViewInflater.inflate(parent, R.layout.my_attention_blog_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        // super runs first so the inflated children are in place before bindViews looks them up.
        // initViews then runs with every field already assigned.
        super.onFinishInflate();
        bindViews();
        initViews();
    }

    private void bindViews() {
        // Each cast assumes the id exists in the layout with that type. A missing id leaves the
        // field null, and a different type throws ClassCastException during inflation.
        layoutUser = (ViewGroup) findViewById(R.id.ll_user);
        imgUser = (CircleAsyncImageView) findViewById(R.id.img_user);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        imgExpert = (ImageView) findViewById(R.id.img_expert_user);
        imgBlog = (GalvalioImageView) findViewById(R.id.img_blog);
        imgStatus = (ImageView) findViewById(R.id.img_status);
        imgMark= (ImageView) findViewById(R.id.img_mark);
        blogTitle = (TextView) findViewById(R.id.tv_blog_title);
        publishTime = (TextView) findViewById(R.id.tv_publish_time);

        layoutPraise = (LinearLayout) findViewById(R.id.ll_praise);
        btnPraise = (LikeButton) findViewById(R.id.btn_praise);
        readNum = (TextView) findViewById(R.id.tv_read_num);
        commentNum = (TextView) findViewById(R.id.tv_comment_num);
        praiseNum = (TextView) findViewById(R.id.tv_praise_num);

    }

    private void initViews() {

    }

    public ViewGroup getLayoutUser() {
        return layoutUser;
    }

    public CircleAsyncImageView getImgUser() {
        return imgUser;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }

    public ImageView getImgExpert() {
        return imgExpert;
    }

    public GalvalioImageView getImgBlog() {
        return imgBlog;
    }

    public ImageView getImgStatus() {
        return imgStatus;
    }

    public ImageView getImgMark() {
        return imgMark;
    }

    public TextView getBlogTitle() {
        return blogTitle;
    }

    public TextView getPublishTime() {
        return publishTime;
    }

    public LinearLayout getLayoutPraise() {
        return layoutPraise;
    }

    public TextView getReadNum() {
        return readNum;
    }

    public TextView getCommentNum() {
        return commentNum;
    }

    public LikeButton getBtnPraise() {
        return btnPraise;
    }

    public TextView getPraiseNum() {
        return praiseNum;
    }

    @Override
    public View getView() {
        // Returns this, so a ViewProvider caller gets the row itself rather than a wrapper.
        return this;
    }

    public void setFeedStatus(int type)
    {
        // Codes 0, 2, 3 and 4 show the badge and set its background to a drawable, while 1 hides
        // it with GONE so it takes no space. Any other value matches no case, so the badge keeps
        // its previous visibility and background, which matters if the same view is shown for a
        // new item.
        switch (type){
            // For example, setFeedStatus(0) makes the badge VISIBLE with home_feeds_verifing; a
            // later setFeedStatus(1) hides it but leaves that background set.
            case 0:
                imgStatus.setVisibility(VISIBLE);
                imgStatus.setBackgroundResource(R.drawable.home_feeds_verifing);
                break;
            case 1:
                imgStatus.setVisibility(GONE);
                break;
            case 2:
                imgStatus.setVisibility(VISIBLE);
                imgStatus.setBackgroundResource(R.drawable.home_feeds_illegal);
                break;
            case 3:
                imgStatus.setVisibility(VISIBLE);
                imgStatus.setBackgroundResource(R.drawable.home_feeds_del);
                break;
            case 4:
                imgStatus.setVisibility(VISIBLE);
                imgStatus.setBackgroundResource(R.drawable.home_feeds_choice);
                break;
        }

    }
}
