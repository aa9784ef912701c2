/*
 * Holds one screening row. inflate builds it from movie_home_item_view. onFinishInflate binds ten
 * text views for the times, price, original price, type, language, scene, seats, next-day mark and
 * buy button, then sets a custom typeface on the start time. Getters expose each label for callers
 * to fill.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.utils.MovieFontManager;
import com.mirero.mvc.ViewContainer;
import com.mirero.base.utils.ViewInflater;

/**
 *    
 * @name  影院详情页排片列表项
 *
 */
public class MovieHomeItemView extends RelativeLayout implements ViewContainer {
    /**电影开始时间*/
    private TextView startTimeView;
    /**电影结束时间*/
    private TextView endTimeView;
    /**购买按钮*/
    private TextView buyButton;
    /**电影价格*/
    private TextView priceView;
    /**电影类型*/
    private TextView typeView;
    /**电影语言*/
    private TextView languageView;
    /**电影排片*/
    private TextView sceneView;
    /** 座位分布*/
    private TextView seatView;
    /** 明天*/
    private TextView nextDayMarkView;
	/** 原价*/
	private TextView originalPrice;

    public MovieHomeItemView(Context context) {
        super(context);
    }

    public MovieHomeItemView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public static MovieHomeItemView inflate(Context context) {
        // Inflated from a Context alone and cast, so the root element must be this class.
        return (MovieHomeItemView) ViewInflater.inflate(context, R.layout.movie_home_item_view);
    }

    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();

        // The start_time lookup must succeed before the font step, because a missing id would make
        // setTypeface fail on null.
        startTimeView = (TextView)findViewById(R.id.start_time);
        endTimeView   = (TextView)findViewById(R.id.end_time);
        buyButton     = (TextView)findViewById(R.id.buy_button);
        priceView	  = (TextView)findViewById(R.id.price);
        typeView      = (TextView)findViewById(R.id.type);
        languageView  = (TextView)findViewById(R.id.language);
        sceneView 	  = (TextView)findViewById(R.id.scene);
        seatView	  =	(TextView)findViewById(R.id.seats_count);
        nextDayMarkView = (TextView)findViewById(R.id.next_day_mark);
		originalPrice =(TextView)findViewById(R.id.original_price);

		//init font
		Typeface typeface = MovieFontManager.getInstance().getTypeface(getContext());
		// Only the start time gets the custom typeface, which is fetched from the MovieFontManager
		// singleton using this view's context; every other label keeps the font from the layout.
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
    /**
     * The next-day mark is bound but never shown or hidden here; its visibility is set by callers.
     */
    public TextView getNextDayMarkView() {
        return nextDayMarkView;
    }

	public TextView getOriginlaPrice() {
		return originalPrice;
	}
}
