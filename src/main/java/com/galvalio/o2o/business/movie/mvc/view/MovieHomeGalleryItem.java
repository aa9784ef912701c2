/*
 * Wraps one poster cell of the home gallery. inflate builds it under a parent, by default from
 * movie_home_gallery_item, and onFinishInflate binds the poster image, the discount label and the
 * system text for the getters.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewContainer;
import com.mirero.base.utils.ViewInflater;

public class MovieHomeGalleryItem extends RelativeLayout implements ViewContainer {
	/** poster*/
	private GalvalioImageView posterView;
	/** discount label*/
	private ImageView discountLabelView;
	/** movie system*/
	private TextView movieSystem;

	public MovieHomeGalleryItem(Context context) {
		super(context);
	}

	public MovieHomeGalleryItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Delegates to the two-argument form with the default layout.
	 */
	public static MovieHomeGalleryItem inflate (ViewGroup parent){
		return inflate(parent, R.layout.movie_home_gallery_item);
	}

	/**
	 * Any layout may be passed, but its root must be MovieHomeGalleryItem for the cast to pass. It
	 * also needs the three ids bound below, or the matching getters return null.
	 */
	public static MovieHomeGalleryItem inflate(ViewGroup parent, int layoutId){
		return (MovieHomeGalleryItem) ViewInflater.inflate(parent, layoutId);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		posterView = (GalvalioImageView) findViewById(R.id.fiv_poster_movie_home);
		discountLabelView = (ImageView) findViewById(R.id.iv_discount_label_movie_home);
		movieSystem =(TextView)findViewById(R.id.tv_movie_system);
	}

	@Override
	public View getView() {
		return this;
	}
	
	public GalvalioImageView getPosterView() {
		return posterView;
	}
	public ImageView getDiscountLabelView() {
		return discountLabelView;
	}

	public TextView getMovieSystem() {
		return movieSystem;
	}
}
