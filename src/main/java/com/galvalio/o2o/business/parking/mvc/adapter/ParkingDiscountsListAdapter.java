/*
 * Fills a coupon list in which every row is driven by a ParkingDiscountController, and keeps each
 * controller it creates so that one selection change can redraw all of them. The selected coupon
 * is a single shared string, exposed to the controllers through one CouponSelectionListener, so at
 * most one coupon is selected at a time. Each selection callback toggles or replaces that value,
 * refreshes every stored controller, and then reports the new value to the outside listener.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseMvcAdapter;
import com.galvalio.o2o.business.parking.model.ParkingDiscountsListModel;
import com.galvalio.o2o.business.parking.mvc.controller.ParkingDiscountController;
import com.galvalio.o2o.business.parking.mvc.view.DiscountItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

public class ParkingDiscountsListAdapter extends BaseMvcAdapter<ParkingDiscountsListModel.CoponsBean> {
    /**
     * Grows by one controller on each createItemViewHolder call and is walked on every selection
     * change.
     */
    private List<ParkingDiscountController> items = new ArrayList<>();

    public interface OnSelectionChangeListener {
        void onSelected(String selectedType);
    }

    /**
     * An empty string means no coupon is selected.
     */
    private String selectedType = "";

    private OnSelectionChangeListener listener;

    /**
     * 优惠券选择监听器，主要用于互斥选择逻辑实现
     */
    private ParkingDiscountController.CouponSelectionListener selectionListener = new ParkingDiscountController.CouponSelectionListener() {

        @Override
        public void setSelectedCouponId(String selectedCouponId) {
            // Choosing the selected coupon again toggles it off. With "A" selected, choosing "A"
            // gives "", and then choosing "B" gives "B".
            if (selectedType.equals(selectedCouponId)) {
                selectedType = "";
            } else {
                selectedType = selectedCouponId;
            }

            // Every row is refreshed, not only the one that was tapped, so the previously selected
            // row is redrawn as unselected.
            for (ParkingDiscountController controller : items) {
                controller.refreshSelection();
            }

            if (listener != null) {
                listener.onSelected(selectedType);
            }
        }

        @Override
        public String getSelectedCouponId() {
            return selectedType;
        }
    };

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return DiscountItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemViewHolder(int viewType) {
        ParkingDiscountController controller = new ParkingDiscountController();
        controller.setSelectListener(selectionListener);
        // Registering the controller here is what lets the selection loop reach its row.
        items.add(controller);

        return controller;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each coupon's own getType value.
        return getData().get(position).getType();
    }

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        // Sets the value only; unlike a selection callback, it does not refresh the controllers or
        // notify the listener.
        this.selectedType = selectedType;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }
}
