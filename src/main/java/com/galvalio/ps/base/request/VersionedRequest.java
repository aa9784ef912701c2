/*
 * Request base that adds a fixed elasticVersion value to whatever parameters the superclass sets.
 */
package com.galvalio.ps.base.request;

import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public abstract class VersionedRequest<T> extends SimpleApiRequest<T> {

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The superclass fills its parameters first, and the version entry is added after them.
        super.setParams(params);

        // 为接口提供版本号
        params.put("elasticVersion", 100);
    }
}
