/*
 * A search result row extended with a queue status container, a location icon and a price text,
 * all taken from its own food_queue_list_item_view layout.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.food.view.FoodQueueStatusContainer;
import com.mirero.base.utils.ViewInflater;

public class FoodQueueListItemView extends FoodSearchListItemView{

    private FoodQueueStatusContainer queueStatusContainer;
    private ImageView locationIcon;
    private TextView argPrice;

    public FoodQueueListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The parent call binds the inherited children first. tv_price is looked up there as the
        // price view and again here, so both price getters return the same view.
        super.onFinishInflate();
        queueStatusContainer = (FoodQueueStatusContainer)findViewById(R.id.food_queue_stauts_container);
        locationIcon = (ImageView) findViewById(R.id.location_icon);
        argPrice = (TextView)findViewById(R.id.tv_price);

    }

    /**
     * Use this instead of the inherited inflate, which would load the plain search item layout and
     * not this row's children.
     */
    public static FoodQueueListItemView inflate2(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.food_queue_list_item_view);
    }

    public FoodQueueStatusContainer getQueueStatusContainer() {
        return queueStatusContainer;
    }

    public ImageView getLocationIcon() {
        return locationIcon;
    }

    public TextView getArgPrice() {
        return argPrice;
    }
}
