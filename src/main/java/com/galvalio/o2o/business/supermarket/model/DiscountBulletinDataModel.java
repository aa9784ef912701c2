package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 折扣公告数据; the list may be null.
 */
public class DiscountBulletinDataModel implements BaseModel, Serializable {

    private List<DiscountBulletinListItemModel> list;

    public List<DiscountBulletinListItemModel> getList() {
        return list;
    }
}
