/*
 * Read-only description of a level with an id, name, value and threshold, all held as Strings, so
 * any numeric use must parse them.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import java.io.Serializable;

public class SmartLevelModel implements Serializable {

    private String  id;
    private String  levelName;
    private String  levelValue;
    private String  threshold;

    public String getId() {
        return id;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public String getThreshold() {
        return threshold;
    }
}
