/*
 * Types a Response whose Data payload holds a list of OnlineRechargeCity entries, read through
 * getCities.
 */
package com.galvalio.ps.sub.onlinerecharge.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OnlineRechargeCityModel extends Response<OnlineRechargeCityModel.Data> {

    public static class Data implements BaseModel, Serializable {
        /**
         * The field is package-private with no setter, so only classes in this package or a
         * reflective reader can assign it; it is null until then.
         */
        List<OnlineRechargeCity> cities;

        public List<OnlineRechargeCity> getCities() {
            return cities;
        }
    }



}
