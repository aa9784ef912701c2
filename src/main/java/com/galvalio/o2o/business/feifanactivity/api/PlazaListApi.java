package com.galvalio.o2o.business.feifanactivity.api;

import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.api.request.ModelRequest;
import com.galvalio.o2o.business.feifanactivity.model.ActivityPlazaListResponseModel;

/**
 * The plazas of a city that the activity applies in; called off the main thread.
 */
public class PlazaListApi {

    public static ActivityPlazaListResponseModel fetchPlazaList(String cityId) {
        ApiClient.assertNotOnMainThread();
        ModelRequest<ActivityPlazaListResponseModel> request = new ModelRequest<>(ModelRequest.GET,
                "/ffan/v1/activity/plazas", ActivityPlazaListResponseModel.class);
        request.param("cityId", cityId);
        return request.fetch();
    }
}
