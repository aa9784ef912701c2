package com.galvalio.location.plaza.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Recommended plaza of each city.
 */
public class RecommendPlazaModel implements Serializable {

    private Map<String, String> plazaId;

    /**
     * City id to recommended plaza id.
     */
    public Map<String, String> getPlazaId() {
        return plazaId;
    }
}
