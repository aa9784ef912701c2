package com.galvalio.location.indoormap.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class PoiListResponseModel extends BaseErrorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<PoiItemModel> result;

    public List<PoiItemModel> getResult() {
        return result;
    }
}
