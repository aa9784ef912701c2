/*
 * One date tab in a movie date strip, made of a date text, an underline view and a discount image.
 * inflate builds it from its layout. onFinishInflate binds the three children and calls
 * MovieDateUtils.init with this view's context before any caller fills in the date.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.utils.MovieDateUtils;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

public class MovieDateItem extends LinearLayout implements BaseView {

    /**
     * 电影日期
     * 
     */
    public MovieDateItem(Context context) {
        super(context);
    }

    public MovieDateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MovieDateItem inflate(ViewGroup parent) {
        return (MovieDateItem) ViewInflater.inflate(parent, R.layout.movie_date_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dateView = (TextView) this.findViewById(R.id.date_movie);
        underLine = this.findViewById(R.id.underline_date_movie);
        discountView = (ImageView) this.findViewById(R.id.iv_discount_date_movie);
        // Runs for every inflated item, so MovieDateUtils.init is called again each time a new
        // date item is created.
        MovieDateUtils.init(this.getContext());
    }

    @Override
    public View getView() {
        return this;
    }

    private TextView dateView;
    
    private ImageView discountView;
    
    private View underLine;

    public TextView getDate() {
        return dateView;
    }

    public ImageView getDiscount() {
        return discountView;
    }
    
    /**
     * Returned as a plain View, not as a typed widget.
     */
    public View getUnderLine() {
        return underLine;
    }


}
