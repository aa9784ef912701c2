/*
 * Shows a charge-detail screen made of label/value cards. onViewCreated binds the empty view,
 * looks up the ten cards, wires pull-to-refresh and then fills the cards. The empty view's refresh
 * callback and the swipe gesture both go through loadData. loadData writes fixed label resources
 * and fixed literal values into every card, so a refresh redraws the same text. findCards must run
 * before the first loadData, because fillChargeDetails dereferences every card field.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.BaseSwipeRefreshLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.view.LeftAndRightCard;
import com.galvalio.o2o.business.parking.view.ParkingListEmptyView;
import com.mirero.base.utils.ResourceUtils;

public class ParkingParticularChargeDetailFragment extends ParkBaseTitleFragment {
    /**
     * Each card shows a resource label on the left and a value on the right; all ten are bound in
     * findCards and written only by fillChargeDetails.
     */
    private LeftAndRightCard pilePositionCard;
    private LeftAndRightCard operatorCard;
    private LeftAndRightCard deviceTypeCard;
    private LeftAndRightCard startTimeCard;
    private LeftAndRightCard degreeCard;
    private LeftAndRightCard serviceFeeCard;
    private LeftAndRightCard feeCard;
    private LeftAndRightCard totalFeeCard;
    private LeftAndRightCard prepaidFeeCard;
    private LeftAndRightCard stateCard;
    /**
     * Its refresh callback reloads the cards; this class registers that callback but never shows
     * or hides the view itself.
     */
    private ParkingListEmptyView emptyView;
    private BaseSwipeRefreshLayout refreshLayout;

    /**
     * The arguments bundle stays empty, and nothing in this class reads it.
     */
    public static ParkingParticularChargeDetailFragment newInstance() {
        Bundle args = new Bundle();

        ParkingParticularChargeDetailFragment fragment =
                new ParkingParticularChargeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.parking_particular_charge_detail_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parking_charge_particular_detail_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEmptyView(view);
        findCards(view);
        initRefreshLayout(view);
        // Must stay after findCards: fillChargeDetails calls into every card field, and any field
        // still null would throw here.
        loadData();
    }

    private void initEmptyView(View view) {
        emptyView = (ParkingListEmptyView) view.findViewById(R.id.empty_view);
        emptyView.setOnRefreshListener(new ParkingListEmptyView.EmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * This is the single reload entry point for both refresh sources; it runs synchronously, so
     * the cards are updated before it returns.
     */
    private void loadData() {
        fillChargeDetails();
    }

    // 用固定的示例数据填充各卡片
    private void fillChargeDetails() {
        // Labels come from string resources through ResourceUtils while values are literals; the
        // total card reads 23 because service fee 3 plus fee 20 gives 23, but nothing computes it,
        // so editing one fee leaves the total unchanged.
        pilePositionCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_pile_position));
        pilePositionCard.setTvRight("示例商场 B1-G040");
        operatorCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_pile_operator));
        operatorCard.setTvRight("示例商场");
        deviceTypeCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_device_type));
        deviceTypeCard.setTvRight("直流设备");
        startTimeCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_start_time));
        startTimeCard.setTvRight("2017-01-23 14:23");
        degreeCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_degree));
        degreeCard.setTvRight("40度");
        serviceFeeCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_service_fee));
        serviceFeeCard.setTvRight("3元");
        feeCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_fee));
        feeCard.setTvRight("20元");
        totalFeeCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_total_fee));
        totalFeeCard.setTvRight("23元");
        prepaidFeeCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_prepaid_fee));
        prepaidFeeCard.setTvRight("100元");
        stateCard.setTvLeft(ResourceUtils.getString(R.string.parking_charge_state));
        stateCard.setTvRight("充电中");
    }

    private void initRefreshLayout(View view) {
        // The cast requires the view under this id to be a BaseSwipeRefreshLayout, even though the
        // id is named like a scroll view.
        refreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.park_start_charge_scroll_view);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // Because loadData finishes synchronously, the spinner can be stopped right away;
                // without this call the refresh indicator would keep spinning.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Every id must resolve to a LeftAndRightCard in the layout; otherwise the cast throws, or the
     * field stays null and filling the cards crashes.
     */
    private void findCards(View view) {
        pilePositionCard = (LeftAndRightCard) view.findViewById(R.id.charge_pile_position);
        operatorCard = (LeftAndRightCard) view.findViewById(R.id.charge_pile_operator_name);
        deviceTypeCard = (LeftAndRightCard) view.findViewById(R.id.charge_pile_device_type);
        startTimeCard = (LeftAndRightCard) view.findViewById(R.id.charge_start_time);
        degreeCard = (LeftAndRightCard) view.findViewById(R.id.charge_degree);
        serviceFeeCard = (LeftAndRightCard) view.findViewById(R.id.charge_service_fee);
        feeCard = (LeftAndRightCard) view.findViewById(R.id.charge_fee);
        totalFeeCard = (LeftAndRightCard) view.findViewById(R.id.charge_total_fee);
        prepaidFeeCard = (LeftAndRightCard) view.findViewById(R.id.charge_prepaid_fee);
        stateCard = (LeftAndRightCard) view.findViewById(R.id.charge_state);
    }
}
