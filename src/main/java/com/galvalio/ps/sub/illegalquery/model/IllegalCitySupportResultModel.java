/*
 * Response payload listing the provinces that support violation lookup, carried as the response's
 * data list, each province holding its own list of city detail models.
 */
package com.galvalio.ps.sub.illegalquery.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 支持违章查询的城市列表---data(List)
 */
public class IllegalCitySupportResultModel extends Response<List<IllegalCitySupportResultModel.Data>> {
    public static class Data implements Serializable {
        private String provinceID;// 省份ID
        private String provinceName;// 省份名字
        private String provincePrefix;// 省份简称(拼音头简写)

        /**
         * Stays null unless set; getCities hands back this list itself, so a caller that changes
         * it changes the province's list.
         */
        private List<IllegalCitySupportDetailModel> cities;// 该省份下的城市列表，
                                                           // 详细信息需要
                                                           // 上面的类进行解析

        /**
         * GET 省份ID
         */
        public String getProvinceID() {
            return provinceID;
        }

        /**
         * GET 省份名字
         */
        public String getProvinceName() {
            return provinceName;
        }

        /**
         * GET 省份简称(拼音头简写)
         */
        public String getProvincePrefix() {
            return provincePrefix;
        }

        /**
         * GET 多个城市详细数据
         */
        public List<IllegalCitySupportDetailModel> getCities() {
            return cities;
        }
    }
}
