package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 影院条目: name, address, lowest price and distance of one cinema. The distance view starts
 * hidden and is shown by the binder when a distance is known.
 */
public class CinemaItemView extends LinearLayout {

    private TextView name;
    private TextView address;
    private TextView price;
    private TextView distance;

    public CinemaItemView(Context context) {
        this(context, null);
    }

    public CinemaItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CinemaItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.item_view_style_cinema_internal, this);
    }

    /**
     * The root of this layout must be a CinemaItemView, otherwise the cast fails.
     */
    public static CinemaItemView create(Context context) {
        return (CinemaItemView) ViewInflater.inflate(context, R.layout.item_view_style_cinema);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        name = (TextView) findViewById(R.id.tv_name);
        address = (TextView) findViewById(R.id.tv_address);
        price = (TextView) findViewById(R.id.tv_price);
        distance = (TextView) findViewById(R.id.tv_distance);
    }

    public TextView getName() {
        return name;
    }

    public TextView getAddress() {
        return address;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getDistance() {
        return distance;
    }
}
