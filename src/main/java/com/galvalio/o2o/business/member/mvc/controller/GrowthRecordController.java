package com.galvalio.o2o.business.member.mvc.controller;

import com.galvalio.o2o.business.member.model.GrowthRecordDataModel;
import com.galvalio.o2o.business.member.mvc.view.GrowthRecordItemView;
import com.mirero.mvc.BaseBinder;

/**
 * One growth record: what it was for, when, the change (signed, "+5" or "-3") and the growth
 * value after it.
 */
public class GrowthRecordController extends BaseBinder<GrowthRecordItemView, GrowthRecordDataModel.GrowthRecords> {

    @Override
    public void bind(GrowthRecordItemView view, GrowthRecordDataModel.GrowthRecords model) {
        if (view == null || model == null) {
            return;
        }
        view.getTvType().setText(model.getType());
        view.getTvTime().setText(model.getTime());
        int change = model.getGrowthPoint();
        view.getTvChangeGrowth().setText(change > 0 ? "+" + change : String.valueOf(change));
        view.getTvGrowth().setText(String.valueOf(model.getGrowthValue()));
    }
}
