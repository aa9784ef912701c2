/*
 * Top-level response for the flash-pay store listing; getData returns the FlashPayDataListModel
 * with its stores, categories and sorts.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FlashPayModel extends BaseErrorModel implements BaseModel, Serializable{

    private FlashPayDataListModel data;

    public FlashPayDataListModel getData() {
        return data;
    }
}
