/*
 * Bottom action bar that adds a confirm-receipt button and a logistics button to the common bottom
 * view. initView finds both buttons after the superclass sets up its own views. bindData lets the
 * superclass bind first. It then shows the buttons only when the order's button description is
 * "received", attaching click handlers built with the bound model. setEnsureGoodsListener stores a
 * receive listener in a package-visible field.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.listener.OnOrderReceiveListener;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.mvc.BaseModel;

/**
 * 待发货
 *  物流（待收货），确认收货
 */
public class DeliveGoodsOrderItemBottomView extends CommonOrderItemBottomView {
    private TextView logisticsView; // 物流查看按钮
    private TextView ensureGoodsView; // 确认收货按钮 
    OnOrderReceiveListener ensureGoodsListener;
    
    public DeliveGoodsOrderItemBottomView(Context context) {
        super(context);
    }

    public DeliveGoodsOrderItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DeliveGoodsOrderItemBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected int getOrderItemBottomLayout() {
        return R.layout.layout_deliver_goods_order_bottom_view;
    }
    
    @Override
    protected void initView() {
        super.initView();
        
        logisticsView = (TextView) findViewById(R.id.widget_item_action_logistics);
        ensureGoodsView = (TextView) findViewById(R.id.widget_item_action_ensure_goods);
    }
    
    @Override
    public void bindData(BaseModel bean) {
        super.bindData(bean);
        // bean must be a non-null MyOrderDetailModel. Any other type fails the cast, and null
        // fails at getOrderButtonDesc.
        final MyOrderDetailModel model = (MyOrderDetailModel) bean;
        // "received".equals also covers a null description. Any other value hides both buttons and
        // stops binding here.
        if(!"received".equals(model.getOrderButtonDesc())) {
            ensureGoodsView.setVisibility(View.GONE);
            logisticsView.setVisibility(GONE);
            return;
        }

        ensureGoodsView.setVisibility(VISIBLE);
        ensureGoodsView.setOnClickListener(new DeliveGoodsOrderItemBottomView$1(this, model));
        
        // The logistics button shows only for a non-empty detail URL. When the URL is empty, this
        // branch neither hides nor rebinds it, so it keeps its visibility from the previous bind.
        if (!TextUtils.isEmpty(model.getLogisticsDetailUrl())) {
            logisticsView.setVisibility(View.VISIBLE);
            logisticsView.setOnClickListener(new DeliveGoodsOrderItemBottomView$2(this, model));
        }
    }
    
    /**
     * Replaces any previously set listener; null clears it.
     */
    public void setEnsureGoodsListener(OnOrderReceiveListener onOrderFinishedListener) {
        this.ensureGoodsListener = onOrderFinishedListener;
    }
}
