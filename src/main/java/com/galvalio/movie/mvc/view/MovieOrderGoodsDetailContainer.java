/*
 * Shows the ticket part of an order: movie name, cinema hall, date, seat and price texts, plus a
 * notice area made of a LinearLayout, a MovieShapeTextView label and a content text. Each child is
 * looked up once in onFinishInflate, the getters return those references, and getView returns the
 * container itself. Filling the texts and showing or hiding the notice views is left to the
 * caller.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.widget.MovieShapeTextView;
import com.mirero.mvc.ViewProvider;

public class MovieOrderGoodsDetailContainer extends LinearLayout implements ViewProvider {

    private TextView orderMovieName;
    private TextView orderCinemaHall;
    private TextView orderDate;
    private TextView orderMovieSeat;
    private TextView orderMoviePrice;
    private LinearLayout llMovieOrderNotice;

    private MovieShapeTextView movieOrderNotice;
    private TextView movieOrderNoticeContent;


    /**
     * A container built without inflation has null children, because onFinishInflate never runs.
     */
    public MovieOrderGoodsDetailContainer(Context context) {
        super(context);
    }

    public MovieOrderGoodsDetailContainer(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MovieOrderGoodsDetailContainer(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        orderMovieName = (TextView) findViewById(R.id.tv_order_movie_name);
        orderCinemaHall = (TextView) findViewById(R.id.tv_order_cinema_hall);
        orderDate = (TextView) findViewById(R.id.tv_order_date);
        orderMovieSeat = (TextView) findViewById(R.id.tv_order_movie_seat);
        orderMoviePrice = (TextView) findViewById(R.id.tv_order_movie_price);
        llMovieOrderNotice = (LinearLayout) findViewById(R.id.ll_movie_order_notice);
        // This cast needs tv_movie_order_notice to be a MovieShapeTextView in the layout;
        // otherwise inflation fails with ClassCastException.
        movieOrderNotice = (MovieShapeTextView) findViewById(R.id.tv_movie_order_notice);
        movieOrderNoticeContent = (TextView) findViewById(R.id.tv_movie_order_notice_content);
    }


    public TextView getOrderMovieName() {
        return orderMovieName;
    }

    public TextView getOrderCinemaHall() {
        return orderCinemaHall;
    }

    public TextView getOrderDate() {
        return orderDate;
    }

    public TextView getOrderMovieSeat() {return orderMovieSeat;
    }

    public LinearLayout getLlMovieOrderNotice() {return llMovieOrderNotice;
    }

    public MovieShapeTextView getMovieOrderNotice() {return movieOrderNotice;
    }

    public TextView getMovieOrderNoticeContent() {return movieOrderNoticeContent;
    }

    /**
     * Returns the price text found under tv_order_movie_price; no formatting of the amount happens
     * here.
     */
    public TextView getOrderMoviePrice() {return orderMoviePrice;}

    @Override
    public View getView() {
        return this;
    }
}
