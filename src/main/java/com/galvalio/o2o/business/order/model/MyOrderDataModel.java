/*
 * One page of order results, holding the orders in orderInfos and a separate totalSize count, and
 * exposing only getters for both.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class MyOrderDataModel implements BaseModel, Serializable {

    private List<MyOrderDetailModel> orderInfos;

    private int totalSize;

    public List<MyOrderDetailModel> getOrderInfos() {
        return orderInfos;
    }

    public int getTotalSize() {
        return totalSize;
    }

}
