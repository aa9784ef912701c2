package com.galvalio.o2ocommon.ffservice.o;

/**
 * 商品服务Provider
 */
public interface GoodsServiceProvider {
    /**
     * 获取商品服务Router
     * @return
     */
    GoodsRouter getRouter();
}
