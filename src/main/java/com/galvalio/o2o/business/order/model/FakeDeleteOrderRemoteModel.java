/*
 * Response of the order-deletion call: the error fields come from BaseErrorModel, and data holds a
 * payload that has no fields.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 订单删除接口返回模型
 */
public class FakeDeleteOrderRemoteModel extends BaseErrorModel implements Serializable {

    private FakeDeleteOrderDataModel data;

    public FakeDeleteOrderDataModel getData() {
        return data;
    }
}
