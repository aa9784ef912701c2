/*
 * Wraps one look-alike star match as a list item in the star result record.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class StarKindItemModel implements BaseModel,Serializable {
    private SimilarstarModel similarstar;
    public SimilarstarModel getSimilarstar() {
        return similarstar;
    }
}
