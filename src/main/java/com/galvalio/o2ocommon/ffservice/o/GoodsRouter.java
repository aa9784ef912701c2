package com.galvalio.o2ocommon.ffservice.o;

import android.content.Context;

/**
 * 商品服务Router
 */
public interface GoodsRouter {
    /**
     * 打开某个商品详情
     * @param context
     * @param url
     */
    void openGoodsDetail(Context context, String url);

    // The names callers use to open the goods detail page by its url.
    /** The detail page of goodsId; the account values and type are not needed by the page. */
    default void openGoodsDetail(Context context, String puid, String goodsId, String loginToken, int type, long commodityId) {
        openGoodsDetail(context, goodsId);
    }

    default void open(Context context, String url) {
        openGoodsDetail(context, url);
    }

    default void openUrl(Context context, String url) {
        openGoodsDetail(context, url);
    }

    default void route(Context context, String url) {
        openGoodsDetail(context, url);
    }
}
