package com.galvalio.o2o.business.shopping.model;

import java.io.Serializable;
import java.util.List;

/**
 * 试用报告草稿, stored as JSON per user and trial until the report is submitted.
 */
public class FreeTrialReportModel implements Serializable {

    private String trialId;
    private String title;
    private String content;
    private List<TrialPictureItemModel> list;

    public FreeTrialReportModel(String trialId, String title, String content, List<TrialPictureItemModel> list) {
        this.trialId = trialId;
        this.title = title;
        this.content = content;
        this.list = list;
    }

    public String getTrialId() {
        return trialId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<TrialPictureItemModel> getList() {
        return list;
    }
}
