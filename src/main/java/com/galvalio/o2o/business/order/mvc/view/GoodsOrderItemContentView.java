/*
 * Content area for a goods order with a single product, built on CommonOrderWithPriceContentView.
 * It overrides only the place text, which it fills with the attribute string of the first
 * product's info object.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductInfoObjModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.mirero.base.utils.CollectionUtils;

/**
 * 商品订单内容模块
 */
public class GoodsOrderItemContentView extends CommonOrderWithPriceContentView {

    public GoodsOrderItemContentView(Context context) {
        super(context);
    }

    public GoodsOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsOrderItemContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Walks the model, the first product and its info object in turn, and any null link or an
     * empty list gives an empty string. For example, a first product whose getProductInfoObj
     * returns null yields an empty place text.
     */
    @Override
    protected String getPlaceText(MyOrderDetailModel model) {
        String placeText = "";
        if (model != null && !CollectionUtils.isEmpty(model.getProductList())) {
            MyOrderProductListModel product = model.getProductList().get(0);
            if (product == null) {
                placeText = "";
            } else {
                MyOrderProductInfoObjModel productInfoObj = product.getProductInfoObj();
                placeText = productInfoObj == null ? "" : productInfoObj.getAttribute();
            }
        }
        return placeText;
    }

}
