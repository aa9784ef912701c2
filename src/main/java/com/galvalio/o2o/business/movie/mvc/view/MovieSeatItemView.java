/*
 * A TextView subclass for one selected-seat chip. inflate builds it from the movie_seat_item
 * layout, whose root must be this class or the cast throws.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class MovieSeatItemView extends TextView{
    public MovieSeatItemView(Context context) {
        super(context);
    }


    public MovieSeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MovieSeatItemView inflate(Context context) {
        return (MovieSeatItemView) ViewInflater.inflate(context, R.layout.movie_seat_item);
    }
}
