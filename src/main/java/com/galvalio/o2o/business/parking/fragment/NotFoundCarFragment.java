/*
 * Tip screen for a car that was not found. It keeps the base text, sets the not-found image and
 * hides the action button, so no action is offered.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.R;

/**
 * 未在停车场
 *
 */
public class NotFoundCarFragment extends BaseReverseParkingFragment {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        tipsImage.setImageResource(R.drawable.parking_not_found_car);
        actionButton.setVisibility(View.GONE);
    }
}
