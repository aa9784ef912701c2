package com.galvalio.o2o.business.member.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.member.activity.MemberCardDetailH5Activity;
import com.galvalio.o2o.business.member.model.MemberCardsResponseModel.MemberCardsDataModel.MemberCardModel;
import com.galvalio.o2o.business.member.mvc.view.MyMemberCardGridItemViewV5;
import com.mirero.mvc.BaseBinder;

/**
 * One member card of the grid: logo and name; a click opens the card's detail page when it has
 * one.
 */
public class MyMemberCardGridController extends BaseBinder<MyMemberCardGridItemViewV5, MemberCardModel> {

    @Override
    public void bind(MyMemberCardGridItemViewV5 view, MemberCardModel model) {
        if (view == null || model == null) {
            return;
        }
        view.getCardIconView().loadImage(model.getLogo());
        view.getCardNameView().setText(model.getCardName());
        String url = model.getDetailCardUrl() != null ? model.getDetailCardUrl().getUrl() : null;
        view.setOnClickListener(TextUtils.isEmpty(url) ? null : new DetailClickListener(url, model.getCardName()));
    }

    private static class DetailClickListener implements View.OnClickListener {
        private final String url;
        private final String title;

        DetailClickListener(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            MemberCardDetailH5Activity.start(v.getContext(), null, url, title);
        }
    }
}
