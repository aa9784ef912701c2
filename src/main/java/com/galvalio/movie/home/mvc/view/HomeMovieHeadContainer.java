/*
 * Header block at the top of the movie home page, combining a hot-film strip, an ad banner, a
 * two-image resource row and a single ad image. After inflation it finds every child and sizes the
 * banner, the resource row and the ad image as fixed fractions of the screen width, then hides all
 * three. They stay hidden until some caller sets them visible through the getters. The getters
 * hand out the children, with the film list exposed only as a plain RecyclerView.
 */
package com.galvalio.movie.home.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.view.MovieRecyclerView;
import com.galvalio.o2o.business.advertise.view.AdBannerNumContainer;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 首页头部广告容器;
 */

public class HomeMovieHeadContainer extends LinearLayout implements ViewProvider {
    public HomeMovieHeadContainer(Context context) {
        super(context);
    }

    public HomeMovieHeadContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMovieHeadContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeMovieHeadContainer inflate(Context context){
        // The layout's root must be this class, or the cast fails.
        return (HomeMovieHeadContainer) ViewInflater.inflate(context, R.layout.home_tab_movie_head);
    }

    private LinearLayout hotViewLl;
    private RelativeLayout hotMovieTitleRl;
    private MovieRecyclerView hotFilmRv;
    private TextView recommendAllfilmTv;
    private GalvalioImageView adResource;
    private RelativeLayout homeResourceLl;
    private GalvalioImageView leftResource;
    private GalvalioImageView rightResource;
    private AdBannerNumContainer adContainer;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        hotViewLl = (LinearLayout) findViewById(R.id.ll_movie_head_hot);
        hotMovieTitleRl = (RelativeLayout) findViewById(R.id.rl_new_hot_movie_title);
        recommendAllfilmTv = (TextView) findViewById(R.id.tv_new_recommend_all_film);
        hotFilmRv = (MovieRecyclerView) findViewById(R.id.hlv_new_hot_film);

        adResource = (GalvalioImageView) findViewById(R.id.iv_ad_resource);
        adContainer = (AdBannerNumContainer) findViewById(R.id.ad_home_movie);
        rightResource = (GalvalioImageView) findViewById(R.id.home_movie_right_resource);
        leftResource = (GalvalioImageView) findViewById(R.id.home_movie_left_resource);
        homeResourceLl = (RelativeLayout) findViewById(R.id.ll_home_movie_resource);
        //根据屏幕设置banner图的大小
        int width = Utils.getScreenWidth(AppContextHolder.getAppContext());
        // Each of the three size blocks casts to LinearLayout.LayoutParams, so the banner, the
        // resource row and the ad image must each be a direct child of a LinearLayout.
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        // Clearing the margins lets the banner span the full width set below.
        params4.setMargins(0, 0, 0, 0);
        // The banner height is width / 3.21, converted to dip and back to pixels with the display
        // metrics; a 1080 px screen gives about 336 px.
        float adHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Utils.px2dip(AppContextHolder.getAppContext(), (float) (width / 3.21)), AppContextHolder.getAppContext().getResources().getDisplayMetrics());
        params4.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params4.height = (int) adHeight;
        adContainer.setLayoutParams(params4);
        // Hidden right after sizing, so it only appears once some caller makes it visible.
        adContainer.setVisibility(View.GONE);
        //根据屏幕设置资源位图片大小
        LinearLayout.LayoutParams homeResourceParama = (LinearLayout.LayoutParams) homeResourceLl.getLayoutParams();
        // The resource row height is width / 6.28; 1080 gives 171.97, truncated to 171.
        homeResourceParama.height = (int) (width / 6.28);
        homeResourceParama.width = ViewGroup.LayoutParams.MATCH_PARENT;
        homeResourceLl.setLayoutParams(homeResourceParama);
        homeResourceLl.setVisibility(View.GONE);
        //根据屏幕设置ad图片的大小
        LinearLayout.LayoutParams adParams = (LinearLayout.LayoutParams) adResource.getLayoutParams();
        // The ad image height is width / 9.38; 1080 gives 115.1, truncated to 115.
        adParams.height = (int) (width / 9.38);
        adParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        adResource.setLayoutParams(adParams);
        adResource.setVisibility(View.GONE);

    }

    public LinearLayout getHotViewLl() {
        return hotViewLl;
    }

    public RelativeLayout getHotMovieTitleRl() {
        return hotMovieTitleRl;
    }

    /**
     * Returned as RecyclerView, so callers cannot reach MovieRecyclerView-specific methods through
     * this getter.
     */
    public RecyclerView getHotFilmRv() {
        return hotFilmRv;
    }

    public TextView getRecommendAllfilmTv() {
        return recommendAllfilmTv;
    }

    public GalvalioImageView getAdResource() {
        return adResource;
    }

    public AdBannerNumContainer getAdContainer() {
        return adContainer;
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getLeftResource() {
        return leftResource;
    }

    public GalvalioImageView getRightResource() {
        return rightResource;
    }

    public RelativeLayout getHomeResourceLl() {
        return homeResourceLl;
    }
}
