package com.galvalio.o2ocommon.ffservice.an;

import android.content.Context;

/**
 * 品牌包厢模块外部操作接口
 */
public interface SalesOperations {

    /**
     * 开启品牌包厢（首页）
     *
     * @param context 当前context
     */
    void openSales(Context context);

    /**
     * 开启品牌包厢的指定页面
     *
     * @param context 当前context
     * @param tagId   指定某个tab
     */
    void openSalesTab(Context context, int tagId);

    /**
     * 开启品牌包厢的列表页面
     *
     * @param context 当前context
     */
    void openSalesList(Context context);

    // The names callers use for the shake page: tab 1 is the ordinary (location) shake, tab 2 the
    // iBeacon shake.
    default void openShake(Context context, int tagId) {
        openSalesTab(context, tagId);
    }

    default void start(Context context) {
        openSales(context);
    }

    default void startShake(Context context) {
        openSales(context);
    }

    default void launch(Context context) {
        openSales(context);
    }

    default void openLbsShake(Context context) {
        openSales(context);
    }

    default void openBeaconShake(Context context) {
        openSalesList(context);
    }
}
