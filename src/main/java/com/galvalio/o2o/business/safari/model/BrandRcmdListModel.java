/*
 * Middle layer of the recommendation list response, where the hots list holds each recommendation
 * entry.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌详情的限时推荐列表center
 *
 */
public class BrandRcmdListModel implements BaseModel, Serializable {
    private List<BrandRcmdListItemModel> hots;

    public List<BrandRcmdListItemModel> getHots() {
        return hots;
    }
}
