package com.galvalio.o2o.business.flashbuy.tracking;

import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.galvalio.o2o.stat.StatHelper;

/**
 * Page-level tracking of the flash buy screens, in terms of the events of FlashBuyStatistics. The
 * plaza of the list is the one kept by FlashBuyManager.
 */
public class FlashBuyTracker {

    private FlashBuyTracker() {
    }

    /**
     * 促销商品列表展示
     */
    public static void trackPageShow() {
        FlashBuyStatistics.logListShow(FlashBuyManager.getInstance().getText());
    }

    /**
     * 点击场次时间标签
     */
    public static void trackTabClick() {
        FlashBuyStatistics.logTimeClick(FlashBuyManager.getInstance().getText());
    }

    /**
     * 滑动选中场次时间标签
     */
    public static void trackTimeTabSelected() {
        FlashBuyStatistics.logTimeClick(FlashBuyManager.getInstance().getText());
    }

    /**
     * 点击促销广场
     */
    public static void trackPlazaClick(String plazaId) {
        FlashBuyStatistics.logPlazaClick(plazaId);
    }

    /**
     * 点击抢购说明
     */
    public static void onExplainClick() {
        StatHelper.trackEvent("PROMOTION_LIST_EXPLAIN");
    }
}
