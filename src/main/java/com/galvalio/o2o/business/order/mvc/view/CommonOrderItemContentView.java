/*
 * Fills the middle area of an order list item with the first product's place and date, showing
 * each text view only when its text is non-empty. It overrides getOrderItemContentLayout to choose
 * this item's layout, and initView looks up the two text views after super.initView() has run.
 * bindData lets the superclass bind first, then reads the texts through getPlaceText and
 * getDateText, which subclasses may override. Only MyOrderDetailModel data is handled here.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductInfoObjModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;

/**
 * 订单列表
 */
public class CommonOrderItemContentView extends SimpleOrderItemContentView {
    /**
     * Holds the place text. It is set in initView and exposed through getContentView.
     */
    protected TextView contentView;
    protected TextView remarkView;
    
    public CommonOrderItemContentView(Context context) {
        super(context);
    }
    
    public CommonOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CommonOrderItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getOrderItemContentLayout() {
        return R.layout.layout_common_order_item_content_view;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void initView() {
        super.initView();
        
        contentView = (TextView) findViewById(R.id.widget_txt_content);
        remarkView = (TextView) findViewById(R.id.widget_txt_remark);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindData(BaseModel data) {
        super.bindData(data);
        // Any other model type skips both fields, so they keep the text and visibility from the
        // previous bind.
        if (null != data && data instanceof MyOrderDetailModel) {
            MyOrderDetailModel model = (MyOrderDetailModel) data;
            
            String placeText  = getPlaceText(model);
            if (!TextUtils.isEmpty(placeText)) {
                getContentView().setVisibility(VISIBLE);
                getContentView().setText(placeText);
            } else {
                // GONE, rather than INVISIBLE, removes the row's space when there is no place to
                // show.
                getContentView().setVisibility(GONE);
            }
            
            String dateText = getDateText(model);
            if (!TextUtils.isEmpty(dateText)) {
                getRemarkView().setVisibility(VISIBLE);
                getRemarkView().setText(dateText);
            } else {
                getRemarkView().setVisibility(GONE);
            }
        }    
    }
    
    /**
     * Returns the place of the first product only. It returns "" when data is null, the product
     * list is empty, the first entry is null or it has no product info. getPlace may itself return
     * null, which TextUtils.isEmpty in bindData treats as empty.
     */
    protected String getPlaceText(MyOrderDetailModel data) {
        String place = "";
        if (null != data && !CollectionUtils.isEmpty(data.getProductList())) {
            // 只取第一个商品
            MyOrderProductListModel subItem = data.getProductList().get(0);
            if (subItem != null) {
                
                MyOrderProductInfoObjModel productInfo = subItem.getProductInfoObj();
                place = (null == productInfo) ? "" : productInfo.getPlace();
            }
        }
        return place;
    }
    
    /**
     * Same lookup as getPlaceText but reads the date. It falls back to "" in the same cases, and a
     * null getDate is hidden by bindData just like an empty one.
     */
    protected String getDateText(MyOrderDetailModel data) {
        String date = "";
        if (null != data && !CollectionUtils.isEmpty(data.getProductList())) {
            // 只取第一个商品
            MyOrderProductListModel subItem = data.getProductList().get(0);
            if (subItem != null) {
                MyOrderProductInfoObjModel productInfo = subItem.getProductInfoObj();
                date = (null == productInfo) ? "" : productInfo.getDate();
            }
        }
        return date;
    }

    /**
     * @return the contentView
     */
    public TextView getContentView() {
        return contentView;
    }

    /**
     * @return the remarkView
     */
    public TextView getRemarkView() {
        return remarkView;
    }
}
