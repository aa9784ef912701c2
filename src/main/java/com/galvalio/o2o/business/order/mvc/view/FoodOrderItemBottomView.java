/*
 * Bottom section of a food order row that shows or hides its action area per order after the
 * shared bottom binding.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.mirero.mvc.BaseModel;

public class FoodOrderItemBottomView extends CommonOrderItemBottomView {

    public FoodOrderItemBottomView(Context context) {
        super(context);
    }

    public FoodOrderItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodOrderItemBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * Order codes 7016 and 7018 hide the action stub and every other code shows it. Because both
     * branches are explicit, binding this view again to another order resets the stub instead of
     * keeping the previous state. A non-order model leaves the stub as the parent left it.
     */
    @Override
    public void bindData(BaseModel baseModel) {
        super.bindData(baseModel);
        if (baseModel instanceof MyOrderDetailModel) {
            int orderCode = ((MyOrderDetailModel) baseModel).getOrderCode();
            if (orderCode == 7016 || orderCode == 7018) {
                hideActionStub();
            } else {
                showActionStub();
            }
        }
    }

}
