package com.galvalio.o2o.business.member.mvc.controller;

import com.galvalio.o2o.business.member.model.CardAppliedPlazaDataModel;
import com.galvalio.o2o.business.member.mvc.view.CardAppliedPlazaListItemView;
import com.mirero.mvc.BaseBinder;

/**
 * One plaza where the card can be used: plaza name, city and address.
 */
public class CardAppliedPlazaListItemController extends BaseBinder<CardAppliedPlazaListItemView, CardAppliedPlazaDataModel> {

    @Override
    public void bind(CardAppliedPlazaListItemView view, CardAppliedPlazaDataModel model) {
        if (view == null || model == null) {
            return;
        }
        view.getTvPlazaName().setText(model.getPlazaName());
        view.getmTvCityName().setText(model.getCityName());
        view.getTvPlazaAddress().setText(model.getPlazaAddress());
    }
}
