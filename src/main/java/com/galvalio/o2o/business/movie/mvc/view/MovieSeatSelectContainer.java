/*
 * Hosts the seat map and its thumbnail. After inflation it builds a screen-wide hall label and
 * hands it to the seat view, then gives the seat view a config that maps seat state codes to
 * drawables. The F type also links the thumbnail view, so the thumbnail must be found before
 * initSeatSelect runs. The order of calls in onFinishInflate ensures this.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.widget.SeatSelectConfig;
import com.galvalio.o2o.business.movie.widget.SeatSelectThumbView;
import com.galvalio.o2o.business.movie.widget.SeatSelectView;
import com.mirero.mvc.ViewWrapper;

public class MovieSeatSelectContainer extends RelativeLayout implements ViewWrapper {

	private SeatSelectView seatSelectView;
	private SeatSelectThumbView seatThumbView;
	
	public MovieSeatSelectContainer(Context context) {
		super(context);
	}

	
	public MovieSeatSelectContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
        seatSelectView = (SeatSelectView) findViewById(R.id.ssv_movie_select_seat);
        TextView hall= new TextView(getContext());
        // The hall label uses 9 sp text centred on the hall background and is as wide as the
        // display in pixels.
        hall.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        hall.setBackgroundResource(R.drawable.film_seat_basic_hall_background);
        hall.setGravity(Gravity.CENTER);
        hall.setWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        hall.setDrawingCacheEnabled(true);
        seatSelectView.setHall(hall);
        seatThumbView = (SeatSelectThumbView) findViewById(R.id.thumb_movie_select_seat);
        initSeatSelect();
	}
	
	private void initSeatSelect(){
        SeatSelectConfig config = new SeatSelectConfig();
        // Both colours are resolved from resources once, when the config is built, and are passed
        // to setColumnStyle along with 1.f as its first argument.
        int textColor = getResources().getColor(R.color.film_seat_select_column_text_color);
        int bgColor = getResources().getColor(R.color.film_select_seat_column_background);
        // only "F" seats can be selected; all other states use the sold drawable
        config.addSeatType("F", R.drawable.film_seat_available_item, true).setSelectedDrawable(R.drawable.film_seat_selected_item).setThumbView(seatThumbView);
        // Each of these codes is added as not selectable, with no selected drawable and no
        // thumbnail link.
        config.addSeatType("R", R.drawable.film_seat_saled_item, false);
        config.addSeatType("B", R.drawable.film_seat_saled_item, false);
        config.addSeatType("T", R.drawable.film_seat_saled_item, false);
        config.addSeatType("H", R.drawable.film_seat_saled_item, false);
        config.setColumnStyle(1.f, textColor, bgColor);
        // The config is applied only after every seat type and the column style have been added.
        seatSelectView.setConfiguation(config);
	}
	

	@Override
	public View getView() {
		return this;
	}
	
	public TextView getHall(){
		return seatSelectView.getHall();
	}


	public SeatSelectView getSeatSelectView() {
		return seatSelectView;
	}
	
	

}
