/*
 * List menu of order categories loaded from the server. After XML inflation it creates one
 * OrderCategoryAdapter, starts an OrderTypesRequest that fills the adapter on a successful,
 * non-empty response, and attaches the adapter and a row click listener to the list at once. A row
 * tap, when an OnTypeSelectListener is set, updates the adapter's current category and then
 * reports the tapped item.
 */
package com.galvalio.o2o.business.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.adapter.OrderCategoryAdapter;
import com.galvalio.o2o.business.order.model.OrderCategoryDataModel;
import com.galvalio.o2o.business.order.model.OrderCategoryResultModel;
import com.galvalio.o2o.business.order.request.OrderTypesRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.mvc.ViewProvider;

public class OrderTypeMenuView extends LinearLayout implements ViewProvider {

    public interface OnTypeSelectListener {
        public void onItemSelected(OrderCategoryDataModel item);
    }

    public OrderTypeMenuView(Context context) {
        super(context);
    }

    public OrderTypeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ListView listView;
    private OnTypeSelectListener menuItemListener;

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.listView_order);
        // The adapter is attached before data arrives, so the list starts empty, and a failed,
        // unsuccessful or empty response leaves it empty.
        final OrderCategoryAdapter adapter = new OrderCategoryAdapter();
        new OrderTypesRequest().setDataCallback(new DataCallback<OrderCategoryResultModel>() {
            @Override
            public void onDataCallback(OrderCategoryResultModel data) {
                handleTypesData(data);
            }

            public void handleTypesData(OrderCategoryResultModel model) {
                if (getContext() == null || model == null|| !ResponseUtils.isSuccess(model.getStatus()) || CollectionUtils.isEmpty(model.getData())) {
                    return;
                }
                adapter.setCategories(model.getData());
            }
        }).build().start();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Without a listener the tap only passes through the trace hooks; with one, the
                // adapter's category is updated before the listener is told.
                if (menuItemListener != null) {
                    OrderCategoryDataModel model = adapter.getItem(position);
                    adapter.updateCategory(model);
                    menuItemListener.onItemSelected(model);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    public void setOnMenuItemListener(OnTypeSelectListener l) {
        menuItemListener = l;
    }

}
