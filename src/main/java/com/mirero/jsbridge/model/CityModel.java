/*
 * Builds the city payload returned to the page: a CityModel wraps a CityData chosen by type, 1 for
 * the city held by CityManager and 2 for the city matched from the cached location. The message is
 * always null, and the status comes from the caller.
 */
package com.mirero.jsbridge.model;

import android.text.TextUtils;

import com.galvalio.basecore.manager.CityManager;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;

import java.io.Serializable;

/** JSBridge 获取城市名称 */
public class CityModel extends BaseFeedbackModel<CityModel.CityData> {

    /**
     * data may be null when the type is not 1, or when the type 2 lookup finds nothing.
     */
    public CityModel(int status, int type) {
        super(status, null);
        this.data = CityData.create(type);
    }

    /**
     * Defaults to type 1, the cached city.
     */
    public CityModel(int status) {
        this(status, 1);
    }

    /** 城市数据实体类 */
    public static class CityData implements Serializable {

        private String cityId;
        private String cityName;

        public CityData(String cityId, String cityName) {
            this.cityId = cityId;
            this.cityName = cityName;
        }

        /**
         * Returns null for any type other than 1 or 2.
         */
        public static CityData create(int type) {
            CityData cityData = null;
            switch (type) {
                case 1:
                    // Cached city
                    cityData = new CityData(CityManager.getInstance().getCityId(),
                            CityManager.getInstance().getCityName());
                    break;
                // Type 2 keeps the located city name but takes its id from PlazaManager's match;
                // the result stays null if there is no cached location, the name is empty, or no
                // city matches.
                case 2:
                    // Located city
                    GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
                    if (galvalioLocation != null) {
                        String cityName = galvalioLocation.getCity();
                        if (!TextUtils.isEmpty(cityName)) {
                            CityItemModel cityItemModel = PlazaManager.getInstance().getCityByName(cityName);
                            if (cityItemModel != null) {
                                cityData = new CityData(cityItemModel.getCityId(), cityName);
                            }
                        }
                    }
                    break;
            }
            return cityData;
        }
    }
}
