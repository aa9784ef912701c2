/*
 * Layout container for the beacon location area; once inflated from XML it attaches a
 * ShakeBeaconLocationView$1 to its child shake_location_btn, so tapping that child opens the plaza
 * list.
 */
package com.galvalio.o2o.business.sales.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;

public class ShakeBeaconLocationView extends LinearLayout {

    public ShakeBeaconLocationView(Context context) {
        super(context);
    }

    public ShakeBeaconLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeBeaconLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupClickListener();
    }

    private void setupClickListener() {
        // Runs only after inflation has added the children; a layout without shake_location_btn
        // makes findViewById return null here.
        this.findViewById(R.id.shake_location_btn).setOnClickListener(new ShakeBeaconLocationView$1(this));
    }
}
