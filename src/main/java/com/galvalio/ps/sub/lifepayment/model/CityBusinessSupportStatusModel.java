package com.galvalio.ps.sub.lifepayment.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * 城市生活缴费业务支持状态 接口: for each fee type "1" if the city supports paying it.
 */
public class CityBusinessSupportStatusModel extends Response<CityBusinessSupportStatusModel.Data> {

    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;

        private String water;
        private String electricity;
        private String gas;

        public String getWater() {
            return water;
        }

        public void setWater(String water) {
            this.water = water;
        }

        public String getElectricity() {
            return electricity;
        }

        public void setElectricity(String electricity) {
            this.electricity = electricity;
        }

        public String getGas() {
            return gas;
        }

        public void setGas(String gas) {
            this.gas = gas;
        }
    }
}
