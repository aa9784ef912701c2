/*
 * Shows the no-car card with the car's licence plate and one of two prompts. newInstance stores
 * the flag and plate in the arguments, onCreate reads them back, and onViewCreated fills the
 * views. A set flag selects parking_in_etcp_prompt in place of parking_no_car_prompt.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.parking.R;

public class ParkStateNoCarFragment extends ParkBaseFragment {


    private boolean showEtcp;
    private String licence;
    private TextView noCarText;

    public ParkStateNoCarFragment() {
    }

    /**
     * isShowEtcp must not be null, because it is unboxed into a primitive boolean when stored in
     * the arguments.
     */
    public static ParkStateNoCarFragment newInstance(Boolean isShowEtcp, String licence) {
        ParkStateNoCarFragment fragment = new ParkStateNoCarFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_show_etcp", isShowEtcp);
        args.putString("licence", licence);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, showEtcp stays false and licence stays null, so the default prompt is
        // shown.
        if (getArguments() != null) {
            showEtcp = getArguments().getBoolean("is_show_etcp");
            licence = getArguments().getString("licence");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_state_no_car, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noCarText = (TextView) view.findViewById(R.id.no_car_tv);
        TextView licenceText = (TextView) view.findViewById(R.id.tv_licence_park_pay);
        // The plate text is shown exactly as it was passed in, with no formatting.
        licenceText.setText(licence);

        if (showEtcp) {
            noCarText.setText(getContext().getString(R.string.parking_in_etcp_prompt));
        } else {
            noCarText.setText(getContext().getString(R.string.parking_no_car_prompt));
        }
    }
}
