/*
 * Middle layer of the member-discount response. Its list holds the store rows, each carrying its
 * own discounts.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情的会员折扣列表center
 *
 */
public class BrandDiscountListModel implements BaseModel, Serializable {
    private List<BrandDiscountListItemModel> list;

    public List<BrandDiscountListItemModel> getList() {
        return list;
    }
}
