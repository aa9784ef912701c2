/*
 * Builds the charging home page: five entry views each get their own click listener class, and a
 * ParkingChargePlazaListFragment is shown in park_layout_near_plaza. Entries that open fragments
 * go through the host's OnFragmentInteractionListener, which onAttach requires, so the host
 * activity decides how they are shown; the scan entry starts an activity instead.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;

/**
 * 充电首页Fragment
 */
public class ParkingChargeFragment extends ParkBaseTitleFragment {

    /**
     * Package-private so the click listener classes in this package can read it; set only in
     * onAttach.
     */
    OnFragmentInteractionListener listener;


    private View bookView;
    private View scanView;
    private View bookRecordView;
    private View detailView;
    private View orderDetailView;


    public static ParkingChargeFragment newInstance() {
        Bundle args = new Bundle();
        ParkingChargeFragment fragment = new ParkingChargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.parking_charging_pile;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_charging_layout;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bookView = view.findViewById(R.id.parking_charging_pile_book);
        scanView = view.findViewById(R.id.parking_charging_pile_scan);
        bookRecordView = view.findViewById(R.id.parking_charging_pile_book_record);
        detailView = view.findViewById(R.id.parking_charging_detail);
        orderDetailView = view.findViewById(R.id.parking_charging_pile_order_detail);

        loadNearPlazaFragment();

        bindClickListeners();
    }

    private void loadNearPlazaFragment() {
        // An existing ParkingChargePlazaListFragment in the container, such as one the child
        // manager restored, is refreshed instead of replaced; any other fragment there is removed
        // first, so a second list is not stacked on top.
        Fragment viewFragment = getChildFragmentManager().findFragmentById(R.id.park_layout_near_plaza);
        if (viewFragment != null && viewFragment instanceof ParkingChargePlazaListFragment) {
            ((ParkingChargePlazaListFragment) viewFragment).refreshPlazaList();
        } else {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (viewFragment != null) {
                transaction.remove(viewFragment);
            }
            transaction.add(R.id.park_layout_near_plaza, ParkingChargePlazaListFragment.newInstance());
            // Commits even after state is saved, accepting that the change can be lost if that
            // state is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on a host without the interface, so listener is set before onViewCreated
        // binds the clicks.
        if (context instanceof ParkingChargeFragment.OnFragmentInteractionListener) {
            listener = (ParkingChargeFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    private void bindClickListeners() {
        // Book opens ParkingBookChargeFragment, scan starts ParkingScanCodeChargeActivity, and
        // record, detail and order detail open ParkChargeBookRecordFragment,
        // ParkChargeDetailFragment and ParkChargeOrderDetailFragment.
        bookView.setOnClickListener(new ParkingChargeFragment$1(this));
        scanView.setOnClickListener(new ParkingChargeFragment$2(this));
        bookRecordView.setOnClickListener(new ParkingChargeFragment$3(this));
        detailView.setOnClickListener(new ParkingChargeFragment$4(this));
        orderDetailView.setOnClickListener(new ParkingChargeFragment$5(this));
    }

    /**
     * Implemented by the host activity; openFragment accepts any ParkBaseFragment, which every
     * fragment opened from the entries here must be.
     */
    public interface OnFragmentInteractionListener {
        void openFragment(ParkBaseFragment fragment);
    }
}
