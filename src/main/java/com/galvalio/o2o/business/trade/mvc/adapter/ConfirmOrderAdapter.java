/*
 * Renders the confirm-order list with one row per store. Each row shows the store name, a goods
 * block bound from the store's CartProductData, a divider that is hidden on the last row, and the
 * store's total quantity and price. Row views come from goods_confirm_order_item and are recycled
 * through BaseViewHolderAdapter, so every bind rebuilds the goods container from scratch.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.mvc.view.OrderGoodsView;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.mvc.adapter.base.BaseViewHolderAdapter;
import com.galvalio.o2o.business.trade.mvc.adapter.base.ViewHolder;
import com.galvalio.o2o.business.trade.mvc.binder.OrderGoodsBinder;
import com.galvalio.o2o.business.trade.utils.PriceFormatUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * 类描述：确认订单页adapter
 */
public class ConfirmOrderAdapter extends BaseViewHolderAdapter<CartProductData> {
    /**
     * Create a new ConfirmOrderAdapter.
     *
     * @param context The current context.
     */
    public ConfirmOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<CartProductData> items) {
        super.setItems(items);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {
        return inflater.inflate(R.layout.goods_confirm_order_item, null);
    }

    @Override
    protected void bindItemView(int position, CartProductData item, ViewHolder holder, ViewGroup parent) {

        holder.findTextView(R.id.tv_trade_detail_address).setText(item.getStoreName());
        final ViewGroup proudctContainer = (ViewGroup) holder.findView(R.id.products_detail_container);
        //加入多个商品
        List<CartProduct> products = item.getProducts();
        // A recycled row still holds the previous store's goods view, so the container is emptied
        // before anything is added; without this, goods views would pile up while scrolling.
        proudctContainer.removeAllViews();
        if (products != null && !products.isEmpty()) {
            // One binder and one OrderGoodsView handle the whole store item, not each product.
            OrderGoodsBinder controller = new OrderGoodsBinder();
            OrderGoodsView goodsView = OrderGoodsView.fromParent(proudctContainer);
            controller.bind(goodsView, item);
            proudctContainer.addView(goodsView);
            // Only the last row hides its divider. The else branch is needed because a view
            // recycled from the last row may be reused at a middle position.
            if (position == getItems().size() - 1) {
                holder.findView(R.id.order_confirm_divider).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.order_confirm_divider).setVisibility(View.VISIBLE);
            }
            double totalPrice = 0;
            int goodsCount = 0;
            String price;
            int count;
            double itemAmount;
            // Each product adds its unit price times its quantity, using the promotion price when
            // it is non-empty and the SKU price otherwise. For example, SKU "12.5" with num "2",
            // plus promotion "3" with num "1", gives a total of 28.0 and a count of 3. A price or
            // num that is not a number throws NumberFormatException out of the bind.
            for (CartProduct product : products) {
                //价格计算
                price = product.getPromotionPrice();
                if (TextUtils.isEmpty(price)) {
                    price = product.getSkuPrice();
                }
                itemAmount = Double.parseDouble(price);
                count = Integer.parseInt(product.getNum());
                itemAmount = itemAmount * count;
                totalPrice += itemAmount;
                //商品数量计算
                goodsCount = goodsCount + count;
            }

            //商品数量和总价
            holder.findTextView(R.id.store_name).setText(item.getStoreName());
            holder.findTextView(R.id.order_amount_prefix)
                    .setText(ResourceUtils.getString(R.string.trade_create_order_goods_amount_prefix, goodsCount));
            holder.findTextView(R.id.order_amount)
                    .setText(PriceFormatUtils.formatPrice(R.string.trade_create_order_total_price_digit, String.valueOf(totalPrice)));
        }

    }
}
