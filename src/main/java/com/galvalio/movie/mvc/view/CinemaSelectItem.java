/*
 * Row view for one cinema in a selection list, exposing its name, price, address and distance
 * labels, a TagLayout and a tag container to whatever binds it. All six references are looked up
 * once in onFinishInflate, so they stay null if the view is built with a constructor instead of
 * through inflate.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.widget.TagLayout;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CinemaSelectItem extends LinearLayout implements ViewProvider {
    private TextView name;
    private TextView price;
    private TextView address;
    private TextView distance;
    private TagLayout tagLayout;
    private LinearLayout cinemaListTag;
    public CinemaSelectItem(Context context) {
        super(context);
    }

    public CinemaSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires movie_cinema_select_item to have a CinemaSelectItem as its root.
     */
    public static CinemaSelectItem inflate(ViewGroup viewGroup){
        return (CinemaSelectItem) ViewInflater.inflate(viewGroup, R.layout.movie_cinema_select_item);
    }

    /**
     * The tag_layout child must be a TagLayout and ll_cinema_list_tag a LinearLayout, or these
     * casts throw.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        name = (TextView) findViewById(R.id.tv_name);
        price = (TextView) findViewById(R.id.tv_price);
        address = (TextView) findViewById(R.id.tv_address);
        distance = (TextView) findViewById(R.id.tv_distance);
        tagLayout = (TagLayout) findViewById(R.id.tag_layout);
        cinemaListTag = (LinearLayout) findViewById(R.id.ll_cinema_list_tag);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getAddress() {
        return address;
    }

    public TextView getDistance() {
        return distance;
    }

    public TextView getName() {
        return name;
    }

    public TextView getPrice() {
        return price;
    }

    public TagLayout getTagLayout(){
        return this.tagLayout;
    }

    /**
     * Container for the cinema list tags, returned as the LinearLayout found by
     * ll_cinema_list_tag.
     */
    public LinearLayout getCinemaListTag(){return this.cinemaListTag;}
}
