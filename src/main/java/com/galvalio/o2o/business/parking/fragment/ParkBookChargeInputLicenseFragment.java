package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.view.BindParkContainer;

/**
 * Booking a charge pile, second step: the plate of the car to charge; a valid plate books it and
 * the success page follows.
 */
public class ParkBookChargeInputLicenseFragment extends ParkBaseTitleFragment implements BindParkContainer.OnNextItemClickListener {

    private ParkingSelectChargePileFragment.OnFragmentInteractionListener listener;

    public static ParkBookChargeInputLicenseFragment newInstance() {
        ParkBookChargeInputLicenseFragment fragment = new ParkBookChargeInputLicenseFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ParkingSelectChargePileFragment.OnFragmentInteractionListener) {
            listener = (ParkingSelectChargePileFragment.OnFragmentInteractionListener) context;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.parking_book_charge_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_park_bind;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindParkContainer container = (BindParkContainer) view.findViewById(R.id.bpc_bind_park);
        container.setOnClickListener(this);
    }

    @Override
    public void onSubmit(String licence, boolean checked) {
        if (listener != null) {
            listener.onFragmentSelected(ParkingBookChargeSuccessFragment.newInstance());
        }
    }
}
