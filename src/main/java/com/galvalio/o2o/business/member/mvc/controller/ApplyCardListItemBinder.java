package com.galvalio.o2o.business.member.mvc.controller;

import com.galvalio.o2o.business.member.model.CardApplyForItemModel;
import com.galvalio.o2o.business.member.mvc.view.ApplyCardListItemView;
import com.mirero.mvc.BaseBinder;

/**
 * One card that can be applied for: its logo and name.
 */
public class ApplyCardListItemBinder extends BaseBinder<ApplyCardListItemView, CardApplyForItemModel> {

    @Override
    public void bind(ApplyCardListItemView view, CardApplyForItemModel model) {
        if (view == null || model == null) {
            return;
        }
        view.getCardLogo().loadImage(model.getLogo());
        view.getCardName().setText(model.getName());
    }
}
