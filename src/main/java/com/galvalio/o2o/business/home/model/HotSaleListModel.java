/*
 * Response wrapper whose untyped list is returned by getList, a name that differs from the field.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

/**
 * 热卖榜商品
 */
public class HotSaleListModel extends BaseErrorModel {

    List<Object> data;
    
    public List<Object> getList() {
        return data;
    }
}
