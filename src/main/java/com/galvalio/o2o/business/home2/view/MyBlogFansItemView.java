/*
 * Swipeable row built on SwipeLayout that binds an avatar, name, expert badge, remind view, fans
 * count, follow text, name row and a cancel-follow layout. Each is returned by a getter for an
 * adapter to fill. The static inflate builds it from home2_my_blog_fans_item_view, and
 * onFinishInflate binds the children. getView returns the row itself for ViewProvider callers.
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

public class MyBlogFansItemView extends SwipeLayout implements ViewProvider{
    private CircleAsyncImageView img;
    private TextView tvName;
    private ImageView imgExpert;
    private View remind;
    private TextView tvFansNum;
    private TextView tvFollow;
    private LinearLayout layoutName;
    /**
     * Found by R.id.layout_cancel_follow. No listener is attached here, so any tap behaviour comes
     * from whoever calls getLayoutCancel.
     */
    private LinearLayout layoutCancel;


    public MyBlogFansItemView(Context context) {
        super(context);
    }

    public MyBlogFansItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBlogFansItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast needs the root of home2_my_blog_fans_item_view to be this class; any other root
     * throws ClassCastException.
     */
    public static MyBlogFansItemView inflate(ViewGroup parent) {
        return (MyBlogFansItemView) ViewInflater.inflate(parent, R.layout.home2_my_blog_fans_item_view);
    }

    @Override
    protected void onFinishInflate() {
        // super first so the children exist; bindViews, and with it setClickToClose, runs only on
        // this inflation path.
        super.onFinishInflate();
        bindViews();
        initViews();
    }

    private void bindViews() {
        img = (CircleAsyncImageView) findViewById(R.id.img);
        tvName = (TextView) findViewById(R.id.tv_name);
        imgExpert = (ImageView) findViewById(R.id.img_expert_user);
        remind = findViewById(R.id.view_remind);
        tvFansNum = (TextView) findViewById(R.id.tv_fans_num);
        tvFollow = (TextView) findViewById(R.id.tv_follow);
        layoutName = (LinearLayout) findViewById(R.id.ll_name);
        layoutCancel = (LinearLayout) findViewById(R.id.layout_cancel_follow);
        // Because this sits in bindViews, the option is set only for rows inflated from XML, not
        // for an instance made with a constructor alone.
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

    public View getRemind() {
        return remind;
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
