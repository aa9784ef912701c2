/*
 * Train order row built on CommonOrderItemView with its own layout, which adds a divider and a
 * child content area. Before the bottom section is bound, the divider and child area are hidden
 * when the order has no train insurance and shown when it does, so rows reused for other orders
 * are reset each time.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.mirero.mvc.BaseModel;

public class TrainOrderItemView extends CommonOrderItemView {
    private View lineView;
    private View childContentView;
    
    public TrainOrderItemView(Context context) {
        super(context);
    }
    
    public TrainOrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public TrainOrderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.layout_train_order_item_view;
    }
    
    @Override
    protected void initView() {
        // Parent lookups run first; the layout must also contain line_child and
        // layout_child_content, because bindBottom uses both.
        super.initView();
        lineView = findViewById(R.id.line_child);
        childContentView = findViewById(R.id.layout_child_content);
    }
    
    @Override
    protected void bindBottom(BaseModel model) {
        // For a null or non-order model the parent's bindBottom is skipped as well.
        if(model == null || !(model instanceof MyOrderDetailModel)) {
            return;
        }
        MyOrderDetailModel realModel =(MyOrderDetailModel) model;
        if(realModel.getTrainInsuranceModel() == null) {
            //如果没有保险，隐藏
            lineView.setVisibility(View.GONE);
            childContentView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            childContentView.setVisibility(View.VISIBLE);
        }
        // Visibility is settled before the parent binds the bottom section.
        super.bindBottom(model);
    }
}
