/*
 * Wraps a ScreenData payload together with the error fields inherited from BaseErrorModel;
 * FlashScreenRequest names this as its response class.
 */
package com.galvalio.o2o.business.skin.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FlashScreenModelV2 extends BaseErrorModel implements BaseModel, Serializable {

    private ScreenData data;

    public void setData(ScreenData data) {
        this.data = data;
    }

    public ScreenData getData() {
        return data;
    }
}
