/*
 * Supplies the fixed choices for an image editor. Filters are a label, a preview drawable and an
 * ImageFilterTools filter type; stickers are a label, a sticker drawable and an example drawable.
 * Both lists are hardcoded, with no lookup or state.
 */
package com.galvalio.o2o.business.home2.utils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.FilterOption;
import com.galvalio.o2o.business.home2.model.FilterStickerInfo;
import com.muzhi.camerasdk.library.filter.util.ImageFilterTools;

import java.util.ArrayList;

public class FilterDataProvider {

    /**
     * Builds a new list on each call, so callers may reorder or change it without affecting later
     * calls; entries keep insertion order, seven in all.
     */
    public static ArrayList<FilterOption> getFilterItems() {
        ArrayList<FilterOption> items = new ArrayList<>();
        items.add(new FilterOption("原图", R.drawable.camerasdk_filter_normal, ImageFilterTools.FilterType.I_1977));
        items.add(new FilterOption("淡雅", R.drawable.camerasdk_filter_brannan, ImageFilterTools.FilterType.I_BRANNAN));
        items.add(new FilterOption("黑白", R.drawable.camerasdk_filter_inkwell, ImageFilterTools.FilterType.I_INKWELL));
        items.add(new FilterOption("森系", R.drawable.camerasdk_filter_rise, ImageFilterTools.FilterType.I_RISE));
        items.add(new FilterOption("清新", R.drawable.camerasdk_filter_sierra, ImageFilterTools.FilterType.I_SIERRA));
        items.add(new FilterOption("日系", R.drawable.camerasdk_filter_walden, ImageFilterTools.FilterType.I_WALDEN));
        items.add(new FilterOption("新潮", R.drawable.camerasdk_filter_xproii, ImageFilterTools.FilterType.I_XPROII));
        return items;
    }

    /**
     * Also freshly built per call; five entries in insertion order.
     */
    public static ArrayList<FilterStickerInfo> getStickerItems() {
        ArrayList<FilterStickerInfo> items = new ArrayList<>();
        items.add(new FilterStickerInfo("安睡小熊", R.drawable.sticker_bear, R.drawable.sticker_bear_example));
        items.add(new FilterStickerInfo("海鲜大餐", R.drawable.sticker_seafood, R.drawable.sticker_seafood_example));
        items.add(new FilterStickerInfo("浪漫观影", R.drawable.sticker_movie, R.drawable.sticker_movie_example));
        items.add(new FilterStickerInfo("秋高气爽", R.drawable.sticker_autumn, R.drawable.sticker_autumn_example));
        items.add(new FilterStickerInfo("爱的告白", R.drawable.sticker_love, R.drawable.sticker_love_example));
        return items;
    }
}
