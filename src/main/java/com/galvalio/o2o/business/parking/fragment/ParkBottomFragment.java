package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;

/**
 * Bottom bar of the parking home: more, coupons, records, car management, help, charging, traffic
 * fines and charge piles. The pages it opens go to the host through openFragment.
 */
public class ParkBottomFragment extends ParkBaseFragment {

    /**
     * The host activity or parent fragment; null when neither opens pages.
     */
    ParkingChargeFragment.OnFragmentInteractionListener listener;

    public static ParkBottomFragment newInstance() {
        return new ParkBottomFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ParkingChargeFragment.OnFragmentInteractionListener) {
            listener = (ParkingChargeFragment.OnFragmentInteractionListener) context;
        } else if (getParentFragment() instanceof ParkingChargeFragment.OnFragmentInteractionListener) {
            listener = (ParkingChargeFragment.OnFragmentInteractionListener) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_park_bottom, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.park_bottom_more).setOnClickListener(new ParkBottomFragment$1(this));
        view.findViewById(R.id.park_bottom_coupon).setOnClickListener(new ParkBottomFragment$2(this));
        view.findViewById(R.id.park_bottom_record).setOnClickListener(new ParkBottomFragment$3(this));
        view.findViewById(R.id.park_bottom_car_manage).setOnClickListener(new ParkBottomFragment$4(this));
        view.findViewById(R.id.park_bottom_help).setOnClickListener(new ParkBottomFragment$5(this));
        view.findViewById(R.id.park_bottom_charging).setOnClickListener(new ParkBottomFragment$6(this));
        view.findViewById(R.id.park_bottom_cwz).setOnClickListener(new ParkBottomFragment$7(this));
        view.findViewById(R.id.park_bottom_charge_pile).setOnClickListener(new ParkBottomFragment$8(this));
    }
}
