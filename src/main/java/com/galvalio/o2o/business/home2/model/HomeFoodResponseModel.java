/*
 * A food response carrying only a feed item list under BaseErrorModel. It has a getter but no
 * setter, and the list is null until assigned.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 餐饮返回的实体类
 */
public class HomeFoodResponseModel extends BaseErrorModel implements BaseModel, Serializable {
    private List<HomeFeedsItemModel> data;


    public List<HomeFeedsItemModel> getData() {
        return data;
    }
}
