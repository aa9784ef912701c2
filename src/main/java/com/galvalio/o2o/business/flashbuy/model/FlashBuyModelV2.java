/*
 * Scene response: BaseErrorModel's error fields plus a FlashBuyDaySceneModelV2 payload with the
 * plaza and its scenes.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * @Description: 抢购返回信息
 */
public class FlashBuyModelV2 extends BaseErrorModel implements BaseModel, Serializable {
    private FlashBuyDaySceneModelV2 data;

    public FlashBuyDaySceneModelV2 getData() {
        return data;
    }

    public void setData(FlashBuyDaySceneModelV2 data) {
        this.data = data;
    }
}
