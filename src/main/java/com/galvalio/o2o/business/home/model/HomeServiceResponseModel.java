/*
 * Response wrapper holding a list of HomeServiceResponseDataModel entries, null unless parsing or
 * setData fills it.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class HomeServiceResponseModel extends BaseErrorModel {

    private List<HomeServiceResponseDataModel> data;

    public List<HomeServiceResponseDataModel> getData() {
        return data;
    }

    public void setData(List<HomeServiceResponseDataModel> data) {
        this.data = data;
    }
}
