/*
 * Response wrapper adding a SmartInfoModel payload to the shared error model fields.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.mirero.base.http.model.BaseErrorModel;

public class SmartInfoData extends BaseErrorModel {

    private SmartInfoModel data;

    public SmartInfoModel getData() {
        return data;
    }
}
