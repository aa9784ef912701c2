/*
 * Supplies the text and image values that the priced order row shows for a hotel order, all read
 * from the product info of the first entry in the order's product list. Every getter walks the
 * same path: order, then first product entry, then its product info object. Each returns an empty
 * string as soon as the order is null, the product list is empty, or either nested object is null.
 * The getters share no state and may be called in any order.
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

public class HotelOrderItemContentView extends CommonOrderWithPriceContentView {

    public HotelOrderItemContentView(Context context) {
        super(context);
    }

    public HotelOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelOrderItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getItemTitle(MyOrderDetailModel bean) {
        // Without this guard, get(0) on an empty product list would throw instead of returning the
        // empty string.
        if (bean == null || CollectionUtils.isEmpty(bean.getProductList())) {
            return "";
        }
        
        // Only index 0 is read, so with three products in the list the second and third never
        // reach the row.
        MyOrderProductListModel orderProductListModel = bean.getProductList().get(0);
        if (orderProductListModel == null) {
            return "";
        }
        
        MyOrderProductInfoObjModel orderProductInfoObjModel = orderProductListModel.getProductInfoObj();
        // The hotel name is returned as the model holds it, so a null name passes through as null
        // rather than as an empty string.
        return orderProductInfoObjModel == null ? "" : orderProductInfoObjModel.getHotelName();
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
        
        MyOrderProductInfoObjModel orderProductInfoObjModel = orderProductListModel.getProductInfoObj();
        if (orderProductInfoObjModel == null) {
            return "";
        } else {
            // The format gets three arguments in this order: room type name, nights, booked room
            // count. The placeholders in the string resource must match that order and those
            // types.
            String format = getResources().getString(R.string.format_hotel_order_content);
            
            return String.format(format, orderProductInfoObjModel.getRoomTypeName(), orderProductInfoObjModel.getNights(), orderProductInfoObjModel.getBookRoomNum());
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
        
        MyOrderProductInfoObjModel orderProductInfoObjModel = orderProductListModel.getProductInfoObj();
        if (orderProductInfoObjModel == null) {
            return "";
        } else {
            // Check-in date is the first argument and check-out date the second, filling the two
            // placeholders of the remark format in that order.
            String format = getResources().getString(R.string.format_hotel_order_remark);
            
            return String.format(format, orderProductInfoObjModel.getCheckInDate(), orderProductInfoObjModel.getCheckOutDate());
        }
    }
    
    @Override
    protected String getItemImageUrl(MyOrderDetailModel bean) {
        if (bean == null || CollectionUtils.isEmpty(bean.getProductList())) {
            return "";
        }
        
        MyOrderProductListModel orderProductListModel = bean.getProductList().get(0);
        if (orderProductListModel == null) {
            return "";
        }
        
        MyOrderProductInfoObjModel orderProductInfoObjModel = orderProductListModel.getProductInfoObj();
        return orderProductInfoObjModel == null ? "" : orderProductInfoObjModel.getPic();
    }

    @Override
    protected String getPriceText(MyOrderDetailModel bean) {
        //房间价格
        if (bean == null || CollectionUtils.isEmpty(bean.getProductList())) {
            return "";
        }

        MyOrderProductListModel orderProductListModel = bean.getProductList().get(0);
        if (orderProductListModel == null) {
            return "";
        }

        MyOrderProductInfoObjModel orderProductInfoObjModel = orderProductListModel.getProductInfoObj();
        // The first sale price string is passed on as stored, with no formatting added here.
        return orderProductInfoObjModel == null ? "" : orderProductInfoObjModel.getFirstSalePrice();
    }
    
    @Override
    protected String getCountText(MyOrderDetailModel bean) {
        //间夜
        if (bean == null || CollectionUtils.isEmpty(bean.getProductList())) {
            return "";
        }

        MyOrderProductListModel orderProductListModel = bean.getProductList().get(0);
        if (orderProductListModel == null) {
            return "";
        }

        MyOrderProductInfoObjModel orderProductInfoObjModel = orderProductListModel.getProductInfoObj();
        // Room nights go through the count label resource, while getPlaceText uses getNights with
        // its own format; these are two separate getters.
        return orderProductInfoObjModel == null ? "" : ResourceUtils.getString(R.string.label_txt_count, orderProductInfoObjModel.getRoomNights());
    }
}
