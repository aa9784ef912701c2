/*
 * Card view holding an image, a title, a label and a type name. After inflation it looks up those
 * children once and sets the image height from the screen width, so the image keeps the same
 * proportions on any device. The getters then expose the children for binding, and a position
 * field stores whatever index setPosition is given.
 */
package com.galvalio.movie.home.mvc.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class HomeMovieDiscoveryOne extends FrameLayout implements ViewProvider {
    public HomeMovieDiscoveryOne(@NonNull Context context) {
        super(context);
    }

    public HomeMovieDiscoveryOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMovieDiscoveryOne(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeMovieDiscoveryOne inflate(ViewGroup viewGroup) {
        // The layout's root must be this class, or the cast fails at runtime.
        return (HomeMovieDiscoveryOne) ViewInflater.inflate(viewGroup, R.layout.home_movie_news_item);
    }

    private GalvalioImageView homeNewsIv;
    private TextView newsTitleTv;
    private TextView newsLabelTv;
    private TextView newsTypeNameTv;
    /**
     * Defaults to 0 until setPosition is called.
     */
    private int position;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These ids must exist in the inflated layout; otherwise findViewById returns null and the
        // getters hand out null.
        homeNewsIv = (GalvalioImageView) findViewById(R.id.iv_home_news);
        newsTitleTv = (TextView) findViewById(R.id.tv_home_news_title);
        newsLabelTv = (TextView) findViewById(R.id.tv_home_movie_news_label);
        newsTypeNameTv = (TextView) findViewById(R.id.tv_home_movie_news_type_name);

        //根据屏幕宽度设置图片的显示高度
        double height = Utils.getScreenWidth(AppContextHolder.getAppContext()) / 1.78;
        float viewHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Utils.px2dip(AppContextHolder.getAppContext(), (float) height), AppContextHolder.getAppContext().getResources().getDisplayMetrics());
        // The cast requires the image to sit directly in a FrameLayout, because a child's layout
        // params take its parent's type.
        FrameLayout.LayoutParams lParams = (LayoutParams) homeNewsIv.getLayoutParams();
        // A 1080-wide screen gives 1080 / 1.78 = 606.7, truncated to 606.
        lParams.height = (int) height;
        // Reassigning the params makes the new height take effect on the next layout pass.
        homeNewsIv.setLayoutParams(lParams);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getHomeNewsIv() {
        return homeNewsIv;
    }

    public TextView getNewsTitleTv() {
        return newsTitleTv;
    }

    public TextView getNewsLabelTv() {
        return newsLabelTv;
    }

    public TextView getNewsTypeNameTv() {
        return newsTypeNameTv;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
