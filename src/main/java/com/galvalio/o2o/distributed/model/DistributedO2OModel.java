/*
 * Top-level distributed-config response. The loader reads its status and, only on success, the
 * data block.
 */
package com.galvalio.o2o.distributed.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class DistributedO2OModel extends BaseErrorModel implements BaseModel, Serializable {

    private DistributedO2ODataModel data;

    public DistributedO2ODataModel getData() {
        return data;
    }
}
