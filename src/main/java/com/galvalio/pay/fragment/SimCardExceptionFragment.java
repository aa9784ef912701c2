/*
 * Shows an error screen whose icon and message are both chosen by the caller through two resource
 * ids in the fragment's arguments.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.R;

public class SimCardExceptionFragment extends BaseFragment {

    ImageView errorIconView;
    TextView errorTipView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        showErrorContent();
    }

    private void showErrorContent(){
        // Arguments must be set before the view is inflated, and getInt returns 0 for a missing
        // key, so the caller has to supply both ids.
        int qrCodeIcon = getArguments().getInt("error_icon_resource_id");
        int qrCodeTip = getArguments().getInt("error_tip_resource_id");

        errorIconView = (ImageView) mContentView.findViewById(R.id.error_icon);
        errorTipView = (TextView) mContentView.findViewById(R.id.error_tip);

        errorIconView.setImageResource(qrCodeIcon);
        errorTipView.setText(qrCodeTip);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_simcard_error;
    }
}
