/*
 * Response wrapper: BaseErrorModel's error fields plus a FlashBuyPlazaListModel payload.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FlashBuyPlazaListDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private FlashBuyPlazaListModel data;

    public FlashBuyPlazaListModel getData() {
        return data;
    }
}
