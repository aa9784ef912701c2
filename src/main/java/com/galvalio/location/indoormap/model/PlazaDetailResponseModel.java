package com.galvalio.location.indoormap.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plaza map detail: the map building id, the AR integrator and the floors.
 */
public class PlazaDetailResponseModel extends BaseErrorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private PlazaDetail data;

    public PlazaDetail getData() {
        return data;
    }

    public String getBuildId() {
        return data == null ? null : data.getBuildId();
    }

    public int getArIntegratorId() {
        return data == null ? -1 : data.getArIntegratorId();
    }

    public ArrayList<MapFloor> getMapFloors() {
        return data == null ? null : data.getMapFloors();
    }

    public static class PlazaDetail implements Serializable {

        private static final long serialVersionUID = 1L;

        private String plazaId;
        private String buildId;
        private int arIntegratorId = -1;
        private ArrayList<MapFloor> mapFloors;

        public String getPlazaId() {
            return plazaId;
        }

        public String getBuildId() {
            return buildId;
        }

        public int getArIntegratorId() {
            return arIntegratorId;
        }

        public ArrayList<MapFloor> getMapFloors() {
            return mapFloors;
        }
    }
}
