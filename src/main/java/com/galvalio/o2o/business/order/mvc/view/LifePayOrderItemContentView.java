/*
 * Life pay content on the simple order content view, overriding only the title and the image. The
 * title is the order code title, or an empty string for a null order. The image is the store
 * picture of the first product entry, with an empty string when the order is null, the list is
 * empty or the entry is null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.mirero.base.utils.CollectionUtils;

public class LifePayOrderItemContentView extends SimpleOrderItemContentView {

    public LifePayOrderItemContentView(Context context) {
        super(context);
    }

    public LifePayOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifePayOrderItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getItemTitle(MyOrderDetailModel bean) {
        return bean == null ? "" : bean.getOrderCodeTitle();
    }

    @Override
    protected String getItemImageUrl(MyOrderDetailModel bean) {
        if (bean == null || CollectionUtils.isEmpty(bean.getProductList())) {
            return "";
        }

        MyOrderProductListModel orderProductListModel = bean.getProductList().get(0);
        return orderProductListModel == null ? "" : orderProductListModel.getStorePic();
    }

}
