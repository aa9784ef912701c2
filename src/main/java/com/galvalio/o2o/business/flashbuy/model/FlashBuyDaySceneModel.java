package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 某一天的抢购场次
 */
public class FlashBuyDaySceneModel implements BaseModel, Serializable {
    /**
     * Day label shown on the tab, also used to find the day again after a reload.
     */
    private String title;
    /**
     * Scenes of this day in the order received; may be null.
     */
    private List<FlashBuySceneInfo> scene;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FlashBuySceneInfo> getScene() {
        return scene;
    }

    public void setScene(List<FlashBuySceneInfo> scene) {
        this.scene = scene;
    }
}
