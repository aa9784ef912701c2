/*
 * Order list adapter whose row views depend on the order code. getItemViewType maps each order's
 * code to a category through OrderTypeHelper, and createItemView asks the same helper for a
 * matching view, then wires the receive or delete callbacks into the view classes that accept
 * them. Every view type is bound by a fresh BaseOrderItemBinder.
 */
package com.galvalio.o2o.business.order.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.order.listener.OnOrderDeleteListener;
import com.galvalio.o2o.business.order.listener.OnOrderReceiveListener;
import com.galvalio.o2o.business.order.mvc.adapter.BaseOrderItemBinder;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.DeliverGoodsOrderItemView;
import com.galvalio.o2o.business.order.mvc.view.OrderItemBindable;
import com.galvalio.o2o.business.order.utils.OrderTypeHelper;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class OrderListAdapter extends BaseListAdapter<MyOrderDetailModel> {
    private OnOrderReceiveListener ensureGoodsListener;
    private OnOrderDeleteListener orderDeleteListener;

    /**
     * 构造方法,添加删除的事件回调
     *
     * @param deleteListener
     */
    public OrderListAdapter(OnOrderDeleteListener deleteListener) {
        super();
        this.orderDeleteListener = deleteListener;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    protected OrderItemBindable createItemView(ViewGroup parent, int viewType) {
        OrderItemBindable itemView = OrderTypeHelper.createOrderItemView(parent.getContext(), viewType);
        // 自定义事件回调
        if (itemView instanceof DeliverGoodsOrderItemView) {
            ((DeliverGoodsOrderItemView) itemView).setEnsureGoodsListener(this.ensureGoodsListener);
        }
        // A separate check rather than an else branch, so a view matching both classes gets both
        // listeners.
        if (itemView instanceof CommonOrderItemView) {
            ((CommonOrderItemView) itemView).setOrderDeleteListener(orderDeleteListener);
        }
        return itemView;
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new BaseOrderItemBinder();
    }

    @Override
    public int getItemViewType(int position) {
        MyOrderDetailModel model = getItem(position);
        // A null item falls back to the base adapter's view type instead of a category from the
        // order code.
        if (model != null) {
            return OrderTypeHelper.mapToCategory(model.getOrderCode());
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Android list adapters need every view type to lie between zero and this count minus one,
        // so it must cover every value mapToCategory returns.
        return OrderTypeHelper.getTypeCount();
    }

    /**
     * Read only when a row view is created, so it must be set before rows are built; views created
     * earlier keep the old listener.
     */
    public void setEnsureGoodsListener2(OnOrderReceiveListener receiveListener) {
        this.ensureGoodsListener = receiveListener;
    }
}
