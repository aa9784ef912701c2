/*
 * Row view showing one cinema's name, address and distance, plus a separator view.
 * EquityCinemaItemController.bind fills the name, address and distance through the getters and
 * attaches the click listener to the row itself. References are set in onFinishInflate, so rows
 * must come from the inflate factories or XML.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * @Description: 权益详情适用影院Item
 */
public class EquityCardCinemaItem extends LinearLayout implements ViewProvider {
    private TextView cardCinemaName;
    private TextView cardCinemaAddress;
    private TextView cardCinemaDistance;
    private View cardCinemaDash;

    public EquityCardCinemaItem(Context context) {
        super(context);
    }

    public EquityCardCinemaItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Two entry points for the same equity_card_cinema_item layout: one with a context, one with a
     * parent group.
     */
    public static EquityCardCinemaItem inflate(Context context){
        return (EquityCardCinemaItem) ViewInflater.inflate(context, R.layout.equity_card_cinema_item);
    }
    public static EquityCardCinemaItem inflate(ViewGroup viewGroup){
        return (EquityCardCinemaItem) ViewInflater.inflate(viewGroup, R.layout.equity_card_cinema_item);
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
     * The separator is kept as a plain View, so its layout type can change without touching this
     * cast.
     */
    private void initViews(){
        cardCinemaName = (TextView)findViewById(R.id.tv_equity_card_cinema_name);
        cardCinemaAddress = (TextView)findViewById(R.id.tv_equity_card_address);
        cardCinemaDistance = (TextView)findViewById(R.id.tv_equity_card_distance);
        cardCinemaDash = findViewById(R.id.tv_equity_card_cinema_dash);
    }

    public TextView getCardCinemaName(){
        return cardCinemaName;
    }

    public TextView getCardCinemaAddress(){
        return cardCinemaAddress;
    }

    public TextView getCardCinemaDistance(){
        return cardCinemaDistance;
    }
    /**
     * Returns the tv_equity_card_cinema_dash view for callers that show or hide the separator.
     */
    public View getCardCinemaDash(){ return cardCinemaDash; }

}
