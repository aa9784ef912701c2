package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 卡包数据：自有会员卡、其他卡列表和卡的总数
 */
public class MyCardPackDataModel implements BaseModel, Serializable {

    private MyCardPackModelItem galvalioCard;
    private List<MyCardPackModelItem> list; //其他卡列表
    private long totalCount;

    public MyCardPackModelItem getGalvalioCard() {
        return galvalioCard;
    }

    public void setGalvalioCard(MyCardPackModelItem galvalioCard) {
        this.galvalioCard = galvalioCard;
    }

    public List<MyCardPackModelItem> getList() {
        return list;
    }

    public void setList(List<MyCardPackModelItem> list) {
        this.list = list;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
