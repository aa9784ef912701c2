/*
 * Tip screen for a car not parked at a supported lot. After the base setup it sets its own image,
 * greys the text and labels the button with the payment-check string.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.R;

/**
 * 车辆未停在支持停车服务的场
 * 
 * 
 */
public class NotInPlazaFragment extends BaseReverseParkingFragment {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        tipsImage.setImageResource(R.drawable.parking_car_not_in_park);
        tipsText.setTextColor(getResources().getColor(R.color.parking_tips_txt_gray));
        actionButton.setText(getString(R.string.parking_pay_check));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking only finishes the host activity.
                getActivity().finish();
            }
        });
    }
}
