/*
 * Order summary block showing what is bought: movie name, hall, date, seat, price and huiPrice,
 * each a text view found once inflation finishes. The container has no logic of its own; callers
 * write values through the getters, and the view returns itself as the provided view.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class MovieOrderGoodsDetailContainer extends LinearLayout implements ViewProvider {
    private TextView movieName;
    private TextView cinemaHall;
    private TextView date;
    private TextView movieSeat;
    private TextView moviePrice;
    private TextView huiPrice;

    public MovieOrderGoodsDetailContainer(Context context) {
        super(context);
    }

    public MovieOrderGoodsDetailContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieOrderGoodsDetailContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Six lookups by id. A missing id leaves its field null and the matching getter then returns
     * null, so layout changes must keep these ids.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        movieName = (TextView) findViewById(R.id.tv_order_movie_name);
        cinemaHall = (TextView) findViewById(R.id.tv_order_cinema_hall);
        date = (TextView) findViewById(R.id.tv_order_date);
        movieSeat = (TextView) findViewById(R.id.tv_order_movie_seat);
        moviePrice = (TextView) findViewById(R.id.tv_order_movie_price);
        huiPrice = (TextView) findViewById(R.id.tv_order_hui_price);
    }

    public TextView getOrderMovieName() {
        return movieName;
    }

    public TextView getOrderCinemaHall() {
        return cinemaHall;
    }

    public TextView getOrderDate() {
        return date;
    }

    public TextView getOrderMovieSeat() {
        return movieSeat;
    }

    public TextView getOrderMoviePrice() {
        return moviePrice;
    }

    /**
     * Accessor for huiPrice, which is bound to tv_order_hui_price.
     */
    public TextView getOrderHuiPrice() {
        return huiPrice;
    }

    @Override
    public View getView() {
        return this;
    }
}
