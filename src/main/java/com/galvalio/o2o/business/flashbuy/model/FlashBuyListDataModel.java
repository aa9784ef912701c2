/*
 * Holds one FlashBuyListModel payload on top of whatever BaseErrorModel carries, and exposes it
 * read-only through getData.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.Identifiable;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FlashBuyListDataModel extends BaseErrorModel implements Identifiable,Serializable {
    public FlashBuyListModel getData() {
        return data;
    }

    private FlashBuyListModel data;
}
