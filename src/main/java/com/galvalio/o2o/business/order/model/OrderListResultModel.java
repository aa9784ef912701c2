/*
 * Response that wraps one MyOrderDataModel page; UnPickOrderListFragment reads
 * getData().getOrderInfos() once the status reports success.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class OrderListResultModel extends BaseErrorModel implements BaseModel, Serializable{
    private MyOrderDataModel data;
    
    public MyOrderDataModel getData() {
        return data;
    }
    
}
