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
    void startWithId(Context context, String id, String merchantId, String code);

    /**
     * 主动获取秒杀
     */
    void startWithCode(Context context, String code, String merchantId, String type, String sku);

    /**
     * 主动获取秒杀
     */
    void startWithSku(Context context, String sku, String merchantId, String price, String name, String image);

    /**
     * 主动获取秒杀，context为上下文对象,id为秒杀ID
     */
    void startWithCoupon(Context context, String id, String merchantId);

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


}
