/*
 * Displays an error icon and tip text whose resource ids are read from the fragment arguments
 * under "error_icon_resource_id" and "error_tip_resource_id".
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseFragment;

public class SimCardExceptionFragment extends FFPayBaseFragment {
    ImageView iconView;
    TextView tipView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        showError();
    }

    private void showError() {
        // Both ids must be supplied in the arguments; Bundle.getInt returns 0 for an absent key,
        // and 0 is not a valid resource id.
        int errorIconResId = getArguments().getInt("error_icon_resource_id");
        int errorTipResId = getArguments().getInt("error_tip_resource_id");
        iconView = (ImageView)mContentView.findViewById(R.id.error_icon);
        tipView = (TextView)mContentView.findViewById(R.id.error_tip);
        iconView.setImageResource(errorIconResId);
        tipView.setText(errorTipResId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_simcard_error;
    }
}
