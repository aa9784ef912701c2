package com.galvalio.o2o.business.ar.api;

/**
 * 公共信息请求回调
 */
public interface PublicInfoCallback {

    interface ResponseListener<T> {
        /**
         * @param success whether the server answered with success
         * @param plazaId the plaza the request was for
         * @param floor   the floor the request was for
         */
        void onResponse(boolean success, T response, String message, String plazaId, int floor);
    }
}
