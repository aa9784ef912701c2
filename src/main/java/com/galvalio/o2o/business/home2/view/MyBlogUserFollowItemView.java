/*
 * Swipeable row built on SwipeLayout that binds an avatar, name, expert badge, fans count, follow
 * text, name row and a cancel-follow layout, each returned by a getter. It uses the same ids as
 * MyBlogFansItemView except for the remind view, which it lacks. The static inflate builds it from
 * home2_my_blog_follow_item_view, onFinishInflate binds the children, and getView returns the row
 * itself.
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

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.swipe.SwipeLayout;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyBlogUserFollowItemView extends SwipeLayout implements ViewProvider {

    private CircleAsyncImageView img;
    private TextView tvName;
    private ImageView imgExpert;
    private TextView tvFansNum;
    private TextView tvFollow;
    private LinearLayout layoutName;
    /**
     * Bound from R.id.layout_cancel_follow. Any tap handling is attached by the caller through
     * getLayoutCancel.
     */
    private LinearLayout layoutCancel;


    public MyBlogUserFollowItemView(Context context) {
        super(context);
    }

    public MyBlogUserFollowItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBlogUserFollowItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MyBlogUserFollowItemView inflate(ViewGroup parent) {
        // The layout's root must be this class, or the cast throws ClassCastException.
        return (MyBlogUserFollowItemView) ViewInflater.inflate(parent, R.layout.home2_my_blog_follow_item_view);
    }

    @Override
    protected void onFinishInflate() {
        // Order matters: super first so the children exist, then bindViews, which also sets
        // setClickToClose for rows inflated from XML only.
        super.onFinishInflate();
        bindViews();
        initViews();
    }

    private void bindViews() {
        img = (CircleAsyncImageView) findViewById(R.id.img);
        tvName = (TextView) findViewById(R.id.tv_name);
        imgExpert = (ImageView) findViewById(R.id.img_expert_user);
        tvFansNum = (TextView) findViewById(R.id.tv_fans_num);
        tvFollow = (TextView) findViewById(R.id.tv_follow);
        layoutName = (LinearLayout) findViewById(R.id.ll_name);
        layoutCancel = (LinearLayout) findViewById(R.id.layout_cancel_follow);
        setClickToClose(true); //点击空白处收缩
    }

    private void initViews() {

    }

    public CircleAsyncImageView getImg() {
        return img;
    }

    public TextView getTvName() {
        return tvName;
    }

    public ImageView getImgExpert() {
        return imgExpert;
    }

    public TextView getTvFansNum() {
        return tvFansNum;
    }

    public LinearLayout getLayoutName() {
        return layoutName;
    }

    public TextView getTvFollow() {
        return tvFollow;
    }

    public LinearLayout getLayoutCancel() {
        return layoutCancel;
    }

    @Override
    public View getView() {
        return this;
    }
}
