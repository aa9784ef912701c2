/*
 * Shows the refund-submitted tip with the masked phone filled in, and offers a button that opens
 * the refund-progress web page for the order and then closes this screen.
 */
package com.galvalio.o2o.business.trainticket.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trainticket.config.H5Urls;
import com.galvalio.o2o.h5.H5Activity;

public class TrainTicketReturnTicketSuccessFragment extends BaseFragment
{
    TextView messageView;
    Button progressButton;

    String message;
    String phone;
    String orderId;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.train_fragment_return_ticket_ok;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState)
    {
        // Both arguments must be present. A null phone makes replace throw, and missing arguments
        // make getArguments return null.
        phone = getArguments().getString("PHONE");
        orderId = getArguments().getString("ORDER_ID");
        // Every "XXX" in the tip string is replaced by the phone text received.
        message = getResources().getString(R.string.train_return_ticket_tips).replace("XXX", phone);
        messageView = (TextView) view.findViewById(R.id.tvMessage);
        messageView.setText(message);

        progressButton = (Button) view.findViewById(R.id.btnRefundProgress);
        progressButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // orderId and the platform user id are appended to the progress URL as the orderId
                // and puid query parameters.
                String url = H5Urls.getRefundProgressUrl() + "?orderId=" + orderId + "&puid=" + GalvalioAccountManager.getInstance().getPlatformUserId();
                H5Activity.launch(getActivity(), url, false);
                // The hosting activity is finished right after the web page is launched, so Back
                // from the page skips this screen.
                getActivity().finish();
            }
        });
    }
}
