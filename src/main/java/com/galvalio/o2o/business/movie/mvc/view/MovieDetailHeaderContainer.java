/*
 * Holds the header of the movie detail screen. The static inflate call builds it from the
 * movie_detail_header_container layout, and onFinishInflate then looks up seven child sections by
 * id and keeps them in fields. Callers reach each section through a plain getter: the video pager,
 * the fixed info block, the introduction, the comment header, the empty comment view, the wanna
 * image and the information list. getView hands back the container itself for the ViewContainer
 * contract.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.view.FixHeightListView;
import com.mirero.mvc.ViewContainer;
import com.mirero.base.utils.ViewInflater;

/**
 * 电影详情页头部视图
 */
public class MovieDetailHeaderContainer extends RelativeLayout implements ViewContainer {
    /** 电影视频容器*/
    private FilmVideoViewPager videoContainer;
    /** 电影固定信息*/
    private MovieDetailInfoContainer infoContainer;
    /** 电影介绍视图*/
    private MovieDetailIntroduceContainer introduceContainer;
    /** 电影评论头部的容器*/
    private MovieDetailCommentInfoContainer commentInfoContainer;
    /** 电影评论空页面*/
    private FilmDetailEmptyViewContainer emptyViewContainer;
	/** 特效*/
	private ImageView wannaImageView;
	/** 电影简介listview*/
	private FixHeightListView movieDetailInformationList;

    public MovieDetailHeaderContainer(Context context) {
        super(context);
    }

    public MovieDetailHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes only a Context and no parent view group, then casts the inflated result, so the root
     * element of the layout must be this class or the cast throws ClassCastException.
     */
    public static MovieDetailHeaderContainer inflate(Context context) {
        return (MovieDetailHeaderContainer) ViewInflater.inflate(context, R.layout.movie_detail_header_container);
    }

    @Override
    protected void onFinishInflate() {
        // Every field is null until this runs, so getters called earlier, or on an instance built
        // in code without the layout, return null. Each cast expects the view with that id to have
        // exactly the stated type.
        super.onFinishInflate();
        videoContainer = (FilmVideoViewPager)findViewById(R.id.movie_detail_video_container);
        infoContainer = (MovieDetailInfoContainer) findViewById(R.id.movie_detail_info);
        introduceContainer = (MovieDetailIntroduceContainer) findViewById(R.id.movie_detail_introduce);
        commentInfoContainer = (MovieDetailCommentInfoContainer) findViewById(R.id.movie_detail_comment_info);
        emptyViewContainer = (FilmDetailEmptyViewContainer)findViewById(R.id.movie_detail_comment_empty_view);
	    wannaImageView = (ImageView)findViewById(R.id.animation_wanna);
		movieDetailInformationList = (FixHeightListView)findViewById(R.id.lv_movie_detail_information);
    }

    @Override
    public View getView() {
        return this;
    }

    public FilmVideoViewPager getVideoContainer() {
        return videoContainer;
    }

    public MovieDetailInfoContainer getInfoContainer() {
        return infoContainer;
    }

    public MovieDetailIntroduceContainer getIntroduceContainer() {
        return introduceContainer;
    }

    public MovieDetailCommentInfoContainer getCommentInfoContainer() {
        return commentInfoContainer;
    }

    public FilmDetailEmptyViewContainer getEmptyViewContainer() {
        return emptyViewContainer;
    }

	public ImageView getWannaImageView() {
		return wannaImageView;
	}

	public FixHeightListView getMovieDetailInformationList() {
		return movieDetailInformationList;
	}
}
