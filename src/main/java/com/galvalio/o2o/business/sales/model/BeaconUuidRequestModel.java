/*
 * Response wrapper that adds one BeaconUuidModel payload, read through getData, to the base error
 * fields.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * 查询iBeacon是否有效Model
 */
public class BeaconUuidRequestModel extends BaseErrorModel {

    /**
     * 配置
     */
    private BeaconUuidModel data;

    public BeaconUuidModel getData() {
        return data;
    }
}
