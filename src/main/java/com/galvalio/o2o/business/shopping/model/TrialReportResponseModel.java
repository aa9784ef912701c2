package com.galvalio.o2o.business.shopping.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 试用报告查询接口响应
 */
public class TrialReportResponseModel extends BaseErrorModel implements BaseModel {

    private TrialReportModel data;

    public TrialReportModel getData() {
        return data;
    }

    /**
     * 已提交的试用报告; pictures are given by their md5.
     */
    public static class TrialReportModel implements Serializable {
        private String report_title;
        private String report_content;
        private List<String> report_pictures;

        public String getReport_title() {
            return report_title;
        }

        public String getReport_content() {
            return report_content;
        }

        public List<String> getReport_pictures() {
            return report_pictures;
        }
    }
}
