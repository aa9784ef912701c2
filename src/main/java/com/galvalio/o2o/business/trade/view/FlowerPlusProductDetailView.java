/*
 * Shows the single product of an order as a goods row and then fills in the order amounts.
 * setProductData reads the first product, builds its row with TradeCreateOrderGoodItemBuilder,
 * appends it to good_item_container in the inflated layout, and passes this view to
 * TradeViewHelper for the amounts.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderDetailView;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.utils.TradeCreateOrderGoodItemBuilder;

public class FlowerPlusProductDetailView extends BaseOrderDetailView {

    public FlowerPlusProductDetailView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_trade_create_order_deliver_goods, this);
    }

    @Override
    public void setProductData(CreateOrderInfo orderInfo) {
        // Only index 0 is read, so any further products are not shown.
        final CreateOrderProductInfo productInfo = orderInfo.getProducts().get(0);
        View view = null;
        // Order type 2 is paid with points
        if (2 == orderInfo.getOrderType()) {
            TradeCreateOrderGoodItemBuilder builder = new TradeCreateOrderGoodItemBuilder();
            builder.setName(productInfo.getProductName())
            .setPrice(productInfo.getUnitPrice())
            .setCount(productInfo.getCount())
            .setImageUrl(productInfo.getProductImage())
            .setPaymentType(TradeCreateOrderGoodItemBuilder.PAYMENT_TYPE.Point);
            view = builder.build(getContext());
        } else {
            // Same row as the points branch but without setPaymentType.
            TradeCreateOrderGoodItemBuilder builder = new TradeCreateOrderGoodItemBuilder();
            builder.setName(productInfo.getProductName())
            .setPrice(productInfo.getUnitPrice())
            .setCount(productInfo.getCount())
            .setImageUrl(productInfo.getProductImage());
            view = builder.build(getContext());
        }
        ViewGroup mGoodItemContainer = (ViewGroup) findViewById(R.id.good_item_container);
        // Each call appends another row without clearing the container, so calling twice shows the
        // product twice.
        mGoodItemContainer.addView(view);
        TradeViewHelper.getInstance().bindOrderAmounts(getContext(), this, orderInfo, null);
    }
}
