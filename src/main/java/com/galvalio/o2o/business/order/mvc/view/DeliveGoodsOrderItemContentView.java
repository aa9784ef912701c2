/*
 * Renders the content area of a delivery order row, building on CommonOrderWithPriceContentView.
 * It supplies the content layout and fills a creation-time label after the parent's binding has
 * run. Its title and image overrides take their values from the first product in the order's list.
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

/**
 * 配送订单内容View
 */
public class DeliveGoodsOrderItemContentView extends CommonOrderWithPriceContentView {

    public DeliveGoodsOrderItemContentView(Context context) {
        super(context);
    }

    public DeliveGoodsOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeliveGoodsOrderItemContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getOrderItemContentLayout() {
        return R.layout.layout_deliver_goods_order_content_view;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The parent binding runs first. Only a MyOrderDetailModel then gets its creation time written
     * into widget_txt_time, and any other model keeps just the parent's binding.
     */
    @Override
    public void bindData(BaseModel model) {
        super.bindData(model);
        if (model == null || !(model instanceof MyOrderDetailModel))
            return;
        // creation time is in seconds, the formatter expects milliseconds
        Long time = ((MyOrderDetailModel) model).getOrderCreateTime() * 1000L;
        // widget_txt_time has to be present in the layout returned by getOrderItemContentLayout,
        // because the lookup result is cast and used directly.
        TextView txtTime = (TextView) findViewById(R.id.widget_txt_time);
        txtTime.setText(OrderDateFormatter.formatDateMinute(time.longValue()));
    }

    @Override
    public String getItemTitle(MyOrderDetailModel model) {
        String title = "";
        if (model != null && !CollectionUtils.isEmpty(model.getProductList())) {
            MyOrderProductListModel product = model.getProductList().get(0);
            title = product == null ? "" : product.getTitle();
        }
        return title;
    }

    @Override
    protected String getItemImageUrl(MyOrderDetailModel model) {
        String picture = "";
        if (model != null && !CollectionUtils.isEmpty(model.getProductList())) {
            MyOrderProductListModel product = model.getProductList().get(0);
            picture = product == null ? "" : product.getPicture();
        }
        return picture;
    }

}
