package com.galvalio.o2o.common.util;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2ocommon.base.http.Response;

import io.reactivex.Observable;

/**
 * Helpers for server requests and their responses.
 */
public final class FFHttpUtil {

    private FFHttpUtil() {
    }

    /**
     * The request as a stream (see ApiRequest.buildObservable); null for a null request.
     */
    public static <T> Observable<T> getObserver(ApiRequest<T> request) {
        return request == null ? null : request.buildObservable();
    }

    /**
     * Whether the response is there, succeeded and carries data.
     */
    public static boolean isDataValid(Response<?> response) {
        return response != null && response.isSuccess() && response.getData() != null;
    }
}
