/*
 * Types a Response whose Data payload names one city by cityId, cityName and cityEn and lists
 * OnlineRechargeCardTypeInfo entries under it, all read through getters only.
 */
package com.galvalio.ps.sub.onlinerecharge.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OnlineRechargeOftenCardModel extends Response<OnlineRechargeOftenCardModel.Data> {

    public static class Data implements BaseModel, Serializable{
        private String cityId;

        private String cityName;
        private String cityEn;

        /**
         * Each entry also carries its own city fields, and nothing here keeps them equal to this
         * Data's city fields.
         */
        private List<OnlineRechargeCardTypeInfo> cardTypes;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityEn() {
            return cityEn;
        }

        public List<OnlineRechargeCardTypeInfo> getCardTypes() {
            return cardTypes;
        }
    }


}
