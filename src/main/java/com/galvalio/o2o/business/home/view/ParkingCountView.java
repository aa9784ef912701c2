package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of the parking time on the recommend parking card.
 */
public class ParkingCountView extends TextView {

    public ParkingCountView(Context context) {
        super(context);
    }

    public ParkingCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkingCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
