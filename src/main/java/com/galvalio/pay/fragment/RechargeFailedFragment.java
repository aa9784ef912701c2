/*
 * Shows the recharge failure message passed in the "recharge_msg" argument. The text is set both
 * on inflation and when loading starts, so whichever runs later shows the message; the null check
 * covers loading before inflation.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;

public class RechargeFailedFragment extends AsyncLoadFragment {

    private TextView messageView;

    /**
     * Starts empty so onInflated has text to set before the argument is read; a missing key makes
     * it null, which TextView shows as empty text.
     */
    private String rechargeMessage = "";
    
    @Override
    protected void onStartLoading() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            rechargeMessage = bundle.getString("recharge_msg");
            if(messageView != null) {
                messageView.setText(rechargeMessage);
            }
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {  
        messageView = (TextView) contentView.findViewById(R.id.recharged_failed_msg);
        messageView.setText(rechargeMessage);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pocket_money_recharge_failed;
    }
}
