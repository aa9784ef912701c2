/*
 * Declares the flash-buy entry points: starting by merchant, or by scene and city narrowed further
 * by plaza, plaza name or promoter. It also covers starting with detail or price fields, reporting
 * progress through FlashBuyNotifyModel and stopping with the page the user was on. The default
 * methods keep callers' names and forward every argument unchanged, in the same order, to one
 * start variant.
 */
package com.galvalio.o2ocommon.ffservice.flashbuy;

import android.content.Context;

import com.galvalio.o2o.business.flashbuy.model.FlashBuyNotifyModel;

/**
 * 描述：秒杀API接口文件
 */
public interface FlashBuyApi {

    /**
     * 启动活动
     */
    void start(Context context, String merchantId);

    /**
     * 主动获取秒杀，context为上下文对象,id为秒杀ID
     */
    void startWithId(Context context, String sceneId, String cityId);

    /**
     * 主动获取秒杀
     */
    void startWithCode(Context context, String sceneId, String cityId, String plazaId);

    /**
     * 主动获取秒杀
     */
    void startWithSku(Context context, String sceneId, String cityId, String plazaId, String plazaName);

    /**
     * 主动获取秒杀，context为上下文对象,id为秒杀ID
     */
    void startWithCoupon(Context context, String sceneId, String cityId, String plazaId, String promoterId,
            String promoterType);

    /**
     * 带详细参数获取秒杀
     */
    void startWithDetail(Context context, String code, String merchant, String entry, String pay, String label, String image, String banner);
    /**
     * 上报秒杀进度
     */
    void notifyBuy(Context context, FlashBuyNotifyModel model);

    /**
     * 停止活动，主动调用，page用于记录停留页面
     */
    void stop(Context context, String page);

    /**
     * 停止活动，主动调用，stopPage用于记录停留页面
     */
    void stopWithDetail(Context context, String merchantId, String campaignId, String stopPage, String stallCode,
            String pointStatus, String product);

    /**
     * 手动领取秒杀
     */
    void startWithPrice(Context mContext, String merchantId, String campanyId, String flashbuyCode, String entrance, String price,
                String sku);

    // The names callers use for the entries above.
    default void openFlashBuy(Context context, String sceneId) {
        // The sceneId fills start's merchantId parameter.
        start(context, sceneId);
    }

    default void openFlashSale(Context context, String sceneId, String cityId) {
        // Scene and city go straight to startWithId.
        startWithId(context, sceneId, cityId);
    }

    default void openFlashBuyList(Context context, String sceneId, String cityId, String plazaId) {
        // Adds the plaza to the scene and city by calling startWithCode.
        startWithCode(context, sceneId, cityId, plazaId);
    }

    default void openFlashBuyPlaza(Context context, String sceneId, String cityId, String plazaId, String plazaName) {
        // Scene, city, plaza id and plaza name all go to startWithSku.
        startWithSku(context, sceneId, cityId, plazaId, plazaName);
    }

    default void openFlashBuyListForPlaza(Context context, String sceneId, String cityId, String plazaId,
            String plazaName) {
        // Makes the same call as openFlashBuyPlaza, so both names reach startWithSku with
        // identical arguments.
        startWithSku(context, sceneId, cityId, plazaId, plazaName);
    }
}
