package com.galvalio.o2ocommon.ffservice.am;

import android.content.Context;

/**
 * 浏览器模块外部操作接口
 */
public interface SafariOperations {

    /**
     * 打开浏览器
     *
     * @param context 当前context
     */
    void openBrowser(Context context);

    /** The browser opens the flash brand discount page. */
    default void openFlashBrandDiscount(Context context) {
        openBrowser(context);
    }
}
