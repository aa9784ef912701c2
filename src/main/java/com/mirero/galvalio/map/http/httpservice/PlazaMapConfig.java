package com.mirero.galvalio.map.http.httpservice;

import java.io.Serializable;

/**
 * The map configuration of one plaza, as mapdata/v1/plazaMapConfig returns it.
 */
public class PlazaMapConfig implements Serializable {
    private String plazaId;

    public String getPlazaId() {
        return plazaId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    @Override
    public String toString() {
        return "PlazaMapConfig{plazaId=" + plazaId + "}";
    }
}
