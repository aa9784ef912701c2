/*
 * Provides the row for one showtime on the movie home page. It is inflated from
 * movie_home_item_view into a given parent, binds its text and layout children when inflation
 * finishes, and exposes them through getters for other code to fill. The only styling it applies
 * itself is a custom typeface on the start-time text.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.utils.TypefaceManager;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MovieHomeItemView extends RelativeLayout implements ViewProvider {

    private TextView startTimeView;
    private TextView endTimeView;
    private TextView meetGreetTv;
    private TextView buyButton;
    private TextView priceView;
    private TextView typeView;
    private TextView languageView;
    private TextView sceneView;
    private TextView seatView;
    private TextView nextDayMarkView;
    private TextView originalPrice;
    private LinearLayout itemLeftLl;

    private RelativeLayout equityLabelRl;
    private TextView equityLabelTv;
    private TextView equityPriceTv;

    /**
     * Code-only constructor: no children are inflated, so onFinishInflate does not run and every
     * getter returns null.
     */
    public MovieHomeItemView(Context context) {
        super(context);
    }

    public MovieHomeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * newInstance only delegates to inflate, so both produce the same view.
     */
    public static MovieHomeItemView newInstance(ViewGroup container) {
        return inflate(container);
    }

    public static MovieHomeItemView inflate(ViewGroup container) {
        // The cast requires that the root element of movie_home_item_view is this class; otherwise
        // a ClassCastException is thrown.
        return (MovieHomeItemView) ViewInflater.inflate(container, R.layout.movie_home_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields are bound once, here; before this runs, every getter returns null.
        startTimeView = (TextView) findViewById(R.id.start_time);
        endTimeView = (TextView) findViewById(R.id.end_time);
        meetGreetTv = (TextView) findViewById(R.id.tv_meet_greet);
        buyButton = (TextView)findViewById(R.id.buy_button);
        priceView = (TextView)findViewById(R.id.price);
        typeView = (TextView)findViewById(R.id.type);
        languageView = (TextView)findViewById(R.id.language);
        sceneView = (TextView)findViewById(R.id.scene);
        seatView = (TextView)findViewById(R.id.seats_count);
        nextDayMarkView = (TextView)findViewById(R.id.next_day_mark);
        originalPrice = (TextView)findViewById(R.id.original_price);
        itemLeftLl = (LinearLayout) findViewById(R.id.ll_movie_home_item_left);

        equityLabelRl = (RelativeLayout) findViewById(R.id.rl_equity_label);
        equityLabelTv = (TextView) findViewById(R.id.tv_equity_label);
        equityPriceTv = (TextView) findViewById(R.id.tv_equity_price);

        // The typeface is fetched from TypefaceManager with this view's context and applied to the
        // start time only, so the end time, price and other texts keep the font set in XML.
        Typeface typeface = TypefaceManager.getInstance().getTypeface(getContext());
        // If start_time is missing from the layout, startTimeView is null and this call throws
        // NullPointerException, so that id must exist.
        startTimeView.setTypeface(typeface);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getStartTimeView() {
        return startTimeView;
    }

    public TextView getEndTimeView() {
        return endTimeView;
    }

    public TextView getBuyButton() {
        return buyButton;
    }

    public TextView getPriceView() {
        return priceView;
    }

    public TextView getTypeView() {
        return typeView;
    }

    public TextView getLanguageView() {
        return languageView;
    }

    public TextView getSceneView() {
        return sceneView;
    }

    public TextView getSeatView() {
        return seatView;
    }

    public TextView getNextDayMarkView() {
        return nextDayMarkView;
    }

    /**
     * Returns the original-price text; the getter is named getOriginlaPrice, and callers must use
     * that exact name.
     */
    public TextView getOriginlaPrice() {
        return originalPrice;
    }

    public TextView getMeetGreetTv() {
        return meetGreetTv;
    }

    public LinearLayout getItemLeftLl() {
        return itemLeftLl;
    }

    /**
     * The equity label layout and its two texts are exposed separately so callers can show or hide
     * the block and set its texts independently.
     */
    public RelativeLayout getEquityLabelRl() {
        return equityLabelRl;
    }

    public TextView getEquityLabelTv() {
        return equityLabelTv;
    }

    public TextView getEquityPriceTv() {
        return equityPriceTv;
    }
}
