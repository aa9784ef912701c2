/*
 * Acts as the header of a movie listing screen. inflate builds it from movie_fragment_head,
 * onFinishInflate caches six child views by id, and getters return them. Those views run from the
 * poster and info containers to the recommended cinema block, a text label, the ad list and a
 * divider. Unlike its neighbours it does not implement ViewContainer, so it has no getView.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.mvc.controller.MovieInfoContainer;
import com.mirero.base.utils.ViewInflater;

/**
 *    
 * @name  影院详情页--头布局
 *
 */
public class MovieFragmentHeadContainer extends LinearLayout {
    /** 电影横竖海图*/
    private MoviePosterContainer mPosterContainer;
    /** 电影详细信息*/
    private MovieInfoContainer mInfoContainer;
    /** move home 其他融合业务*/
    private RecommendCinemaContainer cinemaContainer;
    /** 电影信息*/
    private TextView movieInformation;
    /** 首页广告位*/
    private AdvertiseListContainer containerMovieAd;
	/** 首页下部分的横线*/
	private View movieHomeDiver;
    
    public static MovieFragmentHeadContainer inflate(Context context) {
        // Inflates from a Context alone and casts the root, which must be this class.
        return (MovieFragmentHeadContainer) ViewInflater.inflate(context, R.layout.movie_fragment_head);
    }
    
    
    public MovieFragmentHeadContainer(Context context) {
        super(context);
    }

    public MovieFragmentHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes defStyle straight to LinearLayout. Like the other constructors it binds nothing,
     * because binding happens only in onFinishInflate.
     */
    public MovieFragmentHeadContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // All six fields stay null until this runs, and any id absent from the layout leaves its
        // field null.
        super.onFinishInflate();
        mPosterContainer = (MoviePosterContainer)findViewById(R.id.movie_poster_container);
        mInfoContainer = (MovieInfoContainer)findViewById(R.id.movie_info_container);
        cinemaContainer = (RecommendCinemaContainer) findViewById(R.id.container_movie_recommend_cinema);
        movieInformation = (TextView)findViewById(R.id.tv_movie_information);
	    containerMovieAd = (AdvertiseListContainer)findViewById(R.id.container_movie_ad);
	    movieHomeDiver = findViewById(R.id.movie_home_diver);
    }
    
    public MoviePosterContainer getmPosterContainer() {
        return mPosterContainer;
    }
    public MovieInfoContainer getmInfoContainer() {
        return mInfoContainer;
    }
    
    public RecommendCinemaContainer getCinemaContainer() {
        return cinemaContainer;
    }
    
    public TextView getMovieInformation() {
        return movieInformation;
    }

	public AdvertiseListContainer getContainerMovieAd() {
		return containerMovieAd;
	}

	/**
	 * The divider is returned as a plain View, so callers get only the generic View methods unless
	 * they cast it.
	 */
	public View getMovieHomeDiver() {
		return movieHomeDiver;
	}
}
