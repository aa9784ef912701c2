/*
 * Records ad ids together with the millisecond time the record was created.
 */
package com.galvalio.o2o.business.home.model.selection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectionAdverCacheModel implements Serializable {
    public long cacheTime;
    public List<String> adverIds;

    /**
     * The no-argument form leaves cacheTime at 0 and adverIds null.
     */
    public SelectionAdverCacheModel() {}
    public SelectionAdverCacheModel(String adverId) {
        this.cacheTime = System.currentTimeMillis();
        this.adverIds = new ArrayList<>();
        this.adverIds.add(adverId);
    }
}
