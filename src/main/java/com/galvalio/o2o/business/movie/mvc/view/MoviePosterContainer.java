/*
 * Layout root for a movie poster header. Once inflated, it finds its gallery, name text, score
 * view, buy button and back arrow by id and exposes them through getters, so other code can bind
 * data and listeners. It holds no data of its own, and getView returns the container itself so it
 * can act as a ViewWrapper.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.view.FilmScoreView;
import com.mirero.mvc.ViewWrapper;
import com.mirero.base.utils.ScreenUtils;

public class MoviePosterContainer extends LinearLayout implements ViewWrapper{
	
	private MovieHomeGallery gallery;
	private TextView movieName;
	private FilmScoreView movieScore;
	private TextView buyButton;
	private ImageView backArrow;
	
	public MoviePosterContainer(Context context) {
		super(context);
	}
	
	public MoviePosterContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Child views exist only after inflation, so every getter returns null on an instance that was
	 * built in code and never inflated.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		gallery = (MovieHomeGallery) findViewById(R.id.movie_gallery);
		// The Y and Z offsets of 10 and 50 dp are converted to pixels, so the gallery spacing
		// scales with screen density.
		gallery.setYOffset(ScreenUtils.dip2px(getContext(), 10));
		gallery.setZOffset(ScreenUtils.dip2px(getContext(), 50));
		movieName = (TextView) findViewById(R.id.tv_name_movie);
		movieScore = (FilmScoreView) findViewById(R.id.score_movie);
		buyButton = (TextView) findViewById(R.id.movie_buy_ticket);
		backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
	}

	@Override
	public View getView() {
		return this;
	}

	public TextView getBuy() {
		return buyButton;
	}

	public MovieHomeGallery getGallery() {
		return gallery;
	}

	public TextView getMovieName() {
		return movieName;
	}

	public FilmScoreView getMovieScore() {
		return movieScore;
	}

	public ImageView getBackArrowBtn() {
		return backArrow;
	}

}
