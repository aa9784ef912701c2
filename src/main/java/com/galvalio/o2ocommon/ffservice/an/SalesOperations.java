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
}
