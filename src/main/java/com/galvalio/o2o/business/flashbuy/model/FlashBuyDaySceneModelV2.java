/*
 * Day-scene payload carried in FlashBuyModelV2.data: the plaza shown above the scenes, plus the
 * scenes as FlashBuySceneInfo items. Either may be null when unset.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 场次信息
 */
public class FlashBuyDaySceneModelV2 implements BaseModel, Serializable {
    private FlashBuyPlazaInfoV2 plaza;
    private List<FlashBuySceneInfo> scene;

    public FlashBuyPlazaInfoV2 getPlaza() {
        return plaza;
    }

    public void setPlaza(FlashBuyPlazaInfoV2 plaza) {
        this.plaza = plaza;
    }

    public List<FlashBuySceneInfo> getScene() {
        return scene;
    }

    public void setScene(List<FlashBuySceneInfo> scene) {
        this.scene = scene;
    }
}
