/*
 * Holds the seat-selection screen. Once inflation finishes, it finds the seat map, its thumbnail,
 * the party-size texts, the support text and the recommendation row. It then builds a hall label
 * in code and gives the seat map a configuration of seat states. Callers reach the children
 * through getters. Both constructors only call super, so every field stays null until
 * onFinishInflate has run.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.widget.SeatConfiguration;
import com.calvotor.app.widget.SeatSelectThumbView;
import com.galvalio.movie.widget.SeatSelectView;
import com.mirero.mvc.ViewProvider;

/**
 * 座位选择界面
 *
 */
public class MovieSeatSelectContainer extends LinearLayout implements ViewProvider {

    private SeatSelectView seatSelectView;
    private SeatSelectThumbView thumbView;
    private TextView onePeopleTv;
    private TextView twoPeopleTv;
    private TextView threePeopleTv;
    private TextView fourPeopleTv;
    private TextView supportTv;
    private LinearLayout recommendMovieSeat;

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
        // The hall label is built in code, not taken from the layout, and is never added to this
        // container. It is handed to the seat map, and getHall reads it back from there.
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
        tv.setBackgroundResource(R.drawable.film_seat_basic_hall_background);
        tv.setGravity(Gravity.CENTER);
        // The width is the full display width in pixels, not this container's width. On a screen
        // 1080 pixels wide the label is 1080 px whatever size the container has.
        tv.setWidth(getContext().getResources().getDisplayMetrics().widthPixels);
        // This turns on the Android drawing cache, so a bitmap of the label can be taken even
        // though the label has no parent here.
        tv.setDrawingCacheEnabled(true);
        seatSelectView.setHall(tv);

        // thumbView has to be assigned before configureSeatSelect runs, because option "F"
        // attaches it there. Swapping the order would hand null to setThumbView.
        thumbView = (SeatSelectThumbView) findViewById(R.id.thumb_movie_select_seat);
        onePeopleTv = (TextView) findViewById(R.id.tv_one_people);
        twoPeopleTv = (TextView) findViewById(R.id.tv_two_people);
        threePeopleTv = (TextView) findViewById(R.id.tv_three_people);
        fourPeopleTv = (TextView) findViewById(R.id.tv_four_people);
        supportTv = (TextView) findViewById(R.id.support_txt);
        recommendMovieSeat = (LinearLayout) findViewById(R.id.ll_recommend_movie_seat);

        configureSeatSelect();
    }

    /**
     * The key strings are used as they stand. "F" gets the available drawable, the flag true, a
     * selected drawable and the thumbnail view. "R", "B", "T" and "H" all share the sold drawable
     * and the flag false.
     */
    private void configureSeatSelect() {
        SeatConfiguration conf = new SeatConfiguration();
        int columnTextColor = this.getResources().getColor(R.color.film_seat_select_column_text_color);
        int columnBackground = this.getResources().getColor(R.color.film_select_seat_column_background);

        conf.addOption("F", R.drawable.film_seat_available_item, true).setSelectedIndex(R.drawable.film_seat_selected_item).setThumbView(thumbView);
        conf.addOption("R", R.drawable.film_seat_saled_item, false);
        conf.addOption("B", R.drawable.film_seat_saled_item, false);
        conf.addOption("T", R.drawable.film_seat_saled_item, false);
        conf.addOption("H", R.drawable.film_seat_saled_item, false);
        // The two column colours come from resources read above. The 1.f argument is passed as it
        // is.
        conf.setOverlay(1.f, columnTextColor, columnBackground);
        seatSelectView.setConfiguation(conf);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This delegates to the seat map, so it returns whatever label the map holds now, which is the
     * one set in onFinishInflate unless a later caller replaced it.
     */
    public TextView getHall() {
        return seatSelectView.getHall();
    }

    public SeatSelectView getSeatSelectView() {
        return seatSelectView;
    }

    public TextView getOneTv() {
        return onePeopleTv;
    }

    public TextView getTwoTv() {
        return twoPeopleTv;
    }

    public TextView getThreeTv() {
        return threePeopleTv;
    }

    public TextView getFourTv() {
        return fourPeopleTv;
    }

    public TextView getSupportTv() {
        return supportTv;
    }

    public LinearLayout getRecommendMovieSeat() {
        return recommendMovieSeat;
    }
}
