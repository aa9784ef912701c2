package com.galvalio.o2o.business.member.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CardPackageDataModel implements BaseModel, Serializable {

    /**
     * The galvalio card is kept apart from list, which holds only the other cards.
     */
    private CardPackageListItemModel galvalioCard;
    private List<CardPackageListItemModel> list; //其他卡列表
    private long totalCount;

    public CardPackageListItemModel getGalvalioCard() {
        return galvalioCard;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public List<CardPackageListItemModel> getList() {
        return list;
    }
}
