/*
 * Plaza header shown above the scenes: id, longitude and latitude as strings, picture and name. It
 * is the plaza field of FlashBuyDaySceneModelV2.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * @Description: 场次上部广场信息
 */
public class FlashBuyPlazaInfoV2 implements BaseModel, Serializable {
    private String plazaId;
    /**
     * lng and lat have getters but no setters here, and are passed on as unparsed strings.
     */
    private String lng;
    private String lat;
    private String plazaPic;
    private String plazaName;

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getPlazaPic() {
        return plazaPic;
    }

    public void setPlazaPic(String plazaPic) {
        this.plazaPic = plazaPic;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public void setPlazaName(String plazaName) {
        this.plazaName = plazaName;
    }
}
