/*
 * Callback contract through which MarkerManager reports each marker request's outcome.
 */
package com.galvalio.o2o.business.arseekmonsters.manager.egg;

/**
 * 在{@link MarkerManager}中，设置请求数据监听。
 */
public interface MarkerListener {
    void onMarkersUpdated(boolean isSuccess, int status, String errorMessage);
}
