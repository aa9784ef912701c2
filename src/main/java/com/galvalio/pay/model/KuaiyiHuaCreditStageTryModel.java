/*
 * Response model for a stage try: data holds a minimum limit string and a list of StageInfo
 * options, one per period count in the sample above. StageInfo keeps every amount, rate and label
 * as a String and adds an int position, its only field with a setter. FfpayCashierArgs and
 * FfpayOfflineRequest each hold a StageInfo, and FfpayCashierArgs also holds the
 * CreditStageTryDataModel. One option picked from stageList can therefore be carried on a payment.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 分期测算 model
 */
public class KuaiyiHuaCreditStageTryModel extends BaseErrorModel implements DataModel, Serializable {
    /**
     * minLimit : 100
     * stageList : [{"feeAmt":"1000","feeRate":"2.8%","stage":"6期","stageAmt":"4200","stageInfo":"每期42元(含每期1000手续费)","stageTotalAmt":"25000","feeInfo":"总手续费1000元"},{"feeAmt":"281","feeRate":"4.0%","stage":"12期","stageAmt":"4923","stageInfo":"每期42元(含每期1000手续费)","stageTotalAmt":"24600","feeInfo":"总手续费1000元"}]
     */

    private CreditStageTryDataModel data;

    public CreditStageTryDataModel getData() {
        return data;
    }
    public static class CreditStageTryDataModel implements DataModel, Serializable {
        /**
         * A String such as "100" in the sample; parse it before comparing with an amount, since as
         * text "100" sorts before "20".
         */
        private String minLimit;
        private ArrayList<StageInfo> stageList;

        public String getMinLimit() {
            return minLimit;
        }

        public ArrayList<StageInfo> getStageList() {
            return stageList;
        }
    }

    public static class StageInfo implements DataModel, Serializable {
        /**
         * feeAmt : 1000
         * feeRate : 2.8%
         * stage : 6期
         * stageAmt : 4200
         * stageInfo : 每期42元(含每期1000手续费)
         * stageTotalAmt : 25000
         * feeInfo : 总手续费1000元
         */

        private String feeAmt;
        /**
         * Keeps its percent sign, as in "2.8%", so it reads as display text, and turning it into a
         * number needs the sign stripped first.
         */
        private String feeRate;
        private String stage;
        private String stageAmt;
        private String stageInfo;
        private String stageTotalAmt;
        private String feeInfo;
        private String totalAmt;
        private String totalFee;
        /**
         * Not part of the sample payload and derived by nothing here, so it stays 0 until
         * setPosition is called; 0 is thus also the value of an unset position.
         */
        private int position;

        public String getStage() {
            return stage;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public String getStageInfo() {
            return stageInfo;
        }

        public String getFeeInfo() {
            return feeInfo;
        }

        public String getStageAmt() {
            return stageAmt;
        }

        public String getFeeAmt() {
            return feeAmt;
        }

        public String getStageTotalAmt() {
            return stageTotalAmt;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
