/*
 * Holds a list of FlashBuyDaySceneModel entries on top of BaseErrorModel; setData replaces the
 * list reference outright, and getData returns that same reference.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.Identifiable;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class FlashBuySceneModel extends BaseErrorModel implements Identifiable,Serializable {

    public List<FlashBuyDaySceneModel> getData() {
        return data;
    }

    public void setData(List<FlashBuyDaySceneModel> model) {
        data = model;
    }

    private List<FlashBuyDaySceneModel> data;

}
