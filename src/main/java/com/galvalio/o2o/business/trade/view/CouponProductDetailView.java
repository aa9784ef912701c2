/*
 * Builds the order detail body for a coupon product. The constructor inflates its layout.
 * setProductData then adds one goods row for the first product and binds the order amounts through
 * TradeViewHelper. The row is added only when that product is a CouponProductInfo; order type 2
 * marks the row's payment type as Point, while other types keep the builder's default. The amounts
 * are bound whether or not a row was added.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderDetailView;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.entity.CouponProductInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.utils.TradeCreateOrderGoodItemBuilder;

/**
 * 优惠券商品的订单详情View
 */
public class CouponProductDetailView extends BaseOrderDetailView {
    public CouponProductDetailView(Context context) {
        super(context);
        // Inflates into this view so the later findViewById can reach good_item_container.
        LayoutInflater.from(context).inflate(R.layout.layout_trade_create_order_coupon, this);
    }

    @Override
    public void setProductData(CreateOrderInfo parsed) {
    	// Only the first product is shown; an empty products list makes get(0) throw
    	// IndexOutOfBoundsException.
    	CreateOrderProductInfo productInfo = parsed.getProducts().get(0);
    	
        if(productInfo instanceof CouponProductInfo){
            View productItemView;

            if(2==parsed.getOrderType()){
                TradeCreateOrderGoodItemBuilder builder = new TradeCreateOrderGoodItemBuilder();
                builder.setName(productInfo.getProductName())
                        .setPrice(productInfo.getUnitPrice())
                        .setCount(productInfo.getCount())
                        .setImageUrl(productInfo.getProductImage())
                       .setPaymentType(TradeCreateOrderGoodItemBuilder.PAYMENT_TYPE.Point);
                // 添加item
                productItemView = builder.build(getContext());
            }else {
                TradeCreateOrderGoodItemBuilder builder = new TradeCreateOrderGoodItemBuilder();
                builder.setName(productInfo.getProductName())
                        .setPrice(productInfo.getUnitPrice())
                        .setCount(productInfo.getCount())
                        .setImageUrl(productInfo.getProductImage());
                // 添加item
                productItemView = builder.build(getContext());
            }

            // Rows are appended, not replaced, so calling setProductData twice shows two rows.
            ViewGroup holder = (ViewGroup) findViewById(R.id.good_item_container);
            holder.addView(productItemView);
    }

        //付款金额相关绑定
        TradeViewHelper helper = TradeViewHelper.getInstance();
        helper.bindOrderAmounts(getContext(), this, parsed , null);
	 }
}
