package com.galvalio.o2o.business.laboratory.voiceaide.mvc.model;

import java.io.Serializable;

/**
 * One weather index (UV, dressing, car washing, cold risk ...) with its value text.
 */
public class WeatherExponents implements Serializable {

    private String name;
    private String value;

    public String getValue() {
        return value;
    }
}
