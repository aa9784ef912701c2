/*
 * Builds a filter panel with two grids of filter buttons, one for coupon and service options and
 * one for price ranges, plus reset and confirm buttons. After inflation, bindViews wires reset and
 * confirm, and populateFilters then rebuilds both grids from a KeyWordSearchHeaderFilterModel.
 * Price buttons act as a single choice: a click deselects every other price button and records the
 * clicked one. Confirm gathers the selected buttons into a list of one-entry maps and hands it to
 * the registered listener, while reset deselects every button in both grids.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.brand.food.model.FoodFilterSelectViewCouponAndServiceModel;
import com.galvalio.brand.food.model.FoodFilterSelectViewPriceModel;
import com.galvalio.o2o.business.food.model.KeyWordSearchHeaderFilterModel;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodFilterSelectView extends LinearLayout {

    private GridLayout couponServiceContainer;
    /**
     * Set only in the attribute-set constructor and used to inflate filter buttons, so
     * populateFilters needs a view built from XML.
     */
    private Context context;
    private GridLayout priceContainer;
    private OnFilterConfirmButtonClickListener confirmListener;
    /**
     * The last price button clicked. Neither reset nor repopulating clears it, so its isSelected
     * state decides whether it counts.
     */
    private FoodFilterSelectViewButton selectedPriceButton = null;
    private Button resetButton;
    private Button confirmButton;

    public FoodFilterSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FoodFilterSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FoodFilterSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    public FoodFilterSelectView(Context context) {
        super(context);
    }

    /**
     * Must be called before the confirm button is tapped, because the confirm handler calls the
     * listener without a null check.
     */
    public void setOnFilterConfirmButtonClickListner(OnFilterConfirmButtonClickListener listener) {
        this.confirmListener = listener;
    }

    public static FoodFilterSelectView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.food_filter_select_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    private void bindViews() {
        couponServiceContainer = (GridLayout) findViewById(R.id.coupon_service_container);
        priceContainer = (GridLayout) findViewById(R.id.price_container);
        resetButton = (Button) findViewById(R.id.reset);
        resetButton.setOnClickListener(new OnResetButtonClickListener());
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new OnConfirmButtonClickListener());
    }

    public void populateFilters(KeyWordSearchHeaderFilterModel filters) {
        populateCouponServices(filters.getActivityAndService());
        populatePrices(filters.getAvgPrice());
    }

    private void populateCouponServices(List<FoodFilterSelectViewCouponAndServiceModel> couponServices) {
        // Clearing first makes repeated calls replace the buttons rather than add to them.
        couponServiceContainer.removeAllViews();
        for (int i = 0; i < couponServices.size(); i++) {
            FoodFilterSelectViewCouponAndServiceModel couponService = couponServices.get(i);
            // Coupon and service buttons get no listener here, so nothing in this view deselects
            // one when another is picked.
            FoodFilterSelectViewButton filterButton = FoodFilterSelectViewButton.inflate(context);
            filterButton.setId(couponService.getId());
            filterButton.setText(couponService.getName());
            filterButton.setType(couponService.getType());

            couponServiceContainer.addView(filterButton);
        }
    }

    private void populatePrices(List<FoodFilterSelectViewPriceModel> prices) {
        priceContainer.removeAllViews();
        for (int i = 0; i < prices.size(); i++) {
            FoodFilterSelectViewPriceModel priceModel = prices.get(i);
            FoodFilterSelectViewButton filterButton = FoodFilterSelectViewButton.inflate(context);
            filterButton.setId(priceModel.getId());
            filterButton.setText(priceModel.getName());
            filterButton.setType(priceModel.getType());
            filterButton.setOnFilterButtonClickListener(new FoodFilterSelectViewButton.OnFilterButtonClickListener() {
                @Override
                public void onButtonClick(FoodFilterSelectViewButton btn) {
                    // Deselects every other price button first, so through this view at most one
                    // price stays selected.
                    deselectOthers(priceContainer, btn);
                    selectedPriceButton = btn;
                }
            });

            priceContainer.addView(filterButton);
        }
    }

    /**
     * Every child must be a FoodFilterSelectViewButton or the cast fails. Passing null deselects
     * all children, since no button equals null.
     */
    private void deselectOthers(GridLayout group, FoodFilterSelectViewButton btn) {
        for (int i = 0; i < group.getChildCount(); i++) {
            FoodFilterSelectViewButton filterButton = (FoodFilterSelectViewButton) group.getChildAt(i);
            if (!filterButton.equals(btn)) {
                filterButton.deselect();
            }
        }
    }

    private List<Map<String, String>> getSelecteParamsMap() {
        List<Map<String, String>> paramsMaps = new ArrayList<Map<String, String>>();

        for (int i = 0; i < couponServiceContainer.getChildCount(); i++) {
            FoodFilterSelectViewButton couponServiceButton = (FoodFilterSelectViewButton) couponServiceContainer.getChildAt(i);
            Map<String, String> map = new HashMap<String, String>();
            // Each selected button adds its own map with one type-to-filter-id entry, so two
            // selected coupons of the same type give two maps rather than one overwritten key.
            if (couponServiceButton.isSelected()) {
                map.put(couponServiceButton.getType(), couponServiceButton.getFilterId());
                paramsMaps.add(map);
            }
        }

        // The isSelected check drops a price button that reset has deselected, even though the
        // field still points at it.
        if (selectedPriceButton != null && selectedPriceButton.isSelected()) {
            Map<String, String> priceMap = new HashMap<String, String>();
            priceMap.put(selectedPriceButton.getType(), selectedPriceButton.getFilterId());
            paramsMaps.add(priceMap);
        }

        // Example: two selected coupon buttons and a selected price give three maps, with the
        // coupons first in grid order and the price last. Nothing selected gives an empty list.
        return paramsMaps;
    }

    class OnResetButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // Passing null as the kept button means no button is spared.
            deselectOthers(couponServiceContainer, null);
            deselectOthers(priceContainer, null);
        }
    }

    class OnConfirmButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // Builds the parameter list at tap time, so it reflects the selection at that moment.
            confirmListener.onConfirm(getSelecteParamsMap());
        }
    }

    public interface OnFilterConfirmButtonClickListener {
        void onConfirm(List<Map<String, String>> map);
    }
}
