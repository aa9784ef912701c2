/*
 * Response wrapper for a credit stage trial, whose Data holds a minimum limit and a list of
 * StageInfo rows. Both nested types are Serializable so they can be kept in FfpayCashierArgs as
 * creditStageTry and stageInfo. StageInfo holds its values as strings, and StageInfoBinder formats
 * the amounts by dividing them by 100. position is the only field with a setter.
 */
package com.galvalio.pay.sub.cashier.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * credit kyh try
 */
public class FfpayKyhCreditStageTryModel extends Response<FfpayKyhCreditStageTryModel.Data> {

    public static class Data implements Serializable{

        /**
         * 最低阶段
         */
        private String minLimit;

        /**
         * Each entry becomes one row in StageInfoAdapter.
         */
        private ArrayList<StageInfo> stageList;

        public String getMinLimit() {
            return minLimit;
        }

        public ArrayList<StageInfo> getStageList() {
            return stageList;
        }
    }

    public static class StageInfo implements BaseModel, Serializable {

        /**
         * Compared by string equality with the selected stage, and "1" picks a separate label
         * format.
         */
        private String stage;
        private String feeInfo;
        private String feeRate;
        private String stageInfo;
        private String stageAmt;
        private String feeAmt;
        private String stageTotalAmt;
        private String totalFee;
        private String totalAmt;
        /**
         * Not part of the row values but a display index: StageInfoBinder uses its parity for
         * alternating row backgrounds.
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

        /**
         * Must be set before binding, because the binder reads position instead of the list index
         * and an unset value is 0.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

    }

}
