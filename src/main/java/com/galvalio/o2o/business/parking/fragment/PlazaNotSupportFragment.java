/*
 * Tip screen for a lot that does not support parking without a licence. It sets its image, greys
 * the text and turns the button into a payment entry that starts ParkActivity.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.activity.ParkActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;

/**
 * 你所在的场不支持无车牌停车的提示
 * 
 */
public class PlazaNotSupportFragment extends BaseReverseParkingFragment {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        tipsImage.setImageResource(R.drawable.parking_main_3_disabled);
        tipsText.setTextColor(getResources().getColor(R.color.parking_tips_txt_gray));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is taken from the clicked view rather than from the fragment's
                // getActivity.
                ParkActivity.start(ActivityUtils.getActivity(v));
            }
        });
        actionButton.setText(getString(R.string.parking_pay));
    }
}
