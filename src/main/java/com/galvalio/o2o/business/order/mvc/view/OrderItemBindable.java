/*
 * Contract for order list parts that supply their own view and accept an order model to display.
 */
package com.galvalio.o2o.business.order.mvc.view;

import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public interface OrderItemBindable extends ViewProvider {
    /**
     * 绑定数据
     *
     * @param model
     */
    void bindData(BaseModel model);

}
