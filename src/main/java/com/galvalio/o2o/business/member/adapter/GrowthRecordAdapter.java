/*
 * List adapter for growth records. Each item is a GrowthRecordDataModel.GrowthRecords whose view
 * comes from GrowthRecordItemView.create, and a new GrowthRecordController binds it. Both factory
 * methods ignore viewType, so every row looks the same.
 */
package com.galvalio.o2o.business.member.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.member.model.GrowthRecordDataModel;
import com.galvalio.o2o.business.member.mvc.controller.GrowthRecordController;
import com.galvalio.o2o.business.member.mvc.view.GrowthRecordItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class GrowthRecordAdapter extends BaseListAdapter<GrowthRecordDataModel.GrowthRecords> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return GrowthRecordItemView.create(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new GrowthRecordController();
    }
}
