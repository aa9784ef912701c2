/*
 * Shows the failure text passed in the "Message" argument, and closes the hosting activity when
 * confirm is tapped.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;

public class TrainTicketReturnTicketFailFragment extends BaseFragment {

    TextView messageView;
    Button confirmButton;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        messageView = (TextView) view.findViewById(R.id.tvTrainRefundMessage);
        messageView.setText(getArguments().getString("Message"));
        confirmButton = (Button) view.findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity returns the user to whichever screen started this failure
                // screen.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.train_fragment_return_ticket_fail;
    }
}
