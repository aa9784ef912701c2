/*
 * Response wrapper that adds a shortcut data payload to the shared error model fields.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutData;
import com.mirero.base.http.model.BaseErrorModel;

public class ShortCutModel extends BaseErrorModel {
    private ShortCutData data;

    public ShortCutData getData() {
        return data;
    }
}
