package com.galvalio.location.indoormap.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class StoreDetailResponseModel extends BaseErrorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private StoreDetailModel data;

    public StoreDetailModel getData() {
        return data;
    }
}
