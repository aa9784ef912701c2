/*
 * Content area of a food order row, built on SimpleOrderItemContentView. Title and image come from
 * the store fields of the first product, not from the order itself as in the flash-pay view.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.mirero.base.utils.CollectionUtils;

/**
 * 餐饮订单内容View
 */
public class FoodsOrderItemContentView extends SimpleOrderItemContentView {

    public FoodsOrderItemContentView(Context context) {
        super(context);
    }

    public FoodsOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodsOrderItemContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the first product's store name. A null model, a list that CollectionUtils reports
     * empty, or a null first entry gives an empty string, and products after the first are
     * ignored.
     */
    @Override
    public String getItemTitle(MyOrderDetailModel model) {
        String title = "";
        if (model != null && !CollectionUtils.isEmpty(model.getProductList())) {
            MyOrderProductListModel product = model.getProductList().get(0);
            title = product == null ? "" : product.getStoreName();
        }
        return title;
    }

    /**
     * Applies the same first-product rule to the store picture.
     */
    @Override
    protected String getItemImageUrl(MyOrderDetailModel model) {
        String picture = "";
        if (model != null && !CollectionUtils.isEmpty(model.getProductList())) {
            MyOrderProductListModel product = model.getProductList().get(0);
            picture = product == null ? "" : product.getStorePic();
        }
        return picture;
    }

}
