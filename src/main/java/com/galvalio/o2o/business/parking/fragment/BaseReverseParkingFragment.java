/*
 * Shared base for the parking tip screens. On inflation it looks up an image, a text and a button
 * from one tips layout and fills the text from the "reverse_tips_string" argument. Image, colour
 * and button behaviour are left to subclasses, which call super first so the three fields are set.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;

/**
 * 停车通用状态
 * 
 */
public class BaseReverseParkingFragment extends AsyncLoadFragment {
    protected ImageView tipsImage;

    protected TextView tipsText;

    protected Button actionButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_parking_tips_layout;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        tipsImage = (ImageView) mContentView.findViewById(R.id.fragment_parking_tips_layout_image);
        tipsText = (TextView) mContentView.findViewById(R.id.fragment_parking_tips_layout_txt);
        actionButton = (Button) mContentView.findViewById(R.id.fragment_parking_tips_layout_btn);

        // Without arguments the text keeps whatever the layout defines.
        Bundle arguments = getArguments();
        if (arguments != null) {
            tipsText.setText(arguments.getString("reverse_tips_string"));
        }
    }

    /**
     * Nothing is loaded here; the screen's content comes entirely from the arguments and the
     * subclasses.
     */
    @Override
    protected void onStartLoading() {
    }
}
