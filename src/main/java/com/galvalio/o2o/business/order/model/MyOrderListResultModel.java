/*
 * Order list response that carries the orders in data and a total count inside a nested metadata
 * object.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表数据模型
 */
public class MyOrderListResultModel extends BaseErrorModel implements Serializable{

    private Metadata metadata;
    private List<MyOrderDetailModel> data;
    
    public int getTotalCount() {
        // Returns 0 when the response has no metadata, so a missing count reads the same as an
        // empty result.
        return metadata != null ? metadata.totalCount : 0;
    }
    
    public List<MyOrderDetailModel> getData() {
        return data;
    }
    
    public class Metadata implements Serializable {
        private int totalCount;
    }
    
}
