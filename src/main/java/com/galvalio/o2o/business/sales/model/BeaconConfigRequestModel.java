/*
 * Response wrapper that adds a single beacon configuration payload to the error fields of its base
 * class.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 甩你一脸的配置请求Model
 */
public class BeaconConfigRequestModel extends BaseErrorModel {

    /**
     * 配置
     */
    private BeaconConfigModel data;

    public BeaconConfigModel getData() {
        return data;
    }
}
