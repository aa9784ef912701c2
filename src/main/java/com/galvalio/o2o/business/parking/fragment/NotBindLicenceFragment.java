/*
 * Tip screen for a licence that is not bound. After the base setup it shows the unbound-licence
 * image, greys the text and labels the button for binding.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.R;

/**
 * 未绑定车牌
 * 
 */
public class NotBindLicenceFragment extends BaseReverseParkingFragment {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        tipsImage.setImageResource(R.drawable.parking_licence_unbind);
        tipsText.setTextColor(getResources().getColor(R.color.parking_tips_txt_gray));
        actionButton.setText(R.string.bind_licence);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only finishes the host activity; it opens no binding screen itself.
                getActivity().finish();
            }
        });
    }
}
