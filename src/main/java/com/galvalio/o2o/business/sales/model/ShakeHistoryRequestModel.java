/*
 * Response wrapper that exposes a ShakeHistoryContentRequestModel payload through getData.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.base.http.model.BaseErrorModel;

public class ShakeHistoryRequestModel extends  BaseErrorModel {

    private ShakeHistoryContentRequestModel data;

    public ShakeHistoryContentRequestModel getData() {
        return data;
    }
}
