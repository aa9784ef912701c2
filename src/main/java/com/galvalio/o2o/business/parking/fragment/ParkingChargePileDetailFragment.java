/*
 * Shows one charging pile as five label/value cards plus pay and start-charge buttons, refreshable
 * by swipe or from the empty view. The host activity must implement OnFragmentInteractionListener;
 * onAttach captures it and onDetach tells it the fragment is leaving. onViewCreated finds all
 * views before the first refreshData, which only refills the cards. The two buttons use
 * ParkingChargePileDetailFragment$2 and $3 as listeners, and $3 calls back into
 * showParticularChargeDetail to push a new screen.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.view.LeftAndRightCard;
import com.galvalio.o2o.business.parking.view.ParkingListEmptyView;
import com.mirero.base.utils.ResourceUtils;

public class ParkingChargePileDetailFragment extends ParkBaseTitleFragment {


    private ParkingListEmptyView emptyView;

    private LeftAndRightCard positionCard;

    private LeftAndRightCard operatorCard;

    private LeftAndRightCard deviceTypeCard;

    private LeftAndRightCard chargingScaleCard;

    private LeftAndRightCard serviceFeeCard;

    private Button payButton;

    private Button startChargeButton;

    private BaseSwipeRefreshLayout refreshLayout;

    /**
     * Holds the host activity from onAttach onward; onAttach throws rather than leave it null, so
     * onDetach can call it directly.
     */
    private OnFragmentInteractionListener listener;

    public static ParkingChargePileDetailFragment newInstance(){
        // The argument bundle is created empty; nothing is put into it.
        Bundle args = new Bundle();
        ParkingChargePileDetailFragment fragment = new ParkingChargePileDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the interface fails at once with a
        // RuntimeException naming that context.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.parking_charge_pile_detail_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_charge_pile_detail_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The init calls must run before refreshData, because fillCardContents dereferences the
        // card fields that initChargeViews assigns. Reversing the order would throw
        // NullPointerException.
        initEmptyView(view);
        initChargeViews(view);
        initRefreshLayout(view);
        refreshData();
    }

    private void refreshData() {
        fillCardContents();
    }

    /**
     * Labels come from string resources, while the right-hand values are literals in the code, so
     * every refresh writes the same text.
     */
    private void fillCardContents() {
        positionCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_pile_position));
        positionCard.setTvRight("通州示例商城 B1-G040");
        operatorCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_pile_operator));
        operatorCard.setTvRight("示例商城");
        deviceTypeCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_device_type));
        deviceTypeCard.setTvRight("直流设备");
        chargingScaleCard.setTvLeft(ResourceUtils.getString(R.string.parking_charging_fee_scale));
        chargingScaleCard.setTvRight("5元/小时");
        serviceFeeCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_service_fee_scale));
        serviceFeeCard.setTvRight("1元/小时");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is notified only after super.onDetach has run.
        listener.onPileDetailDetached();
    }

    private void initRefreshLayout(View view) {
        refreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.park_start_charge_scroll_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is synchronous, so the spinner can be switched off as soon as it
                // returns.
                refreshData();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void initChargeViews(View view) {
        payButton = (Button) view.findViewById(R.id.parking_charge_pay_100_bt);
        startChargeButton = (Button) view.findViewById(R.id.parking_charge_start_bt);
        positionCard = (LeftAndRightCard) view.findViewById(R.id.charge_pile_position);
        operatorCard = (LeftAndRightCard) view.findViewById(R.id.charge_pile_operator_name);
        deviceTypeCard = (LeftAndRightCard) view.findViewById(R.id.charge_pile_device_type);
        chargingScaleCard = (LeftAndRightCard) view.findViewById(R.id.charge_pile_charging_scale);
        serviceFeeCard = (LeftAndRightCard) view.findViewById(R.id.charge_pile_service_fee_scale);
        payButton.setOnClickListener(new ParkingChargePileDetailFragment$2(this));
        startChargeButton.setOnClickListener(new ParkingChargePileDetailFragment$3(this));
    }

    /**
     * Package-visible, which lets ParkingChargePileDetailFragment$3 call it from onStartClicked.
     * It needs an attached activity for getActivity().
     */
    final void showParticularChargeDetail() {
        ParkingParticularChargeDetailFragment particularChargeDetailFragment = ParkingParticularChargeDetailFragment.newInstance();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only the enter and pop-exit animations are set; the zero arguments mean no animation for
        // exit and pop-enter.
        fragmentTransaction.setCustomAnimations(com.galvalio.o2o.R.anim.slide_left_in, 0,
                0, com.galvalio.o2o.R.anim.slide_right_out);
        // The new fragment is added to the activity's root content container, so it lies over this
        // screen instead of replacing it, and this fragment stays attached.
        fragmentTransaction.add(android.R.id.content, particularChargeDetailFragment);
        // The back-stack entry is named after the simple class name, so Back pops the added
        // fragment off again.
        fragmentTransaction.addToBackStack(particularChargeDetailFragment.getClass().getSimpleName());
        // commitAllowingStateLoss commits even after the activity has saved its state; such a
        // transaction can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initEmptyView(View view) {
        emptyView = (ParkingListEmptyView) view.findViewById(R.id.empty_view);
        emptyView.setOnRefreshListener(new ParkingListEmptyView.EmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                // Retry from the empty view runs the same refreshData as the swipe gesture.
                refreshData();
            }
        });
    }

    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    public interface OnFragmentInteractionListener{
        void onPileDetailDetached();
    }

}
