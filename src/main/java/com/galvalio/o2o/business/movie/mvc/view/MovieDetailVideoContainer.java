/*
 * Holds the video block of the detail screen. inflate builds it under a parent from
 * movie_detail_video_container, onFinishInflate calls bindViews to find the poster image and the
 * play button, and getters expose both. It implements ViewContainer and BaseView, and getView
 * returns the container itself.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.mvc.ViewContainer;
import com.mirero.base.utils.ViewInflater;
import com.mirero.image.view.AsyncImageView;

public class MovieDetailVideoContainer extends RelativeLayout implements ViewContainer, BaseView {
	/** 视频海报*/
	private AsyncImageView videoPoster; 
	/** 开始按钮*/
	private ImageButton startButton; 
	
	public MovieDetailVideoContainer(Context context) {
		super(context);
	}

	public MovieDetailVideoContainer(Context context,AttributeSet attrs) {
		super(context,attrs);
	}
	
	/**
	 * Casts the inflated root, so the root element of the layout must be this class.
	 */
	public static MovieDetailVideoContainer inflate(ViewGroup parent){
		return (MovieDetailVideoContainer)ViewInflater.inflate(parent, R.layout.movie_detail_video_container);
	}
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
		bindViews();
	}
	
	/**
	 * Called once after inflation; until then both getters return null.
	 */
	private void bindViews(){
		 videoPoster =(AsyncImageView)findViewById(R.id.iv_film_video_pic);
		 startButton = (ImageButton)findViewById(R.id.ib_film_detial_main_play);
	}

	public AsyncImageView getVideoPoster() {
		return videoPoster;
	}

	public ImageButton getStartButton() {
		return startButton;
	}
	
	@Override
	public View getView() {
		return this;
	}

}
