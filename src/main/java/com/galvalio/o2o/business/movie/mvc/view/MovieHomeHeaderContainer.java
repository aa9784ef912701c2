/*
 * Builds the top of the cinema home screen. inflate creates it from movie_home_header_container,
 * and onFinishInflate first gives the ad list a fixed height, then binds the tag container,
 * gallery container, stop-time item, date strip, empty-state views, screening placeholder and
 * promotion list. Other code reads these parts through getters to fill, show, hide or wire them;
 * the header itself holds no data.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.mvc.controller.HorizontalContainer;
import com.galvalio.o2o.business.movie.view.MovieCommonRecyclerView;
import com.mirero.mvc.ViewContainer;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 影院首页头视图
 */

public class MovieHomeHeaderContainer extends LinearLayout implements ViewContainer {
	/** 首页广告位容器*/
	private AdvertiseListContainer advertiseListContainer;
	/** 首页标签容器*/
	private MovieHomeTagContainer tagContainer;
	/** gallery海图视图*/
	private MovieHomeGalleryContainer galleryContainer;
	/** date item视图*/
	private HorizontalContainer horizontalContainer;
	/** stop time item*/
	private MovieHomeStopTimeItem stopTimeItem;
    /** 首页空页面*/
    private LinearLayout movieHeaderEmpty;
    /** 提示信息*/
    private TextView movieHeaderTip;
    /** 影院列表页跳转按钮*/
    private TextView movieHeaderSkip;
	/** 排片列表见placeholder*/
	private LinearLayout movieHomeScreen;
	/** 首页活动区域*/
	private MovieCommonRecyclerView movieHomePromotion;

	public MovieHomeHeaderContainer(Context context) {
		super(context);
	}

	public MovieHomeHeaderContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static MovieHomeHeaderContainer inflate(Context context) {
		// The cast needs the root element of the layout to be this class.
		return (MovieHomeHeaderContainer) ViewInflater.inflate(context, R.layout.movie_home_header_container);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		advertiseListContainer = (AdvertiseListContainer) findViewById(R.id.container_movie_header_ad);
		// A fresh LayoutParams, which here means LinearLayout.LayoutParams, replaces the one from
		// the layout file. Its width wraps content and its height is 65dp, converted with the
		// app-wide context, so any margins or weight set in XML are lost. The ad container must
		// exist under this id, or setLayoutParams fails on null.
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(AppConfig.getContext(), 65f));
		advertiseListContainer.setLayoutParams(params);
		
		tagContainer = (MovieHomeTagContainer) findViewById(R.id.container_movie_home_tag);
		galleryContainer = (MovieHomeGalleryContainer) findViewById(R.id.movie_home_gallery_container);
		stopTimeItem = (MovieHomeStopTimeItem) findViewById(R.id.movie_home_stop_time);
		horizontalContainer = (HorizontalContainer) findViewById(R.id.movie_home_date);
		
		// The empty-state layout with its tip and skip labels, and the screening placeholder, are
		// only bound here; callers decide which of them is shown.
		movieHeaderEmpty = (LinearLayout)findViewById(R.id.ll_movie_home_header_empty);
		movieHomeScreen = (LinearLayout)findViewById(R.id.ll_movie_home_screen);
		movieHeaderTip = (TextView)findViewById(R.id.tv_movie_header_tip);
		movieHeaderSkip =(TextView)findViewById(R.id.tv_movie_header_skip);
		movieHomePromotion = (MovieCommonRecyclerView) findViewById(R.id.rc_movie_home_promotion);
	}

	@Override
	public View getView() {
		return this;
	}

	public AdvertiseListContainer getAdvertiseListContainer() {
		return advertiseListContainer;
	}


	public MovieHomeGalleryContainer getGalleryContainer() {
		return galleryContainer;
	}


	/**
	 * HorizontalContainer comes from the controller package, yet here it is only bound by id as
	 * the date strip view.
	 */
	public HorizontalContainer getHorizontalContainer() {
		return horizontalContainer;
	}


	public MovieHomeTagContainer getTagContainer() {
		return tagContainer;
	}


	public MovieHomeStopTimeItem getStopTimeItem() {
		return stopTimeItem;
	}

	public LinearLayout getMovieHeaderEmpty() {
		return movieHeaderEmpty;
	}

	public TextView getMovieHeaderTip() {
		return movieHeaderTip;
	}

	public TextView getMovieHeaderSkip() {
		return movieHeaderSkip;
	}

	public LinearLayout getMovieHomeScreen() {
		return movieHomeScreen;
	}

	public MovieCommonRecyclerView getMovieHomePromotion() {
		return movieHomePromotion;
	}
}
