package com.galvalio.o2o.business.member.mvc.controller;

import com.galvalio.o2o.business.member.model.MyMemberCardModelV5.CardDataModel.CartItemModel;
import com.galvalio.o2o.business.member.mvc.view.MyMemberCardItemViewV5;
import com.mirero.mvc.BaseBinder;

/**
 * One card of my member cards: the card face picture, the logo and the card name.
 */
public class MyMemberCardListController extends BaseBinder<MyMemberCardItemViewV5, CartItemModel> {

    @Override
    public void bind(MyMemberCardItemViewV5 view, CartItemModel model) {
        if (view == null || model == null) {
            return;
        }
        view.getMemberCardBgView().loadImage(model.bigPic);
        view.getMemberCardIconView().loadImage(model.logo);
        view.getMemberCardNameView().setText(model.cardName);
    }
}
