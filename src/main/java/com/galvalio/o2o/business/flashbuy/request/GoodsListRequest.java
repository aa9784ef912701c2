package com.galvalio.o2o.business.flashbuy.request;

/**
 * 秒杀商品列表请求 of one scene: the scene's list URL is used as given (see FlashBuyListUrlRequest).
 */
public class GoodsListRequest extends FlashBuyListUrlRequest {

    public void setUseCache(boolean useCache) {
        setNeedCache(useCache);
    }
}
