/*
 * List adapter for information entries, using PlazaInformationView rows and a new
 * InformationBinder for each row. Items are read straight from the typed items list.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaInformationModel.Data.Information;
import com.galvalio.o2o.business.plaza.mvc.controller.InformationBinder;
import com.galvalio.o2o.business.plaza.view.PlazaInformationView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Function:控制卡劵信息卡片。该类为信息卡片，正常是卡券中的说明文字。
 * 
 */
public class PlazaInformationAdapter extends BaseListAdapter<Information> {

    @Override
    public Information getItem(int position) {
        return getInformationItem(position);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int position) {
        return PlazaInformationView.inflate(parent);
    }

    /**
     * Writes the zero-based position as index text on each fetch, so the first card gets "0".
     * There is no bounds or null check.
     */
    public Information getInformationItem(int position) {
        Information informationItem = items.get(position);
        informationItem.index = String.valueOf(position);
        return informationItem;
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new InformationBinder();
    }
}
