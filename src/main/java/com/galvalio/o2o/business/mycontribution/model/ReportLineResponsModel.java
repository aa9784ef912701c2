package com.galvalio.o2o.business.mycontribution.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the reported campaign list request.
 */
public class ReportLineResponsModel implements BaseModel, Serializable {

    public int status;
    public String message;
    private List<ReportLineResponseDataInfo> list;

    public List<ReportLineResponseDataInfo> getList() {
        return list;
    }
}
