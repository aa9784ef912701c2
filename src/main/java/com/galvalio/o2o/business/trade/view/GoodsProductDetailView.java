/*
 * Shows the store name, a goods row, the order amounts and a delivery block, all taken from an
 * order's first product. setProductData touches no view when the product list is null or empty, or
 * when its first entry is null. Only a PhysicalGoodsProductInfo gets a goods row, built by
 * TradeViewHelper; any other product type still gets the store name, the amounts and the delivery
 * block.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderDetailView;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.PhysicalGoodsProductInfo;

import java.util.List;

public class GoodsProductDetailView extends BaseOrderDetailView {

    private TextView addressView;
    private LinearLayout goodsContainer;

    public GoodsProductDetailView(Context context) {
        super(context);
        inflate(context, R.layout.layout_trade_create_order_goods, this);
        addressView = (TextView) findViewById(R.id.tv_trade_detail_address);
        goodsContainer = (LinearLayout) findViewById(R.id.ll_goods_order_container);
    }

    @Override
    public void setProductData(CreateOrderInfo orderInfo) {
        final List<CreateOrderProductInfo> products = orderInfo.getProducts();
        if (products == null || products.isEmpty()) {
            return;
        }
        final CreateOrderProductInfo productInfo = products.get(0);
        if (productInfo == null) {
            return;
        }
        // The address view receives the store name.
        addressView.setText(productInfo.getStoreName());

        if (productInfo instanceof PhysicalGoodsProductInfo) {
            PhysicalGoodsProductInfo physicalGoodsProductInfo = (PhysicalGoodsProductInfo)productInfo;
            View v = TradeViewHelper.getInstance().buildGoodItemView(getContext(),physicalGoodsProductInfo);
            ViewGroup mGoodItemContainer = (ViewGroup) findViewById(R.id.good_item_container);
            mGoodItemContainer.addView(v);
        }
        TradeViewHelper.getInstance().bindOrderAmounts(getContext(), this, orderInfo, null);
        CommonOrderDeliveryInfoView deliveryView = new CommonOrderDeliveryInfoView(getContext(), orderInfo);
        // The delivery block goes into goodsContainer, not the goods-row container, and each call
        // appends a new one.
        goodsContainer.addView(deliveryView);
    }
}
