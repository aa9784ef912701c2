/*
 * Popup menu content for filtering orders by status or by type. Once inflated, it finds its
 * containers and starts an OrderMenuListRequest; a successful response fills a status grid and
 * appends one OrderMenuSubTypeView per order type group. Every grid adapter is kept in one list so
 * a tap in any grid updates the highlight in all of them through updateSelection. The three
 * selected fields hold the shared selection, and each tap reports name, status and type to the
 * OnMenuItemListener.
 */
package com.galvalio.o2o.business.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.adapter.OrderStatusAdapter;
import com.galvalio.o2o.business.order.adapter.OrderTypeGridAdapter;
import com.galvalio.o2o.business.order.mvc.adapter.OrderMenuSubTypeBinder;
import com.galvalio.o2o.business.order.model.OrderMenuListModel;
import com.galvalio.o2o.business.order.model.OrderStatusModel;
import com.galvalio.o2o.business.order.model.OrderTypeDetailModel;
import com.galvalio.o2o.business.order.model.OrderTypeModel;
import com.galvalio.o2o.business.order.request.OrderMenuListRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表菜单的View
 */
public class OrderMenuView extends LinearLayout implements ViewProvider {

    private GridView statusGrid;
    private LinearLayout allTypeContainer;
    private OnMenuItemListener menuItemListener;

    /**
     * Shared selection: a status tap clears selectedType, a type tap clears selectedStatus, and
     * selectedName holds the tapped entry's name.
     */
    private String selectedName;
    private String selectedStatus;
    private String selectedType;

    /**
     * Every adapter created here is registered so updateSelection can reach all grids; e.g. one
     * status list plus three type groups give four entries.
     */
    private List<BaseListAdapter> adapters = new ArrayList<>();

    public OrderMenuView(Context context) {
        super(context);
    }

    public OrderMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static OrderMenuView inflate(Context context) {
        return ViewInflater.inflate(context, R.layout.order_menu_popup_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        // The request starts as soon as the view is inflated, whether or not it is ever shown.
        loadMenuData();
    }

    private void bindViews() {
        allTypeContainer = (LinearLayout) findViewById(R.id.all_type);
        statusGrid = (GridView) findViewById(R.id.order_status_grid_view);
    }

    private void loadMenuData() {
        new OrderMenuListRequest().setDataCallback(new DataCallback<OrderMenuListModel>() {
            @Override
            public void onDataCallback(OrderMenuListModel data) {
                handleMenuData(data);
            }

            public void handleMenuData(OrderMenuListModel model) {
                // Stops silently on a missing context, missing model, unsuccessful status or
                // missing data; each populate method also skips a null or empty list, so a
                // response with only one of the two lists still fills that one.
                if (getContext() == null || model == null || !ResponseUtils.isSuccess(model.getStatus())||model.getData() == null) {
                    return;
                }

                populateStatusGrid(model.getData().getOrderStatus());
                populateTypeMenus(model.getData().getOrderType());
            }
        }).build().start();
    }

    private void populateStatusGrid(List<OrderStatusModel> statuses) {
        if (statuses == null || statuses.size() == 0) return;

        OrderStatusAdapter statusAdapter = new OrderStatusAdapter();
        adapters.add(statusAdapter);
        // Seeded with the current selection, which is still null here because selections only come
        // from the grids this callback builds.
        statusAdapter.updateSelection(selectedName, selectedStatus, selectedType, false);
        statusAdapter.setStatuses(statuses);
        statusAdapter.setStatusSelectListener(new OrderStatusAdapter.OnStatusSelectListener() {
            @Override
            public void onSelected(OrderStatusAdapter statusAdapter, int position) {
                // Without a menu listener a tap changes nothing, not even the highlighted entry.
                if (menuItemListener != null) {
                    OrderStatusModel statusModel = (OrderStatusModel) statusAdapter.getItem(position);
                    selectedName = statusModel.getName();
                    selectedStatus = statusModel.getStatus();
                    selectedType = null;
                    updateSelection(selectedName, selectedStatus, selectedType);
                    menuItemListener.onSelect(selectedName, selectedStatus, selectedType);
                }
            }
        });
        statusGrid.setAdapter(statusAdapter);
    }

    private void populateTypeMenus(List<OrderTypeModel> orderTypeModels) {
        if (orderTypeModels == null  || orderTypeModels.size() == 0 ) return;

        for (int i = 0; i < orderTypeModels.size(); i++) {
            // Each type group gets its own sub view and binder, appended to all_type in list
            // order.
            OrderMenuSubTypeView orderMenuSubTypeView = OrderMenuSubTypeView.inflate(getContext());
            OrderMenuSubTypeBinder orderMenuSubTypeBinder = new OrderMenuSubTypeBinder();
            orderMenuSubTypeBinder.setBizType(selectedName);
            orderMenuSubTypeBinder.setPageSource(selectedType);
            orderMenuSubTypeBinder.setOrderStatus(selectedStatus);
            orderMenuSubTypeBinder.bind(orderMenuSubTypeView,orderTypeModels.get(i));
            // The listener goes on the adapter the binder exposes after bind, and that same
            // adapter is registered in adapters below.
            orderMenuSubTypeBinder.getGridAdapter().setTypeSelectListener(new OrderTypeGridAdapter.OnTypeSelectListener() {
                @Override
                public void onSelected(OrderTypeGridAdapter typeAdapter, int position) {
                    if (menuItemListener != null) {
                        OrderTypeDetailModel typeModel = (OrderTypeDetailModel) typeAdapter.getItem(position);
                        selectedName = typeModel.getName();
                        selectedStatus = null;
                        selectedType = typeModel.getType();
                        updateSelection(selectedName, selectedStatus, selectedType);
                        menuItemListener.onSelect(selectedName, selectedStatus, selectedType);
                    }
                }
            });
            adapters.add(orderMenuSubTypeBinder.getGridAdapter());
            allTypeContainer.addView(orderMenuSubTypeView);
        }
    }


    private void updateSelection(String name, String status, String type) {
        // Adapters of any other type in the list are skipped.
        if (adapters != null && adapters.size() > 0) {
            for (int i = 0; i < adapters.size(); i++) {
                BaseListAdapter adapter = adapters.get(i);
                if (adapter instanceof OrderStatusAdapter) {
                    ((OrderStatusAdapter) adapter).updateSelection(name, status, type, true);
                } else if (adapter instanceof OrderTypeGridAdapter) {
                    ((OrderTypeGridAdapter) adapter).updateSelection(name, status, type, true);
                }
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public void setOnMenuItemListener(OnMenuItemListener l) {
        menuItemListener = l;
    }

    public interface OnMenuItemListener {
        void onSelect(String name, String status, String type);
    }
}
