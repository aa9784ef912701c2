/*
 * Holds one filter choice: a display name, its position in a list and the FilterType it applies.
 * The constructor sets all three, and they are only read back afterwards.
 */
package com.galvalio.o2o.business.home2.model;

import com.muzhi.camerasdk.library.filter.util.ImageFilterTools;

/** 滤镜实体 */
public class FilterOption {
    private String name = "";
    private int index = 0;
    private boolean selected = false;
    private ImageFilterTools.FilterType filterType;

    public FilterOption(String name, int index, ImageFilterTools.FilterType filterType) {
        this.name = name;
        this.index = index;
        this.filterType = filterType;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public ImageFilterTools.FilterType getFilterType() {
        return filterType;
    }
}
