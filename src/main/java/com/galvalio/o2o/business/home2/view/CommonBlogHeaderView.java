/*
 * A user detail header made only of views: a banner image; follow, fans, praised and comments
 * counters with their layouts; and the user's name, introduction, avatar and a badge image.
 * inflate builds it from home2_common_blog_header_view, and onFinishInflate caches the children
 * and resizes the banner. Callers then set every text, image and click listener through the
 * getters; the class itself binds no data and registers no listeners.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.utils.ViewSizeUtils;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 普通用户详情header
 */
public class CommonBlogHeaderView extends LinearLayout implements ViewProvider {
	
    private GalvalioImageView imgBlog;
	private TextView followNum;
    private TextView fansNum;
    private TextView bePraisedNum;
    private TextView commentsNum;
    /**
     * The four counter layouts and layoutUser get no listener here; callers wire them through the
     * getters.
     */
    private LinearLayout layoutFollow;
    private LinearLayout layoutFan;
    private LinearLayout layoutBePraised;
    private LinearLayout layoutComments;
    private LinearLayout layoutUser;
    private TextView userName;
    private TextView userIntroduction;
    private ImageView imgExpertUser;
    private CircleAsyncImageView imgUserHeader;
	
    public CommonBlogHeaderView(Context context) {
        super(context);
    }

    public CommonBlogHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonBlogHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public static CommonBlogHeaderView inflate(Context context){
        // The cast needs the layout's root element to be this class; another root throws a
        // ClassCastException.
        return (CommonBlogHeaderView) ViewInflater.inflate(context, R.layout.home2_common_blog_header_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        afterBind();
    }

    private void bindViews() {
        imgBlog = (GalvalioImageView) findViewById(R.id.img_blog);
        followNum = (TextView) findViewById(R.id.tv_follow_num);
        fansNum = (TextView) findViewById(R.id.tv_fans_num);
        bePraisedNum = (TextView) findViewById(R.id.tv_praised_num);
        commentsNum = (TextView) findViewById(R.id.tv_comments_num);
        layoutFollow = (LinearLayout) findViewById(R.id.ll_follow);
        layoutFan = (LinearLayout) findViewById(R.id.ll_fans);
        layoutBePraised = (LinearLayout) findViewById(R.id.ll_praised);
        layoutComments = (LinearLayout) findViewById(R.id.ll_comments);
        layoutUser = (LinearLayout) findViewById(R.id.ll_user);
        userName = (TextView) findViewById(R.id.tv_user_name);
        userIntroduction = (TextView) findViewById(R.id.tv_introduction);
        imgExpertUser = (ImageView) findViewById(R.id.img_expert_user);
        imgUserHeader = (CircleAsyncImageView) findViewById(R.id.img_head);
        // Runs once per inflation, after imgBlog is found and before any caller sees the view,
        // passing it to ViewSizeUtils with the factors 1.0 and 0.44; if img_blog is missing, a
        // null view is passed.
        ViewSizeUtils.applyScreenRatioSize(getContext(), imgBlog, 1.0, 0.44);
    }

    private void afterBind() {}
    
    /**
     * Each getter returns its cached child, or null if the layout lacks that id.
     */
    public GalvalioImageView getImgBlog() { return imgBlog; }
    public TextView getFollowNum() { return followNum; }
    public TextView getFansNum() { return fansNum; }
    public TextView getBePraisedNum() { return bePraisedNum; }
    public TextView getCommentsNum() { return commentsNum; }
    public LinearLayout getLayoutUser() { return layoutUser; }
    public TextView getUserName() { return userName; }
    public TextView getUserIntroduction() { return userIntroduction; }
    public ImageView getImgExpertUser() { return imgExpertUser; }
    public CircleAsyncImageView getImgUserHeader() { return imgUserHeader; }
    public LinearLayout getLayoutFollow() { return layoutFollow; }
    public LinearLayout getLayoutFan() { return layoutFan; }
    public LinearLayout getLayoutBePraised() { return layoutBePraised; }
    public LinearLayout getLayoutComments() { return layoutComments; }
    
    @Override
    public View getView() {
        return this;
    }
}
