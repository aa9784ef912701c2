/*
 * Builds the place header item of view type 0. It pairs the place info with the service buttons,
 * and no header is made when there are no buttons.
 */
package com.galvalio.o2o.business.baihuo.model;

import com.galvalio.o2o.business.baihuo.model.base.BaihuoItem;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点描述
 */
public class PlazaHeaderItem implements BaihuoItem {
    private BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo;
    /**
     * Starts out as an empty list, so a header made with the constructor alone returns an empty
     * list rather than null.
     */
    private List<BaihuoDetailResponseModel.SupportBtnEntity> supportBtns = new ArrayList<>();

    public PlazaHeaderItem(BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo) {
        this.plazaInfo = plazaInfo;
    }

    /**
     * Returns null when the button list is null or empty, even if plazaInfo is present. The
     * plazaInfo argument is not checked and may be null.
     */
    public static PlazaHeaderItem create(BaihuoDetailResponseModel.PlazaInfoEntity plazaInfo, List<BaihuoDetailResponseModel.SupportBtnEntity> supportBtns) {
        if (CollectionUtils.isEmpty(supportBtns)) {
            return null;
        }
        PlazaHeaderItem headerItem = new PlazaHeaderItem(plazaInfo);
        // This keeps the caller's list by reference in place of the default empty one.
        headerItem.supportBtns = supportBtns;
        return headerItem;

    }

    @Override
    public int getViewType() {
        return 0;
    }

    public BaihuoDetailResponseModel.PlazaInfoEntity getPlazaInfo() {
        return plazaInfo;
    }

    public List<BaihuoDetailResponseModel.SupportBtnEntity> getSupportBtns() {
        return supportBtns;
    }
}
