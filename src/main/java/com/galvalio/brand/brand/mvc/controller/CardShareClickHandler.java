/*
 * Handles a click on the card's QR code area. It records a QR code click for the brand, then opens
 * a page through BrandColorUtils.startBrandPage with the title, card id and logo path of the model
 * captured when the listener was bound. handleCardShare runs the same body for callers that also
 * pass a JoinPoint, which it ignores.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;

/**
 * 会员卡二维码点击
 */
class CardShareClickHandler implements View.OnClickListener {
    final BrandDetailsMemberCardController outer;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel model;

    CardShareClickHandler(BrandDetailsMemberCardController outer,
                          BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        this.outer = outer;
        this.model = model;
    }

    /**
     * 会员卡二维码点击
     * @param view 点击的View
     */
    @Override
    public void onClick(View view) {
        // Uses its own model rather than the controller's field, and makes no null check on the
        // view or model.
        BrandStatHelper.trackQrCodeClick(model.getBrandId());
        BrandColorUtils.startBrandPage(model.getTitle(),
                model.getCardId(), model.getLogoImg());
    }

    /**
     * Click body as run by ActionClickClosure3.
     */
    static void handleCardShare(CardShareClickHandler listener, View view, JoinPoint joinPoint) {
        listener.onClick(view);
    }
}
