/*
 * Second life pay content view that swaps in its own layout and adds the order creation time after
 * the base binding. The title and image follow the same rules as the simple variant: order code
 * title, and the first product entry's store picture or an empty string. getView hands out this
 * view itself.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.galvalio.o2o.business.order.utils.OrderDateFormatter;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

public class LifePayOrderItemContentViewV2 extends SimpleOrderItemContentView {

    public LifePayOrderItemContentViewV2(Context context) {
        super(context);
    }

    public LifePayOrderItemContentViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LifePayOrderItemContentViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getOrderItemContentLayout() {
        return R.layout.layout_life_pay_order_item_content_view_v2;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(BaseModel bean) {
        // Base binding runs first so the shared fields are filled before the time text is added.
        super.bindData(bean);
        // Models of any other type get only the base binding, and the time text is left unchanged.
        if (bean != null && bean instanceof MyOrderDetailModel ) {
            MyOrderDetailModel orderDetailModel = (MyOrderDetailModel) bean;
            //下单时间
            Long millis = orderDetailModel.getOrderCreateTime() *1000L;
            // The view hierarchy must contain widget_txt_time; otherwise findViewById gives null
            // and setText throws.
            TextView txtDate = (TextView) findViewById(R.id.widget_txt_time);
            txtDate.setText(OrderDateFormatter.formatDateTime(millis));
        }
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
