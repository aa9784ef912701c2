/*
 * Describes one plaza by id and name, together with its list of FlashBuySceneInfo entries; all
 * three fields are read-only through getters.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.Identifiable;

import java.io.Serializable;
import java.util.List;

public class FlashBuyPlazaInfo implements Identifiable ,Serializable{
    /**
     * @return the plazaId
     */
    public String getPlazaId() {
        return plazaId;
    }

    /**
     * @return the plazaName
     */
    public String getPlazaName() {
        return plazaName;
    }

    /**
     * @return the scene
     */
    public List<FlashBuySceneInfo> getScene() {
        return scene;
    }

    private String plazaId;
    private String plazaName;
    /**
     * getScene returns this list itself, so a caller that modifies the returned list changes this
     * object's scenes.
     */
    private List<FlashBuySceneInfo> scene;

}
