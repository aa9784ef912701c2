/*
 * Supplies title, place, date and image values for an illegal pay order row. The title is the
 * order code title taken straight from the order. The other values come from the first product
 * list entry, with an empty string whenever the order, list, entry or product info is missing. The
 * place line reformats the bill date, and the date line shows the car number.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductInfoObjModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

public class IllegalPayOrderItemContentView extends CommonOrderWithPriceContentView {

    public IllegalPayOrderItemContentView(Context context) {
        super(context);
    }

    public IllegalPayOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IllegalPayOrderItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getItemTitle(MyOrderDetailModel bean) {
        return bean == null ? "" : bean.getOrderCodeTitle();
    }

    @Override
    protected String getPlaceText(MyOrderDetailModel bean) {
        if (bean == null || CollectionUtils.isEmpty(bean.getProductList())) {
            return "";
        }

        MyOrderProductListModel orderProductListModel = bean.getProductList().get(0);
        if (orderProductListModel == null) {
            return "";
        }

        MyOrderProductInfoObjModel productInfoObjModel = orderProductListModel.getProductInfoObj();
        if (productInfoObjModel == null) {
            return "";
        }

        String billDate = productInfoObjModel.getBillDate();
        // A null or shorter-than-eight-character bill date yields an empty string, so the
        // substrings below never run past the end.
        if (billDate == null || billDate.length() < 8) {
            return "";
        } else {
            // The bill date is cut into the first four characters, the next two, and everything
            // from index six on. For example, 12345678 gives 1234, 56 and 78, and any longer value
            // keeps its whole tail in the last part.
            return ResourceUtils.getString(R.string.illegal_bill_date, billDate.substring(0, 4), billDate.substring(4, 6), billDate.substring(6));
        }
    }

    @Override
    protected String getDateText(MyOrderDetailModel bean) {
        if (bean == null || CollectionUtils.isEmpty(bean.getProductList())) {
            return "";
        }

        MyOrderProductListModel orderProductListModel = bean.getProductList().get(0);
        if (orderProductListModel == null) {
            return "";
        }

        MyOrderProductInfoObjModel productInfoObjModel = orderProductListModel.getProductInfoObj();
        return productInfoObjModel == null ? "" : productInfoObjModel.getCarNumber();
    }

    @Override
    protected String getItemImageUrl(MyOrderDetailModel bean) {
        if (bean == null || CollectionUtils.isEmpty(bean.getProductList())) {
            return "";
        }

        MyOrderProductListModel orderProductListModel = bean.getProductList().get(0);
        // The image comes from the entry's store picture rather than from product info, so a
        // missing product info object does not blank it.
        return orderProductListModel == null ? "" : orderProductListModel.getStorePic();
    }
}
