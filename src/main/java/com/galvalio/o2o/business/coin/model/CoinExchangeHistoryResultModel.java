package com.galvalio.o2o.business.coin.model;

import com.mirero.base.http.model.BaseErrorModel;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 鲸币兑换记录API
 */
public class CoinExchangeHistoryResultModel extends BaseErrorModel {
    private List<CoinExchangeHistoryDataModel> data;

    public List<CoinExchangeHistoryDataModel> getData() {
        return data;
    }

    public void setData(List<CoinExchangeHistoryDataModel> data) {
        this.data = data;
    }

    /**
     * 一条兑换记录
     */
    public static class CoinExchangeHistoryDataModel implements BaseModel, Serializable {
        private String title;
        private String contentId;
        /**
         * 有效期截止, 秒
         */
        private long validEndTime;
        /**
         * 0/2/4 收入, 1/3 支出
         */
        private int type;
        private String change;
        private String couponNo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public long getValidEndTime() {
            return validEndTime;
        }

        public void setValidEndTime(long validEndTime) {
            this.validEndTime = validEndTime;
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

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }
    }
}
