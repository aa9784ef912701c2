package com.galvalio.o2o.business.member.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.member.activity.MemberCardDetailH5Activity;
import com.galvalio.o2o.business.member.model.ApplyMemberCardDetailDataModel;
import com.galvalio.o2o.business.member.model.CardUrl;
import com.galvalio.o2o.business.member.mvc.view.FashionBrandItemView;
import com.mirero.mvc.BaseBinder;

/**
 * One card of the card-applying grid: logo, name and sub name; a click opens the card's open-card
 * page, or its detail page when it has no open-card page.
 */
public class ApplyMemberCardGridItemController extends BaseBinder<FashionBrandItemView, ApplyMemberCardDetailDataModel> {

    @Override
    public void bind(FashionBrandItemView view, ApplyMemberCardDetailDataModel model) {
        if (view == null || model == null) {
            return;
        }
        view.getmBrandPic().loadImage(model.getLogo());
        view.getmTitle().setText(model.getCardName());
        view.getmSubTitle().setText(model.getCardSubName());
        String url = urlOf(model.getOpenCardUrl());
        if (TextUtils.isEmpty(url)) {
            url = urlOf(model.getDetailCardUrl());
        }
        view.setOnClickListener(TextUtils.isEmpty(url) ? null : new CardClickListener(url, model.getCardName()));
    }

    private static String urlOf(CardUrl cardUrl) {
        return cardUrl != null ? cardUrl.getUrl() : null;
    }

    private static class CardClickListener implements View.OnClickListener {
        private final String url;
        private final String title;

        CardClickListener(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            MemberCardDetailH5Activity.start(v.getContext(), null, url, title);
        }
    }
}
