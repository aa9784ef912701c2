/*
 * Holds the left and right recommendation entries and hands their child views to whatever binds
 * data to them. Once the XML children are inflated, the container looks up six children by id and
 * hides itself. A caller must fill the views through the getters and then change the container's
 * visibility, or nothing shows. Before inflation finishes, every getter returns null. getView
 * returns the container itself, so it can act as the view half of an MVC pair.
 */
package com.galvalio.movie.home.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

/**
 * 左右两个推荐入口的容器，初始为隐藏
 */
public class StoreMovieRecommendTabContainer extends LinearLayout implements ViewProvider{

    /**
     * Each of these stays null until onFinishInflate has looked it up.
     */
    private GalvalioImageView movieTabLeftIv;
    private GalvalioImageView movieTabRightIv;
    private TextView movieTitleLeftTv;
    private TextView movieTitleRightTv;
    private RelativeLayout tabLeftRl;
    private RelativeLayout tabRightRl;
    
    public StoreMovieRecommendTabContainer(Context context) {
        super(context);
    }

    public StoreMovieRecommendTabContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreMovieRecommendTabContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // GONE also removes the container from layout, so the space stays collapsed until a caller
        // shows it.
        setVisibility(GONE);
        // findViewById searches only this container's subtree. A missing id leaves the field null,
        // and a child of another type throws ClassCastException at this cast.
        movieTabLeftIv = (GalvalioImageView) findViewById(R.id.iv_movie_recommend_left_icon);
        movieTabRightIv = (GalvalioImageView) findViewById(R.id.iv_movie_recommend_right_icon);
        movieTitleLeftTv = (TextView) findViewById(R.id.tv_movie_recommend_left_title);
        movieTitleRightTv = (TextView) findViewById(R.id.tv_movie_recommend_right_title);
        tabLeftRl = (RelativeLayout) findViewById(R.id.rl_recommend_left);
        tabRightRl = (RelativeLayout) findViewById(R.id.rl_recommend_right);
    }

    public GalvalioImageView getMovieTabLeftIv() {
        return movieTabLeftIv;
    }

    public GalvalioImageView getMovieTabRightIv() {
        return movieTabRightIv;
    }

    public TextView getMovieTitleLeftTv() {
        return movieTitleLeftTv;
    }

    public TextView getMovieTitleRightTv() {
        return movieTitleRightTv;
    }

    public RelativeLayout getTabLeftRl() {
        return tabLeftRl;
    }

    public RelativeLayout getTabRightRl() {
        return tabRightRl;
    }

    /**
     * Returns this, so the provided view and the container are the same object.
     */
    @Override
    public View getView() {
        return this;
    }
}
