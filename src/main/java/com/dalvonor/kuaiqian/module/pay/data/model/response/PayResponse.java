/*
 * Exposes the inherited response payload under a pay-specific name: getResponseData returns
 * getData, typed as the BaseResponse subclass T.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.response;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.galvalio.o2ocommon.base.http.Response;

public class PayResponse<T extends BaseResponse> extends Response<T> {
    public T getResponseData() {
        return getData();
    }
}
