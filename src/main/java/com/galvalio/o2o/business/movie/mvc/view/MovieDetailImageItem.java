/*
 * Wraps a single image entry of the movie detail screen. inflate builds it under a parent from
 * movie_detail_image_item, onFinishInflate calls bindViews to find the image view, and
 * getImageView exposes it.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewContainer;
import com.mirero.base.utils.ViewInflater;

/**
 * 电影详情页图片信息项
 */
public class MovieDetailImageItem extends LinearLayout implements ViewContainer{
	
	/** image view*/
	private GalvalioImageView imageView;
	
	public MovieDetailImageItem(Context context) {
		super(context);
	}
	
	public MovieDetailImageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The parent is handed to the inflater and the result is cast, so the root of the layout must
	 * be this class.
	 */
	public static MovieDetailImageItem inflate(ViewGroup parent) {
		return (MovieDetailImageItem) ViewInflater.inflate(parent, R.layout.movie_detail_image_item);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	@Override
	public View getView() {
		return this;
	}
	
	/**
	 * Runs once, from onFinishInflate; before that imageView is null.
	 */
	private void bindViews() {
		imageView = (GalvalioImageView) findViewById(R.id.iv_movie_detail_image);
	}

	public GalvalioImageView getImageView() {
		return imageView;
	}

}
