/*
 * Blocking entry point that builds a GoodsuperListRequest from the caller's zone type, coordinates
 * and paging values, runs it synchronously and returns the parsed result model, or null when there
 * is no response; it refuses to run on the UI thread.
 */
package com.galvalio.o2o.business.goodsupermarket.api;

import android.os.Looper;

import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperResultModel;
import com.mirero.rpc.http.callback.HttpResponse;

/**
 * 好商超数据对外的接口
 */
public class GoodsuperApi {
    /**
     * Throws when the calling thread's looper is the main looper; a thread with no looper has a
     * null myLooper, so it passes the check.
     */
    private static void checkNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Cannot call in UI thread.");
        }
    }
    /**
     * 
     * @param type 分区参数
     * @param latitude 纬度
     * @param longitude 经度
     * @param offset 偏移量
     * @param size 获取的个数
     * @return 返回为null表示请求失败
     */
    public static GoodsuperResultModel fetch(String type, double latitude, double longitude, int offset, int size) {
        checkNotMainThread();
        GoodsuperListRequest request = new GoodsuperListRequest();
        request.setType(type).setLongitude(longitude).setLatitude(latitude).setOffset(offset).setSize(size);
        // execute() blocks until the response arrives, which is why checkNotMainThread runs first.
        HttpResponse<GoodsuperResultModel> httpResponse = request.build().execute();
        return httpResponse == null ? null : httpResponse.getResult();
    }


}
