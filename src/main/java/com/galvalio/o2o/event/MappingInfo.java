/*
 * Response wrapper for a single mapping lookup; the mapping sits in data.
 */
package com.galvalio.o2o.event;

import com.mirero.base.http.model.BaseErrorModel;

public class MappingInfo extends BaseErrorModel {
    private MappingItemModel data;

    public MappingItemModel getData() {
        return data;
    }
}
