/*
 * Describes one banner impression: an id, a frame index, a list of HomeResDetailModel creations
 * and a commercial flag.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class HomeResModel implements BaseModel, Serializable {
    private String impressionId;




    /**
     * Kept as a String; nothing in this class parses it into a number.
     */
    private String frameIndex;
    private List<HomeResDetailModel> creations;
    private boolean commercial;

    public String getImpressionId() {
        return impressionId;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public String getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(String frameIndex) {
        this.frameIndex = frameIndex;
    }

    public List<HomeResDetailModel> getCreations() {
        return creations;
    }

    public void setCreations(List<HomeResDetailModel> creations) {
        this.creations = creations;
    }

    /**
     * commercial has a getter only and reads false when never assigned.
     */
    public boolean isCommercial() {
        return commercial;
    }

}
