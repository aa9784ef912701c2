/*
 * Groups the home gallery area. onFinishInflate finds the MovieHomeGallery, its background layout,
 * an item layout, the movie name label and the score view by id. Getters hand these to the code
 * that fills them in and wires up the gallery.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.view.FilmScoreView;
import com.mirero.mvc.ViewContainer;

public class MovieHomeGalleryContainer extends LinearLayout implements ViewContainer {
	/** gallery海图视图*/
	private MovieHomeGallery gallery;
	/** gallery背景*/
	private RelativeLayout galleryBg;
	/**item布局*/
	private RelativeLayout movieItem;
	/** 电影名*/
	private TextView movieName;
	/** 电影评分*/
	private FilmScoreView filmScoreView;

	public MovieHomeGalleryContainer(Context context){
		super(context);
	}

	public MovieHomeGalleryContainer(Context context, AttributeSet attrs){
		super(context, attrs);
	}


	@Override
	protected void onFinishInflate(){
		// Fields are null before this runs or when an id is absent. The gallery cast requires the
		// layout to use MovieHomeGallery for that id.
		super.onFinishInflate();
		gallery = (MovieHomeGallery) findViewById(R.id.movie_home_gallery);
		galleryBg = (RelativeLayout)findViewById(R.id.rl_movie_gallery_bg);
		movieItem = (RelativeLayout) findViewById(R.id.rl_movie_gallery_item);
		//电影名字全局变量
		movieName = (TextView) findViewById(R.id.tv_name_movie_home);
		filmScoreView = (FilmScoreView) findViewById(R.id.tv_score_movie_home);
	}

	@Override
	public View getView(){
		return this;
	}
	
	public MovieHomeGallery getGallery() {
		return gallery;
	}	
	
	public RelativeLayout getGalleryBg() {
		return galleryBg;
	}
	
	public TextView getMovieName() {
		return movieName;
	}


	/**
	 * Returns the single item layout bound here by rl_movie_gallery_item, the same instance every
	 * time.
	 */
	public RelativeLayout getMovieItem() {
		return movieItem;
	}

	public FilmScoreView getFilmScoreView() {
		return filmScoreView;
	}
}
