/*
 * Multi-plaza flash-sale list: a plaza count, a link for more details and the per-plaza entries.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 广场抢购（多个广场）列表实体类
 */
public class FlashBuyPlazaListModel implements BaseModel, Serializable {
    //广场个数统计
    private Integer plazaCount;
    //更多信息连接
    private String moreDetailUrl;
    //单个商场抢购数据
    private List<FlashBuyPlazaItemModel> plazaList;

    /**
     * A boxed Integer, so it is null when the field is absent; unboxing it to int would then
     * throw.
     */
    public Integer getPlazaCount() {
        return plazaCount;
    }

    public String getMoreDetailUrl() {
        return moreDetailUrl;
    }

    public List<FlashBuyPlazaItemModel> getPlazaList() {
        return plazaList;
    }
}
