/*
 * Bundles a list of assistant types, a list of common questions and one link string into a single
 * payload. Java serialization fails on any non-null field whose type is not serializable.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class AssistantTypeAndFAQDataModel implements BaseModel, Serializable {
    private AssistantTypeListModel faqTypeList;
    private CommonQuestionListModel commonFAQList;
    /**
     * There is no setter, so outside this class only reflection or deserialization can fill this
     * field. On a new instance it reads null.
     */
    private String onlineCSLink;

    public void setFaqTypeList(AssistantTypeListModel faqTypeList) {
        this.faqTypeList = faqTypeList;
    }

    public AssistantTypeListModel getFaqTypeList() {
        return faqTypeList;
    }

    public void setCommonFAQList(CommonQuestionListModel commonFAQList) {
        this.commonFAQList = commonFAQList;
    }

    public CommonQuestionListModel getCommonFAQList() {
        return commonFAQList;
    }

    public String getOnlineCSLink() {
        return onlineCSLink;
    }
}
