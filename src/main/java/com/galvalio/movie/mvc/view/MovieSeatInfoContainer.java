/*
 * Header of the seat screen describing the chosen showing. onFinishInflate binds four texts and
 * setData fills them from a scene item. A null scene hides the whole header.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.mirero.mvc.ViewProvider;

/**
 * 座位播出信息
 */
public class MovieSeatInfoContainer extends LinearLayout implements ViewProvider  {
	public MovieSeatInfoContainer(Context context) {
		super(context);
	}
	
	public MovieSeatInfoContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private TextView cinemaName;
	private TextView time;
	private TextView type;
	private TextView language;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		cinemaName=(TextView) findViewById(R.id.cinema_name_movie_select_seat_info);
		time=(TextView) findViewById(R.id.time_movie_select_seat_info);
		type=(TextView) findViewById(R.id.type_movie_select_seat_info);
		language=(TextView) findViewById(R.id.language_movie_select_seat_info);
	}

	@Override
	public View getView() {
		return this;
	}
	
	public void setData(CinemaFilmItemModel.SceneItemModel model) {
		// Visibility is only changed here; null input hides the header and leaves the texts as
		// they were.
		if(model==null) {
			setVisibility(GONE);
			return;
		}
		cinemaName.setText(model.cinemaName);
		// Date and start time are joined with no separator, so the format of each part decides how
		// the time line reads.
		String showTime=model.getShowDate()+model.getStartTime();
		time.setText(showTime);
		type.setText(model.getMovieSizeType());
		language.setText(model.getMovieLanguage());
	}
}
