/*
 * Item view for a goods order row that swaps its content view according to how many products the
 * order has. A single product is bound by the parent into a GoodsOrderItemContentView. Two or more
 * products go into an OrderGoodsView filled by a lazily created OrderGoodsBinder. The content view
 * is replaced only when its current type does not fit, so a rebind with the same kind of order
 * keeps the existing view.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.mvc.adapter.OrderGoodsBinder;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

/**
 * 商品订单
 */
public class GoodsOrderItemView extends CommonOrderItemView {

    public GoodsOrderItemView(Context context) {
        super(context);
    }

    public GoodsOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods_order_item_view;
    }

    /**
     * A null model, a non-order model or an empty product list returns early. The previous content
     * view and its data are then left untouched.
     */
    @Override
    protected void bindContent(BaseModel model) {
        if (model == null || !(model instanceof MyOrderDetailModel)) {
            return;
        }
        MyOrderDetailModel detailModel = (MyOrderDetailModel) model;
        if (CollectionUtils.isEmpty(detailModel.getProductList())) {
            return;
        }
        // a single product uses the simple content view, several products use the goods list
        if (detailModel.getProductList().size() == 1) {
            if (!(contentView instanceof GoodsOrderItemContentView)) {
                setOrderContentView(new GoodsOrderItemContentView(getContext()));
            }
            super.bindContent(model);
        } else {
            // For example, a row first bound with one product and then with three swaps its
            // GoodsOrderItemContentView for an OrderGoodsView here.
            if (!(contentView instanceof OrderGoodsView)) {
                setOrderContentView(OrderGoodsView.inflate(getContext()));
            }
            getOrderGoodsController().bindGoods((OrderGoodsView) contentView, (MyOrderDetailModel) model);
        }
    }

    /**
     * Created on the first multi-product bind and reused for every later one on this view.
     */
    private OrderGoodsBinder orderGoodsController;

    private OrderGoodsBinder getOrderGoodsController() {
        if (orderGoodsController == null) {
            orderGoodsController = new OrderGoodsBinder();
        }
        return orderGoodsController;
    }

}
