/*
 * Carries a response with only a default installment count and a cash-installment name, the same
 * two values KuaiyiHuaBaseDataModel.Data holds.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 获取默认分期期数 Model
 */
public class KuaiyiHuaStageModel extends Response<KuaiyiHuaStageModel.Data> {

    public static class Data implements Serializable{

        /**
         * Package-private, so classes in this package can read these directly as well as through
         * getters.
         */
        String defaultStages;
        String cashInstallmentName;

        public String getDefaultStages() {
            return defaultStages;
        }

        public String getCashInstallmentName() {
            return cashInstallmentName;
        }
    }
}
