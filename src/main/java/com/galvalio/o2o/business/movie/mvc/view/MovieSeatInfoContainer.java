/*
 * Shows the cinema, show time, screening type and language of one chosen screening in four text
 * views that are found after inflation. setData fills them from a scene model, or hides the whole
 * container when it is given null.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.model.CinemaFilmItemModel;
import com.mirero.mvc.ViewWrapper;

public class MovieSeatInfoContainer extends LinearLayout implements ViewWrapper{

	private TextView cinemaNameText;
	private TextView timeText;
	private TextView typeText;
	private TextView languageText;
	
	public MovieSeatInfoContainer(Context context) {
		super(context);
	}


	public MovieSeatInfoContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
        initViews();
	}

	private void initViews(){
		cinemaNameText = (TextView) findViewById(R.id.cinema_name_movie_select_seat_info);
		timeText = (TextView) findViewById(R.id.time_movie_select_seat_info);
		typeText = (TextView) findViewById(R.id.type_movie_select_seat_info);
		languageText = (TextView) findViewById(R.id.language_movie_select_seat_info);
	}
	@Override
	public View getView() {
		return this;
	}
	
	public void setData(CinemaFilmItemModel.SceneItemModel data){
		if(data == null){
			// A null scene hides the panel and leaves any earlier texts in place. Nothing in this
			// class makes the panel visible again.
			setVisibility(View.GONE);
		}else{
			cinemaNameText.setText(data.cinemaName);
			// Date and start time are joined with no separator, so the text is the date string
			// followed directly by the start-time string.
			String timeStr = data.getShowDate() + data.getStartTime();
			timeText.setText(timeStr);
			typeText.setText(data.getType());
			languageText.setText(data.getMovieLanguage());
		}
		
	}

}
