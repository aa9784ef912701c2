/*
 * One row of a cinema list, made of name, price, address and distance texts, an indicator image
 * and a tag layout. inflate builds the row from its layout resource, which triggers
 * onFinishInflate to bind every child by id. Whoever fills the row then works through the getters.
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
import com.galvalio.movie.widget.TagLayout;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

public class CinemaSelectItem extends LinearLayout implements BaseView {

    public CinemaSelectItem(Context context) {
        super(context);
    }

    public CinemaSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast succeeds only if the root element of movie_cinema_select_item is this class; any
     * other root throws ClassCastException.
     */
    public static CinemaSelectItem inflate(ViewGroup parent) {
        return (CinemaSelectItem) ViewInflater.inflate(parent, R.layout.movie_cinema_select_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        name = (TextView) findViewById(R.id.tv_name);
        price = (TextView) findViewById(R.id.tv_price);
        address = (TextView) findViewById(R.id.tv_address);
        distance = (TextView) findViewById(R.id.tv_distance);
        indicatorImg = (ImageView) findViewById(R.id.indicator_img);
        // Fields stay null until this runs, so on an instance built directly by a constructor
        // every getter returns null.
        tagLayout = (TagLayout) findViewById(R.id.tag_layout);
    }

    @Override
    public View getView() {
        return this;
    }

    private TextView name;
    private TextView price;
    private TextView address;
    private TextView distance;
    private TagLayout tagLayout;
    private ImageView indicatorImg;
    
    

    public TextView getAddress() {
        return address;
    }

    public TextView getDistance() {
        return distance;
    }

    public ImageView getIndicatorImg() {
        return indicatorImg;
    }
    
    public TextView getName() {
        return name;
    }

    public TextView getPrice() {
        return price;
    }

    /**
     * The tag layout is returned unfilled; tags are added by whoever binds the row.
     */
    public TagLayout getTagLayout() {
        return tagLayout;
    }


}
