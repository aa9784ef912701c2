/*
 * Response wrapper for one city's filter options: a list of distance choices and a county list,
 * each county holding its own list of business regions.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 城市区域及距离筛选数据
 */
public class HomeFilterCityModel extends BaseErrorModel implements Serializable {
    /**
     * Public timestamp that no method here sets; it is serialized along with data.
     */
    public long saveTime;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Besides the lists, status, message, total and count are all strings.
     */
    public class DataBean implements Serializable {

        public String cityId;
        public String cityName;
        public String message;
        public String status;
        public String time;
        public String total;
        public String count;
        public List<DistanceBean> distance;

        public List<CityAreaListBean> countyList;


        public class DistanceBean implements Serializable  {
            public String key;
            public String title;
        }

        public class CityAreaListBean implements Serializable {
            public String countyId;


            public String countyName;


            public List<BusinessCircleListBean> regionList;


            public class BusinessCircleListBean implements Serializable {
                /**
                 * An int here, while the enclosing county's countyId is a String, so comparing
                 * them needs a conversion.
                 */
                public int countyId;
                public String regionId;
                public String regionName;
                public String countyName;
            }
        }
    }

}
