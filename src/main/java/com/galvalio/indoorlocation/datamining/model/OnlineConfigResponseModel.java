/*
 * Wraps the config response, whose JSON object data.beaconUpload carries the OnlineConfigModel.
 * getModel throws NullPointerException when data is absent.
 */
package com.galvalio.indoorlocation.datamining.model;

import com.mirero.base.http.model.BaseErrorModel;

public class OnlineConfigResponseModel extends BaseErrorModel {

    private ModuleWrap data;

    private static class ModuleWrap {
        private OnlineConfigModel beaconUpload;
    }

    public OnlineConfigModel getModel() {
        return data.beaconUpload;
    }
}
