/*
 * Describes a look-alike star match: name, image URL, similarity and description are read-only
 * here, while the local path can be set afterwards.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import java.io.Serializable;

public class SimilarstarModel implements Serializable {

    private String starName;

    private String starImgUrl;

    /**
     * Kept as a String, so any numeric comparison must parse it first.
     */
    private String similarity;

    private String localPath;

    private String similarDesc;

    public String getStarName() {
        return starName;
    }

    public String getStarImgUrl() {
        return starImgUrl;
    }

    public String getSimilarity() {
        return similarity;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getSimilarDesc() {
        return similarDesc;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
