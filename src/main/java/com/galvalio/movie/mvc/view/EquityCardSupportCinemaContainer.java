/*
 * Binds the three parts of an equity-card supported-cinema section after inflation: a location
 * text, a cinema layout and a "more" layout. Getters hand them to callers. The fields are set only
 * in onFinishInflate, so they stay null unless the view comes from layout inflation.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

public class EquityCardSupportCinemaContainer extends LinearLayout implements ViewProvider {
    public EquityCardSupportCinemaContainer(Context context) {
        super(context);
    }

    public EquityCardSupportCinemaContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Runs once per inflation. The getters return these layouts themselves, so children or
     * visibility a caller sets on them show in this view.
     */
    private void initViews(){
        location = (TextView) findViewById(R.id.tv_equity_card_location);
        cinemaLayout = (LinearLayout) findViewById(R.id.ll_equity_card_cinema);
        moreLayout = (LinearLayout) findViewById(R.id.ll_equity_card_more);
    }

    private TextView location;
    private LinearLayout moreLayout;
    private LinearLayout cinemaLayout;

    public TextView getCardCinemaLocation(){
        return location;
    }

    public LinearLayout getCardCinemaLl(){
        return cinemaLayout;
    }

    public LinearLayout getCardCinemaMore(){
        return moreLayout;
    }
}
