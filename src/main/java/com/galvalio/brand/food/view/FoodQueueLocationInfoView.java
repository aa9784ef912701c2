/*
 * A LocationInfoView that adds no behaviour of its own. Its constructors only forward to the
 * parent. The static inflate builds an instance from the queue_location_info_view layout.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;

public class FoodQueueLocationInfoView extends LocationInfoView {

    public FoodQueueLocationInfoView(Context context) {
        super(context);
    }

    public FoodQueueLocationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodQueueLocationInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoodQueueLocationInfoView(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    /**
     * The cast throws ClassCastException unless the root view of queue_location_info_view is this
     * class.
     */
    public static FoodQueueLocationInfoView inflate(Context context) {
        return (FoodQueueLocationInfoView) ViewInflater.inflate(context, R.layout.queue_location_info_view);
    }

}
