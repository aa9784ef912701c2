/*
 * Region tree returned as a response. Data holds a version string and a list of provinces. Each
 * ProModel holds its cities, and each City holds its districts (Area); every level has a name and
 * a code. All four classes are non-static inner classes, so each instance is tied to an enclosing
 * CityResultModel.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CityResultModel extends Response<CityResultModel.Data> {

    /**
     * Data is the only level with setters; ProModel, City and Area are read-only.
     */
    public class Data implements Serializable {

        private String version;

        private List<ProModel> listPro;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public List<ProModel> getListPro() {
            return listPro;
        }

        public void setListPro(List<ProModel> listPro) {
            this.listPro = listPro;
        }

    }

    public class ProModel implements Serializable {
        private String province;

        private String provinceCode;

        private List<City> listCity;

        public String getProvince() {
            return province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public List<City> getListCity() {
            return listCity;
        }
    }

    public class City implements Serializable {

        private String city;

        private String cityCode;

        private List<Area> area;

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public List<Area> getArea() {
            return area;
        }
    }

    /**
     * Only Area also implements BaseModel, so district entries can be passed where that type is
     * expected.
     */
    public class Area implements BaseModel, Serializable {

        private String district;

        private String districtCode;

        public String getDistrict() {
            return district;
        }

        public String getDistrictCode() {
            return districtCode;
        }
    }
}
