package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;

/**
 * Adds a plate from the plate pages: the licence input page, binding only.
 */
public class ParkAddLicenseFragment extends ParkBindFragment {

    public static ParkAddLicenseFragment newInstance() {
        ParkAddLicenseFragment fragment = new ParkAddLicenseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGoToInputLicenceAndPay", false);
        fragment.setArguments(bundle);
        return fragment;
    }
}
