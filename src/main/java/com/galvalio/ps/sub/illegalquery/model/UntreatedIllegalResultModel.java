/*
 * Response for one car's violation lookup: the data block carries the totals shown on the car's
 * card and the detailed records. carName sits outside the data block with its own setter, so a
 * response can be tagged with the car it belongs to.
 */
package com.galvalio.ps.sub.illegalquery.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 违章查询--具体查询结果返回--违章处罚与未办理的违章返回数据格式一样所以现在放在一个model中
 */
public class UntreatedIllegalResultModel extends Response<UntreatedIllegalResultModel.Data> {
    private String carName;// 车牌号

    /**
     * GET 车牌号
     */
    public String getCarName() {
        return carName;
    }

    /**
     * SET 车牌号
     */
    public void setCarName(String carName) {
        this.carName = carName;
    }

    public static class Data implements Serializable {

        /**
         * Defaults to false when the response leaves it out.
         */
        private boolean hasData;// 是否有数据
        private String lastSearchTime;// 最近查询时间
        /**
         * IllegalCarPagerController shows allTimes, allDegree and allCount in the count, point and
         * money views; an empty or null total falls back to the default count string.
         */
        private String allCount;// 未处理总金额
        private String allDegree;// 未处理综合扣分情况
        private String allTimes;// 未处理总次数
        private List<UntreatedIllegalDetailModel> records;// 未处理的违章记录详情列表

        /**
         * GET 是否有数据
         */

        public boolean isHasData() {
            return hasData;
        }

        /**
         * GET 最近查询时间
         */

        public String getLastSearchTime() {
            return lastSearchTime;
        }

        /**
         * GET 未处理总金额
         */

        public String getAllCount() {
            return allCount;
        }

        /**
         * GET 未处理综合扣分情况
         */

        public String getAllDegree() {
            return allDegree;
        }

        /**
         * GET 未处理总次数
         */

        public String getAllTimes() {
            return allTimes;
        }

        /**
         * GET 未处理的违章记录详情列表
         */

        public List<UntreatedIllegalDetailModel> getRecords() {
            return records;
        }

        /**
         * SET 未处理的违章记录详情列表
         */

        public void setRecords(List<UntreatedIllegalDetailModel> records) {
            this.records = records;
        }
    }
}
