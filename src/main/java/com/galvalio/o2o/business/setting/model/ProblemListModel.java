package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Problem (FAQ) list, shaped like CommonQuestionListModel.
 */
public class ProblemListModel implements BaseModel, Serializable {
    private int totalCount;
    private List<CommonQuestionDataModel> faqs;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CommonQuestionDataModel> getFaqs() {
        return faqs;
    }

    public void setFaqs(List<CommonQuestionDataModel> faqs) {
        this.faqs = faqs;
    }
}
