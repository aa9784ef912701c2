/*
 * Menu data for filtering orders: a list of status entries and a list of order types, where each
 * type holds its own sub-types with trade codes.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OrderMenuDataModel implements BaseModel, Serializable {
    
    private List<OrderStatusModel> orderStatus;
    private List<OrderTypeModel> orderType;
    
    public List<OrderStatusModel> getOrderStatus() {
        return orderStatus;
    }
    
    public List<OrderTypeModel> getOrderType() {
        return orderType;
    }
}
