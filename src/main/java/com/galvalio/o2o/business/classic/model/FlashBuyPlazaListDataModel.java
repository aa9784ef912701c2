/*
 * Wraps a FlashBuyPlazaListModel payload in the BaseErrorModel response shape; getData returns it
 * unchecked, possibly null.
 */
package com.galvalio.o2o.business.classic.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FlashBuyPlazaListDataModel extends BaseErrorModel implements BaseModel, Serializable {

    private FlashBuyPlazaListModel data;

    public FlashBuyPlazaListModel getData() {
        return data;
    }
}
