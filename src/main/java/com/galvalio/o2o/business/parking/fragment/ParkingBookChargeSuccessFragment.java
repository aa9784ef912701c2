/*
 * Shows the success screen for a charging-pile booking, giving ParkBaseTitleFragment the shared
 * booking title and its own layout and nothing else.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;

import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.parking.R;

/**
 * 预约充电桩-成功界面
 */
public class ParkingBookChargeSuccessFragment extends ParkBaseTitleFragment {

    /**
     * Attaches an empty Bundle; no arguments are read here.
     */
    public static ParkingBookChargeSuccessFragment newInstance() {
        Bundle args = new Bundle();
        ParkingBookChargeSuccessFragment fragment = new ParkingBookChargeSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.parking_book_charge_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_book_charge_success_layout;
    }

}
