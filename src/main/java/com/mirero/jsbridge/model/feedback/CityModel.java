/*
 * Supplies city data for the bridge. Source 1 takes the selected city's id and name from the city
 * manager. Source 2 looks up the located city's name in the plaza manager to get its id. Status
 * comes from the caller and the message stays null.
 */
package com.mirero.jsbridge.model.feedback;

import android.text.TextUtils;

import com.galvalio.basecore.manager.CityManager;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;

import java.io.Serializable;

/**
 * 城市数据模型
 */
public class CityModel extends BaseFeedbackModel<CityModel.CityData> {

    public CityModel(int status) {
        // Defaults to source 1, the selected city.
        this(status, 1);
    }

    public CityModel(int status, int source) {
        super(status, null);
        data = CityData.create(source);
    }

    public static class CityData implements Serializable {
        private String cityId;
        private String cityName;

        public CityData(String cityId, String cityName) {
            this.cityId = cityId;
            this.cityName = cityName;
        }

        /**
         * Any source other than 1 or 2 yields null data.
         */
        public static CityData create(int plaform) {
            CityData data = null;
            switch (plaform) {
                case 1:
                    data = new CityData(CityManager.getInstance().getCityId(), CityManager.getInstance().getCityName());
                    break;
                case 2:
                    GalvalioLocation location = LocationManager.getInstance().getLocation();
                    // Source 2 also yields null data when there is no location, the location has
                    // no city name, or no city matches that name; the caller's status is kept as
                    // given.
                    if (location != null) {
                        String cityName = location.getCity();
                        if (!TextUtils.isEmpty(cityName)) {
                            CityItemModel model = PlazaManager.getInstance().getCityByName(cityName);
                            if (model != null) {
                                data = new CityData(model.getCityId(), cityName);
                            }
                        }
                    }
                    break;
            }

            return data;
        }

    }
}
