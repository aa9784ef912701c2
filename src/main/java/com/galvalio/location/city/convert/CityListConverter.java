/*
 * Flattens the network city-list model into the response model by copying its nested cityList. A
 * null response or missing data yields an empty model whose list stays null.
 */
package com.galvalio.location.city.convert;

import com.galvalio.location.city.model.CityListNetModel;
import com.galvalio.location.city.model.CityListResponseModel;

public class CityListConverter {
    public static CityListResponseModel toResponseModel(CityListNetModel resp) {

        CityListResponseModel response = new CityListResponseModel();

        if (resp != null && resp.getData() != null) {
            response.setData(resp.getData().cityList);
        }

        return response;
    }

}
