/*
 * Shows one cart row per CartProductData and relays the row binders' actions to a single
 * ShoppingCartListener. Each new row view gets its own CartItemBinder, which is stored in the
 * view's tag and reused when the view is recycled; every bind first calls onDataChanged on it and
 * then binds the current item with the editable flag. The adapter registers itself as each
 * binder's CartActionListener, and its four callbacks forward to the outer listener under
 * different method names.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.mvc.binder.CartItemBinder;
import com.galvalio.o2o.business.trade.mvc.model.CartPromotionAction;
import com.galvalio.o2o.business.trade.view.ShoppingCartItemView;

import java.util.List;

/**
 * 类描述：购物车Adapter
 *
 */
public class ShoppingCartAdapter extends BaseAdapter implements CartItemBinder.CartActionListener{

    private List<CartProductData> products;
    private boolean editable;
    private ShoppingCartListener listener;

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows. getItem applies the same check, so it returns
        // null instead of reading the list.
        return products != null && !products.isEmpty() ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return products != null && !products.isEmpty() ? products.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartItemBinder controller;
        if (convertView == null) {
            convertView = ShoppingCartItemView.inflate(parent);
            controller = createCardController();
            // The binder travels with the view under R.id.card_controller, so a recycled view
            // keeps its binder and listener wiring instead of creating new ones.
            convertView.setTag(R.id.card_controller, controller);
        } else {
            controller = (CartItemBinder) convertView.getTag(R.id.card_controller);
        }
        controller.onDataChanged();
        controller.bind(
                (ShoppingCartItemView) convertView
                , (CartProductData) getItem(position)
                , editable);

        return convertView;
    }

    private CartItemBinder createCardController() {
        CartItemBinder controller = new CartItemBinder();
        controller.setListener(this);
        return controller;
    }

    public void setProducts(List<CartProductData> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        // This only stores the flag, which takes effect on the next getView; call setProducts or
        // notifyDataSetChanged to redraw rows already shown.
        this.editable = editable;
    }

    @Override
    public void onProductAction(String storeId, List<CartProduct> items) {
        // Each forward is skipped while no listener is set, so actions fired before setListener
        // are lost.
        if (listener != null) {
            listener.onStoreGoodsChanged(storeId, items);
        }
    }

    @Override
    public void onChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    @Override
    public void onAction(String remark) {
        if (listener != null) {
            listener.onRemarkChanged(remark);
        }
    }

    @Override
    public void onPromotionAction(CartPromotionAction action) {
        if (listener != null) {
            listener.onItemChanged(action);
        }
    }

    public void setListener(ShoppingCartListener listener) {
        this.listener = listener;
    }

    public interface ShoppingCartListener {
        void onStoreGoodsChanged(String storeId, List<CartProduct> items);

        void onDataChanged();

        void onRemarkChanged(String remark);

        void onItemChanged(CartPromotionAction action);
    }


}
