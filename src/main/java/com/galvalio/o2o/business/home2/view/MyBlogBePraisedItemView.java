/*
 * Row view that binds a CircleAsyncImageView, a right-hand GalvalioImageView, a name row with an
 * expert badge, a remind view and a time-and-action text, then returns each through a getter for
 * an adapter to fill. The static inflate builds it from home2_my_blog_be_praised_item_view, and
 * onFinishInflate binds the children. getView returns the row itself for ViewProvider callers. It
 * holds no display logic of its own.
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
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyBlogBePraisedItemView extends LinearLayout implements ViewProvider {

    /**
     * Bound from R.id.img_left rather than an id named after the user. MyBlogCommentsItemView uses
     * the same id for its own imgUser.
     */
    private CircleAsyncImageView imgUser;
    private GalvalioImageView imgRight;
    private TextView tvName;
    private ImageView imgExpert;
    private LinearLayout layoutName;
    private View remind;
    private TextView tvTimeAndAction;

    public MyBlogBePraisedItemView(Context context) {
        super(context);
    }

    public MyBlogBePraisedItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBlogBePraisedItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast only succeeds if the layout's root element is this class; any other root throws
     * ClassCastException.
     */
    public static MyBlogBePraisedItemView inflate(ViewGroup parent) {
        return (MyBlogBePraisedItemView) ViewInflater.inflate(parent, R.layout.home2_my_blog_be_praised_item_view);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after super.onFinishInflate, so bindViews must come after it. Before
        // this point every getter returns null.
        super.onFinishInflate();
        bindViews();
        initViews();
    }

    private void bindViews() {
        imgUser = (CircleAsyncImageView) findViewById(R.id.img_left);
        imgRight = (GalvalioImageView) findViewById(R.id.img_right);
        tvName = (TextView) findViewById(R.id.tv_name);
        imgExpert = (ImageView) findViewById(R.id.img_expert_user);
        layoutName = (LinearLayout) findViewById(R.id.ll_name);
        remind = findViewById(R.id.view_remind);
        // A missing id leaves the field null, and a view of another type throws ClassCastException
        // on the cast.
        tvTimeAndAction = (TextView) findViewById(R.id.tv_time_and_action);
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

    public LinearLayout getLayoutName() {
        return layoutName;
    }

    public View getRemind() {
        return remind;
    }

    public TextView getTvTimeAndAction() {
        return tvTimeAndAction;
    }

    @Override
    public View getView() {
        return this;
    }
}
