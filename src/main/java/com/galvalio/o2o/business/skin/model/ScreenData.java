/*
 * Holds the list of ImpressionItem entries carried by FlashScreenModelV2; the setter stores the
 * given reference and the getter returns it, with no copy and no null check.
 */
package com.galvalio.o2o.business.skin.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ScreenData implements BaseModel, Serializable {

    private List<ImpressionItem> impressionList;

    public void setImpressionList(List<ImpressionItem> impressionList) {
        this.impressionList = impressionList;
    }

    public List<ImpressionItem> getImpressionList() {
        return impressionList;
    }
}
