package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助中心问题分类列表
 */
public class AssistantTypeListModel implements BaseModel, Serializable {
    private int totalCount;
    private List<AssistantTypeDataModel> faqTypes;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<AssistantTypeDataModel> getFaqTypes() {
        return faqTypes;
    }

    public void setFaqTypes(List<AssistantTypeDataModel> faqTypes) {
        this.faqTypes = faqTypes;
    }
}
