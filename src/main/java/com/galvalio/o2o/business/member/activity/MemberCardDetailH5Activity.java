package com.galvalio.o2o.business.member.activity;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.business.member.model.CardPackageListItemModel;
import com.galvalio.o2o.business.member.model.CardUrl;
import com.galvalio.o2o.business.member.model.MyMemberCardV4Model;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;

/**
 * H5 detail page of a member card. The page comes from the link given by the caller, else from
 * the card's detailUrl; the title from the caller, else the card name.
 */
public class MemberCardDetailH5Activity extends H5Activity {

    public static void start(Context context, CardPackageListItemModel card, String link, String title) {
        String url = link;
        if (TextUtils.isEmpty(url) && card != null) {
            CardUrl detail = card.getDetailCardUrl();
            if (detail != null) {
                url = detail.getUrl();
            }
        }
        if (TextUtils.isEmpty(title) && card != null) {
            title = card.getCardName();
        }
        // member card pages belong to the user's account
        launch(context, MemberCardDetailH5Activity.class, 0, url, true, title, null);
    }

    /**
     * A card of the grouped card list carries no link of its own: without a link its page is the
     * card's rights page by bizId.
     */
    public static void startCard(Context context, MyMemberCardV4Model.DataBean.ListBean.CardsBean card, String link, String title) {
        String url = link;
        if (TextUtils.isEmpty(url) && card != null) {
            url = H5Pages.MEMBER_RIGHTS.getUrl(card.getBizId());
        }
        if (TextUtils.isEmpty(title) && card != null) {
            title = card.getCardName();
        }
        launch(context, MemberCardDetailH5Activity.class, 0, url, true, title, null);
    }
}
