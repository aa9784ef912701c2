package com.galvalio.o2o.business.coin.model;

import com.mirero.base.http.model.BaseErrorModel;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 鲸币收支明细API
 */
public class CoinDetailResultModel extends BaseErrorModel {
    private List<CoinDetailDataModel> data;

    public List<CoinDetailDataModel> getData() {
        return data;
    }

    public void setData(List<CoinDetailDataModel> data) {
        this.data = data;
    }

    /**
     * 一条收支记录
     */
    public static class CoinDetailDataModel implements BaseModel, Serializable {
        private String desc;
        /**
         * 毫秒
         */
        private long createTime;
        /**
         * 0/2/4 收入, 1/3 支出; 10 奖励记录
         */
        private int type;
        private String change;
        private String changeType;
        private String fieldEx;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public String getChangeType() {
            return changeType;
        }

        public void setChangeType(String changeType) {
            this.changeType = changeType;
        }

        public String getFieldEx() {
            return fieldEx;
        }

        public void setFieldEx(String fieldEx) {
            this.fieldEx = fieldEx;
        }
    }
}
