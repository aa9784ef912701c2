package com.galvalio.o2o.business.member.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 获取安全问题API
 */
public class SecurityQuestionsModel extends BaseErrorModel {
    private SecurityQuestionDataModel data;

    public SecurityQuestionDataModel getData() {
        return data;
    }

    public void setData(SecurityQuestionDataModel data) {
        this.data = data;
    }

    public static class SecurityQuestionDataModel implements Serializable {
        private SecurityQuestionModel datas;

        public SecurityQuestionModel getDatas() {
            return datas;
        }

        public void setDatas(SecurityQuestionModel datas) {
            this.datas = datas;
        }
    }
}
