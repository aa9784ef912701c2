package com.galvalio.o2o.business.member.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.member.activity.MemberCardDetailH5Activity;
import com.galvalio.o2o.business.member.model.CardPackageListItemModel;
import com.galvalio.o2o.business.member.view.CardPackageItemView;
import com.mirero.mvc.BaseBinder;

/**
 * One card of the card package: logo, name, grade and the unread message count (hidden when
 * there is none). A click opens the card's detail page.
 */
public class CardPackageItemController extends BaseBinder<CardPackageItemView, CardPackageListItemModel> {

    @Override
    public void bind(CardPackageItemView view, final CardPackageListItemModel model) {
        if (view == null || model == null) {
            return;
        }
        view.getCardIcon().loadImage(model.getLogo());
        view.getCardName().setText(model.getCardName());
        view.getCardLevel().setText(model.getGrade());
        if (model.getUnReadMsg() > 0) {
            view.getUnReadMsg().setVisibility(View.VISIBLE);
            view.getUnReadMsg().setText(String.valueOf(model.getUnReadMsg()));
        } else {
            view.getUnReadMsg().setVisibility(View.GONE);
        }
        view.setOnClickListener(new CardClickListener(model));
    }

    private static class CardClickListener implements View.OnClickListener {
        private final CardPackageListItemModel model;

        CardClickListener(CardPackageListItemModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            MemberCardDetailH5Activity.start(v.getContext(), model, null, null);
        }
    }
}
