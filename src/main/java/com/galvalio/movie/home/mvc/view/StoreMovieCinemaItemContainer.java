/*
 * Row view for one cinema in a list, showing a name, two price texts, an address, a distance and
 * tags. The static inflate builds it from its layout, and onFinishInflate resolves all seven
 * children once. The getters expose them for binding under shorter names than the fields, such as
 * getName for nameTv. The position field holds whatever list index setPosition last stored.
 */
package com.galvalio.movie.home.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.widget.TagLayout;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class StoreMovieCinemaItemContainer extends LinearLayout implements ViewProvider {
    public StoreMovieCinemaItemContainer(Context context) {
        super(context);
    }

    /**
     * Only the one- and two-argument constructors exist, so no default style attribute can be
     * passed when creating it from code.
     */
    public StoreMovieCinemaItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static StoreMovieCinemaItemContainer inflate(ViewGroup viewGroup) {
        // The layout's root must be this class, or the cast fails.
        return (StoreMovieCinemaItemContainer) ViewInflater.inflate(viewGroup, R.layout.find_movie_cinema_list_item);
    }

    private TextView nameTv;
    private TextView priceTv;
    private TextView priceStartTv;
    private TextView addressTv;
    private TextView distanceTv;
    private TagLayout tagLayout;
    private LinearLayout cinemaTag;

    /**
     * Defaults to 0 until setPosition is called.
     */
    private int position;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        nameTv = (TextView) findViewById(R.id.tv_find_cinema_name);
        priceTv = (TextView) findViewById(R.id.tv_find_cinema_price);
        priceStartTv = (TextView) findViewById(R.id.tv_price_start);
        addressTv = (TextView) findViewById(R.id.tv_find_cinema_address);
        distanceTv = (TextView) findViewById(R.id.tv_find_cinema_distance);
        // The tag area needs a TagLayout with this id in the layout.
        tagLayout = (TagLayout) findViewById(R.id.tag_find_cinema_layout);
        cinemaTag = (LinearLayout) findViewById(R.id.ll_cinema_tag);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getAddress() {
        return addressTv;
    }

    public TextView getDistance() {
        return distanceTv;
    }

    public TextView getName() {
        return nameTv;
    }

    public TextView getPrice() {
        return priceTv;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public TextView getPriceStart() {
        return priceStartTv;
    }

    public TagLayout getTagLayout() {
        return tagLayout;
    }

    public LinearLayout getCinemaTag() {
        return cinemaTag;
    }
}
