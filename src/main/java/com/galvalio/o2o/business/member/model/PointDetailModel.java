package com.galvalio.o2o.business.member.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 积分明细API
 */
public class PointDetailModel extends BaseErrorModel {
    private PointDetailData data;

    public PointDetailData getData() {
        return data;
    }

    public void setData(PointDetailData data) {
        this.data = data;
    }

    public static class PointDetailData implements Serializable {
        /**
         * 积分总数
         */
        private String totalPoint;
        private List<PointDetailDataModel> pointDetailList;

        public String getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(String totalPoint) {
            this.totalPoint = totalPoint;
        }

        public List<PointDetailDataModel> getPointDetailList() {
            return pointDetailList;
        }

        public void setPointDetailList(List<PointDetailDataModel> pointDetailList) {
            this.pointDetailList = pointDetailList;
        }
    }
}
