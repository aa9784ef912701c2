/*
 * Splits the flash-buy goods list into grid groups of three for display. The first group is this
 * title model, which carries the ad info and source name and code along with its own items. Later
 * groups are plain FlashBuyGroup instances.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.TitleBarItem;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢购titlebar
 */
public class FlashBuyTitleModel extends FlashBuyGroup implements TitleBarItem {
    private String sourceName;
    private String sourceCode;
    private FlashBuyListResponseModel.AdInfoEntity adInfo;

    public FlashBuyTitleModel(FlashBuyListResponseModel.AdInfoEntity adInfo, String sourceName, String sourceCode) {
        this.adInfo = adInfo;
        this.sourceName = sourceName;
        this.sourceCode = sourceCode;
    }

    /**
     * Returns null when the entity or its list is null or empty. For example, seven goods give
     * [title: 0,1,2], [3,4,5], [6].
     */
    public static List<FlashBuyGroup> buildGroups(FlashBuyListResponseModel.FlashGoodsEntity flashGoods, String sourceName, String sourceCode) {
        if (flashGoods == null || CollectionUtils.isEmpty(flashGoods.getList())) {
            return null; //如果没有抢购商品,返回null
        }
        List<FlashBuyListResponseModel.FlashBuyModel> flashBuys = flashGoods.getList();
        List<FlashBuyGroup> flashBuyGroups = new ArrayList<>();
        FlashBuyGroup group = new FlashBuyTitleModel(flashGoods.getAdInfo(), sourceName, sourceCode);
        // 每组最多3个商品，第一组带标题
        for (int index = 0, groupIdx = 0, size = flashBuys.size(); index < size; index++) {
            FlashBuyListResponseModel.FlashBuyModel flashBuy = flashBuys.get(index);
            FlashBuyItem item = new FlashBuyItem(flashBuy);
            // The first group to reach an index past (groupIdx + 1) * 3 is stored, and a new plain
            // group starts with that item. For example, index 3 with groupIdx 0 fails 3 < 3 and
            // starts group 1.
            if (index < (groupIdx + 1) * 3) {
                group.addItem(item);
            } else {
                flashBuyGroups.add(group);
                group = new FlashBuyGroup();
                group.addItem(item);
                groupIdx++;
            }

        }
        // Groups are only stored when the next one begins, so the last group has to be added after
        // the loop.
        if (!group.isEmpty()) {
            flashBuyGroups.add(group);
        }
        return flashBuyGroups;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    /**
     * This may be null if the flash goods block had no ad info; the constructor does not check it.
     */
    public FlashBuyListResponseModel.AdInfoEntity getAdInfo() {
        return adInfo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceCode() {
        return sourceCode;
    }
}
