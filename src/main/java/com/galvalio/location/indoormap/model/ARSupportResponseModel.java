package com.galvalio.location.indoormap.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ARSupportResponseModel extends BaseErrorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<ARSupportItemModel> data;

    public List<ARSupportItemModel> getData() {
        return data;
    }
}
